package com.taldevia.applicationworkflow.view.system.legalnotice;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;

/**
 * Legal notice view
 */
public class LegalNoticeView extends View {

	/**
	 * Passed to the parent as this view's name.
	 */
	public static final String IDENTIFIER = "view.legalnotice";
	
	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructor
	//------------------------------------------------------------
	
	/**
	 * Create a  new legal notice view
	 * @param aWorkflow Workflow
	 * @throws Exception Exception
	 */
	public LegalNoticeView(final Workflow aWorkflow) throws Exception  {
		// Adds no transitions or actions. The view carries only its identifier and the "Legal
		// Notice" label.
		super( aWorkflow, ViewType.SYSTEM, LegalNoticeView.IDENTIFIER , "Legal Notice");
	}

}
