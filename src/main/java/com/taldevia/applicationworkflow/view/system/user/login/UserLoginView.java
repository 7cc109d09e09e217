/*
 * Builds the sign-in screen as a system view and adds one transition to it: a top-of-form
 * forgot-password link that leads to UserPasswordResetView.
 */
package com.taldevia.applicationworkflow.view.system.user.login;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.system.user.password.reset.UserPasswordResetView;

/**
 * Login view
 */
public class UserLoginView extends View {

	public static final String IDENTIFIER = "view.user.login";
	
	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructor
	//------------------------------------------------------------
		
	/**
	 * Create a new login view 
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public UserLoginView(final Workflow aWorkflow) throws Exception  {
		
		// The name and label are fixed here. Unlike UserPasswordModifyView and
		// UserPasswordResetView, this view creates no validate action, and it does not override
		// createBackAction.
		super( aWorkflow, ViewType.SYSTEM, UserLoginView.IDENTIFIER , "Sign in");
		
		// Shown as a link, not a button.
		createTransition( InteractionComponentType.LINK , InteractionPosition.FORM_TOP , ButtonKey.FORGOT_PASSWORD , UserPasswordResetView.IDENTIFIER , UserPasswordResetView.IDENTIFIER );
	}

}
