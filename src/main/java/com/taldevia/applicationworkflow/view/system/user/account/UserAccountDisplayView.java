/*
 * Builds the read-only "My account" view of the user entity on the generic single-entity display
 * view, then overrides what it inherits: a new name and label, four added fields, and cleared
 * transitions. It then adds two top-of-form buttons, one to UserAccountEditView and one to
 * UserPasswordModifyView, each reached through that view's IDENTIFIER.
 */
package com.taldevia.applicationworkflow.view.system.user.account;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.display.DisplayEntityView;
import com.taldevia.applicationworkflow.view.system.user.password.modify.UserPasswordModifyView;

/**
 * Display view for user entity 
 */
public class UserAccountDisplayView extends DisplayEntityView {

	public static final String IDENTIFIER = "view.user.account.display";

	/**
	 * This differs from UserAccountEditView.EDITABLE_FIELD only by login, so login is shown here
	 * but is absent from that edit form.
	 */
	public static final String[] VISIBLE_FIELD = new String[]{"firstName", "lastName", "language", "login"};

	private static final long serialVersionUID =  1L;

	//------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------
	
	/**
	 * Create a new display view for user
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public UserAccountDisplayView(final Workflow aWorkflow) throws Exception  {
		
		super( aWorkflow, ViewType.SYSTEM , "user");
		// The superclass receives "user" as the entity name, and this call gives the view its own
		// identifier as its name.
		setName(UserAccountDisplayView.IDENTIFIER);
		setLabel("My account");
		addFields(UserAccountDisplayView.VISIBLE_FIELD);
		// This clears the transitions set up by the superclass constructor, so it has to come
		// before the two createTransition calls below.
		clearTransitions();
		
		createTransition(InteractionComponentType.BUTTON  , InteractionPosition.FORM_TOP , ButtonKey.EDIT , UserAccountEditView.IDENTIFIER , UserAccountEditView.IDENTIFIER);
		createTransition(InteractionComponentType.BUTTON  , InteractionPosition.FORM_TOP , ButtonKey.EDIT , UserPasswordModifyView.IDENTIFIER , UserPasswordModifyView.IDENTIFIER);
	}
 
}
