/*
 * Describes a delete button at the bottom of the form, as a fixed preset of the generic workflow
 * action that callers build with no arguments.
 */
package com.taldevia.applicationworkflow.interaction.action.delete;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.ActionType;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

/**
 * Class containing information about a delete action.
 *
 */
public class DeleteAction extends WorkflowAction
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
	public DeleteAction()
	{
		// Passing "submit" explicitly replaces the "delete" method name that ActionType.DELETE
		// would give, so only the exported type tells this action apart from validate.
		super(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM,
			ButtonKey.DELETE, ActionType.DELETE, "submit");
	}

}
