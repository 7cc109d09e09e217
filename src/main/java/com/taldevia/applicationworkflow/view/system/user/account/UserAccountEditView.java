package com.taldevia.applicationworkflow.view.system.user.account;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.edit.EditEntityView;

/**
 * Edit view for user entity 
 */
public class UserAccountEditView extends EditEntityView {

	public static final String IDENTIFIER = "view.user.account.edit";

	/**
	 * The same as UserAccountDisplayView.VISIBLE_FIELD without "login".
	 */
	public static final String[] EDITABLE_FIELD = new String[]{"firstName", "lastName", "language"};

	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------
	
	/**
	 * Create a new edit view for user account
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public UserAccountEditView(final Workflow aWorkflow) throws Exception  {
		
		super( aWorkflow, ViewType.SYSTEM , "user");
		setLabel("Edit");
		// Replaces the parent's name with IDENTIFIER, which is the target of the edit button in
		// UserAccountDisplayView.
		setName(UserAccountEditView.IDENTIFIER);
		
		addFields(UserAccountEditView.EDITABLE_FIELD);
		// Runs after the parent constructor, so this view keeps none of the parent's transitions.
		clearTransitions();
	} 

}
