package com.taldevia.applicationworkflow.view.system.dashboard;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;

/**
 * Dashboard view
 */
public class DashboardView extends View {

	/**
	 * Passed to the parent as this view's name.
	 */
	public static final String IDENTIFIER =  "view.dashboard";
	
	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructor
	//------------------------------------------------------------
	
	/**
	 * Create a new dashboard view
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public DashboardView(final Workflow aWorkflow) throws Exception  {
		super( aWorkflow, ViewType.SYSTEM, DashboardView.IDENTIFIER, "Dashboard");
		
		// Add transition for each entity
		for ( final String anEntityName :  getWorkflow().getMetaModel().getRootEntityNames()) {
			// Adds one top-of-form button per root entity, with no button key. With no root
			// entities, the dashboard has no transitions.
			createEntityListTransition(InteractionComponentType.BUTTON , InteractionPosition.FORM_TOP , null , anEntityName);
		}
	}

}
