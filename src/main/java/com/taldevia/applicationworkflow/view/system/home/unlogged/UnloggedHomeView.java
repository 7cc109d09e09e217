package com.taldevia.applicationworkflow.view.system.home.unlogged;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;

/**
 * Home view for unlogged user
 */
public class UnloggedHomeView extends View {

	/**
	 * Passed to the parent as this view's name.
	 */
	public static final String IDENTIFIER = "view.home.unlogged";
	
	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructor
	//------------------------------------------------------------
	
	/**
	 * Create a new home view for unlogged user
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public UnloggedHomeView(final Workflow aWorkflow) throws Exception  {
		// Adds no transitions or actions. Only the system type, the identifier and the "Home"
		// label are set.
		super( aWorkflow, ViewType.SYSTEM, UnloggedHomeView.IDENTIFIER, "Home"  );
	}

}
