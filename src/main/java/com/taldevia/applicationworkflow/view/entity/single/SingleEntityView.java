/*
 * Shared base for entity views whose subclasses each fix a concrete EntityViewType. It adds no
 * state and passes every argument straight to EntityView.
 */
package com.taldevia.applicationworkflow.view.entity.single;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.EntityView;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class SingleEntityView extends EntityView {
	private static final long serialVersionUID = 1L;

	@DartName(name="forEntity")
	protected SingleEntityView(Workflow aWorkflow,ViewType aViewType,EntityViewType aType,String anEntityName) throws Exception {
		super(aWorkflow,aViewType,aType,anEntityName);
	}

	@DartName(name="forEntityAndField")
	protected SingleEntityView(Workflow aWorkflow,ViewType aViewType,EntityViewType aType,String anEntityName,String aFieldName) throws Exception {
		super(aWorkflow,aViewType,aType,anEntityName,aFieldName);
	}
}
