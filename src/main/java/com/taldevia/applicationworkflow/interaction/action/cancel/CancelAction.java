/*
 * Describes a cancel button at the bottom of the form, as a fixed preset of the generic workflow
 * action that callers build with no arguments.
 */
package com.taldevia.applicationworkflow.interaction.action.cancel;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.ActionType;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Class containing information about a cancel action.
 *
 */
public class CancelAction extends WorkflowAction
{
	/** Id. */
	private static final long serialVersionUID = 1L;

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  CONSTRUCTORS
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 *
	 */
	public CancelAction()
	{
		// As with the back action, the name comes from the key's string and the method name from
		// ActionType.CANCEL, lower-cased to "cancel".
		super(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM,
			ButtonKey.CANCEL, ActionType.CANCEL);
	}

}
