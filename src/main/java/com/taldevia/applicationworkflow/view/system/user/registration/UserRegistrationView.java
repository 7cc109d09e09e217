/*
 * Builds the sign-up form on the user entity as an edit-mode view. It inherits from EditEntityView
 * the expected entity-id parameter, a validate action, and a back action that cancels. It then
 * renames the view, relabels it and adds five fields.
 */
package com.taldevia.applicationworkflow.view.system.user.registration;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.edit.EditEntityView;

/**
 * User registration view
 */
public class UserRegistrationView extends EditEntityView {

	public static final String IDENTIFIER = "view.user.registration";
	
	/**
	 * Unlike UserAccountEditView.EDITABLE_FIELD, this list adds login and password, and it lists
	 * language first.
	 */
	public static final String[] EDITABLE_FIELD = new String[]{"language", "firstName", "lastName", "login" , "password"};
	
	private static final long serialVersionUID = 1l;

	//------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------

	/**
	 * Create a new edit view for user registration
	 * @param aWorkflow Workflow 
	 * @throws Exception Exception
	 */
	public UserRegistrationView(final Workflow aWorkflow) throws Exception  {
		
		super( aWorkflow, ViewType.SYSTEM , "user" );
		setLabel("Sign up");
		setName(UserRegistrationView.IDENTIFIER);
		addFields( UserRegistrationView.EDITABLE_FIELD );
		createValidateAction();
	}

}
