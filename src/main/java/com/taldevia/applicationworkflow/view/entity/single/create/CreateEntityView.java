/*
 * Builds the view for creating an entity, either on its own or through a field of another entity,
 * with the superclass fixed to EntityViewType.CREATE. It declares an entity id parameter and
 * creates a validate action.
 */
package com.taldevia.applicationworkflow.view.entity.single.create;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.SingleEntityView;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class CreateEntityView extends SingleEntityView {
	private static final long serialVersionUID = 1L;

	@DartName(name="forEntity")
	public CreateEntityView(Workflow aWorkflow,ViewType aViewType,final String anEntityName) throws Exception {
		super(aWorkflow,aViewType,EntityViewType.CREATE,anEntityName);
		// Both constructors declare the expected entity id parameter before creating the validate
		// action, in the same order.
		this.createExpectedParameter(PARAMETER_ENTITYID);
		createValidateAction();
	}
	
	@DartName(name="forEntityAndField")
	public CreateEntityView(Workflow aWorkflow,ViewType aViewType,final String anEntityName,final String aFieldName) throws Exception {
		super(aWorkflow,aViewType,EntityViewType.CREATE,anEntityName,aFieldName);
		this.createExpectedParameter(PARAMETER_ENTITYID);
		createValidateAction();
	}
	
	/**
	 * Back is answered with whatever createCancelAction builds, not with the inherited back
	 * action, so leaving this view and cancelling give the same action.
	 */
	@Override
	public WorkflowAction createBackAction() {
		return createCancelAction();
	}
}
