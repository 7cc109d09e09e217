/*
 * Builds a list view for an entity, or for the entities reached through one field of an entity.
 * When it is built, it attaches four transitions for ADD, DELETE, DISPLAY and EDIT, all at
 * FORM_TOP. The create transition uses a BUTTON component and the other three use an IMAGEBUTTON.
 * In the field form, only the create transition gets the entity and field pair. The other three
 * get the destination entity name that the workflow's meta-model resolves from that pair.
 */
package com.taldevia.applicationworkflow.view.entity.list;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.EntityView;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class EntityListView extends EntityView{
	private static final long serialVersionUID = 1L;
	
	@DartName(name="forEntity")
	public EntityListView(Workflow aWorkflow,ViewType aViewType,final String anEntityName) throws Exception {
		super(aWorkflow,aViewType,EntityViewType.LIST,anEntityName);
		createCreateEntityTransition(InteractionComponentType.BUTTON,InteractionPosition.FORM_TOP,ButtonKey.ADD,anEntityName);
		createDeleteEntityTransition(InteractionComponentType.IMAGEBUTTON,InteractionPosition.FORM_TOP,ButtonKey.DELETE,anEntityName);
		createDisplayEntityTransition(InteractionComponentType.IMAGEBUTTON,InteractionPosition.FORM_TOP,ButtonKey.DISPLAY,anEntityName);
		createEditEntityTransition(InteractionComponentType.IMAGEBUTTON,InteractionPosition.FORM_TOP,ButtonKey.EDIT,anEntityName);
	}
	
	@DartName(name="forEntityAndField")
	public EntityListView(Workflow aWorkflow,ViewType aViewType,final String anEntityName,final String aFieldName) throws Exception {
		// The superclass always gets EntityViewType.LIST, whatever ViewType the caller passes.
		super(aWorkflow,aViewType,EntityViewType.LIST,anEntityName,aFieldName);
		createCreateEntityTransition(InteractionComponentType.BUTTON,InteractionPosition.FORM_TOP,ButtonKey.ADD,anEntityName,aFieldName);
		// getDestinationEntityName is called once for each of these three transitions, each time
		// with the same arguments.
		createDeleteEntityTransition(InteractionComponentType.IMAGEBUTTON,InteractionPosition.FORM_TOP,ButtonKey.DELETE,aWorkflow.getMetaModel().getDestinationEntityName(anEntityName,aFieldName));
		createDisplayEntityTransition(InteractionComponentType.IMAGEBUTTON,InteractionPosition.FORM_TOP,ButtonKey.DISPLAY,aWorkflow.getMetaModel().getDestinationEntityName(anEntityName,aFieldName));
		createEditEntityTransition(InteractionComponentType.IMAGEBUTTON,InteractionPosition.FORM_TOP,ButtonKey.EDIT,aWorkflow.getMetaModel().getDestinationEntityName(anEntityName,aFieldName));
	}
}
