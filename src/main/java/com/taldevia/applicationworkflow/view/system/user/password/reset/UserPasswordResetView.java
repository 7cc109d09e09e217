package com.taldevia.applicationworkflow.view.system.user.password.reset;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;

/**
 * Reset password view
 */
public class UserPasswordResetView extends View {

	/**
	 * UserLoginView's forgot-password link leads here.
	 */
	public static final String IDENTIFIER =  "view.user.password.reset";
	
	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------
	
	/**
	 * Create a new reset password view
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public UserPasswordResetView(final Workflow aWorkflow) throws Exception {
		super( aWorkflow, ViewType.SYSTEM, UserPasswordResetView.IDENTIFIER, "Forgot password");
		// Only a validate action is added. Back is not overridden here, unlike in
		// UserPasswordModifyView.
		createValidateAction();
	}

}
