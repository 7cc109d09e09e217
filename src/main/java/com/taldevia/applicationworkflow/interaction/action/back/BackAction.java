/*
 * Describes a back button at the top of the form, as a fixed preset of the generic workflow action
 * that callers build with no arguments.
 */
package com.taldevia.applicationworkflow.interaction.action.back;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.ActionType;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Class containing information about a back action.
 *
 */
public class BackAction extends WorkflowAction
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
	public BackAction()
	{
		// The four-argument constructor sets the name to the key's string and takes the method
		// name from ActionType.BACK, its enum name lower-cased to "back".
		super(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP,
			ButtonKey.BACK, ActionType.BACK);
	}

}
