/*
 * Builds the password-change screen as a system view with a validate action. Like EditEntityView,
 * it replaces the back action with a cancel action. UserAccountDisplayView reaches it through a
 * top-of-form button.
 */
package com.taldevia.applicationworkflow.view.system.user.password.modify;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;

/**
 * Modify password view
 */
public class UserPasswordModifyView extends View {

	/**
	 * This is the target of the second transition in UserAccountDisplayView.
	 */
	public static final String IDENTIFIER =  "view.user.password.modify";
	
	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------
	
	/**
	 * Create a new modify view for user password
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public UserPasswordModifyView(final Workflow aWorkflow) throws Exception {
		super( aWorkflow, ViewType.SYSTEM, UserPasswordModifyView.IDENTIFIER, "Modify password" );
		createValidateAction();
	}

	//------------------------------------------------------------
	// Component composite
	//------------------------------------------------------------
	
	@Override
	public WorkflowAction createBackAction() {
		// The back action comes from createCancelAction rather than from View's own
		// createBackAction.
		return createCancelAction();
	}

}
