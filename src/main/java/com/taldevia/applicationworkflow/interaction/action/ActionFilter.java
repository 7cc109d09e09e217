package com.taldevia.applicationworkflow.interaction.action;

import com.taldevia.lang.flutter.taldevia.annotation.DartTypeDef;

/**
 * Interface for filtering action.
 *
 */
@DartTypeDef
public interface ActionFilter
{
	/**
	 * Method for accepting or not this action.
	 *
	 * @param aAction Action
	 * @return <code>true</code> if accepted, <code>false</code> otherwise
	 */
	boolean accept(WorkflowAction aAction);
}
