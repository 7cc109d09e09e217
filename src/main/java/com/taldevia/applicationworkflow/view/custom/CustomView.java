/*
 * Declares a view that passes its workflow, name and label to View under the CUSTOM view type.
 */
package com.taldevia.applicationworkflow.view.custom;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;

public class CustomView extends View {
	private static final long serialVersionUID = 1L;

	/**
	 * Callers choose only the name and label; the view type is fixed.
	 */
	public CustomView(Workflow aWorkflow,String aName,String aLabel) {
		super(aWorkflow,ViewType.CUSTOM,aName,aLabel);
	}
}
