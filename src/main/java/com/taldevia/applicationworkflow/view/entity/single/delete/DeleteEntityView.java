/*
 * Builds the delete view for an entity, fixed to EntityViewType.DELETE. When it is built, it
 * expects an entity id parameter and creates a delete action.
 */
package com.taldevia.applicationworkflow.view.entity.single.delete;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.SingleEntityView;

public class DeleteEntityView extends SingleEntityView {
	private static final long serialVersionUID = 1L;
	
	public DeleteEntityView(Workflow aWorkflow,ViewType aViewType,final String anEntityName) throws Exception {
		super(aWorkflow,aViewType,EntityViewType.DELETE,anEntityName);
		this.createExpectedParameter(PARAMETER_ENTITYID);
		createDeleteAction();
	}

	/**
	 * Back is routed to the cancel action, the same as in the create view.
	 */
	@Override
	public WorkflowAction createBackAction() {
		return createCancelAction();
	}
}
