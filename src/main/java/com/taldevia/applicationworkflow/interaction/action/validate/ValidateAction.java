/*
 * Describes a validate button at the bottom of the form, as a fixed preset of the generic workflow
 * action that callers build with no arguments.
 */
package com.taldevia.applicationworkflow.interaction.action.validate;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.ActionType;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Class containing information about a valid action.
 *
 */
public class ValidateAction extends WorkflowAction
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
	public ValidateAction()
	{
		// Like delete, it invokes "submit" rather than the type's own "validate", while its name
		// still comes from the key's string.
		super(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM,
			ButtonKey.VALIDATE, ActionType.VALIDATE, "submit");
	}

}
