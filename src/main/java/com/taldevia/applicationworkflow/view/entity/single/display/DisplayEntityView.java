/*
 * Builds a display view for one metamodel entity, all in the constructor. It declares that an
 * entity id parameter is expected and adds delete and edit buttons at the top of the form. It then
 * looks the entity up in the workflow's metamodel and adds a list button on the form's right for
 * each relation field flagged as child-multiple.
 */
package com.taldevia.applicationworkflow.view.entity.single.display;

import com.taldevia.applicationmetamodel.model.entity.MetaModelEntity;
import com.taldevia.applicationmetamodel.model.field.MetaModelField;
import com.taldevia.applicationmetamodel.model.field.relation.MetaModelFieldRelation;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.SingleEntityView;
import com.taldevia.util.collection.CollectionUtil;

public class DisplayEntityView extends SingleEntityView {

	private static final long serialVersionUID = 1L;
	
	public DisplayEntityView(Workflow aWorkflow, ViewType aViewType, String anEntityName) throws Exception {
		super(aWorkflow, aViewType, EntityViewType.DISPLAY, anEntityName);
		// The view shows a single entity, so its id is registered as a parameter the view expects
		// to receive.
		createExpectedParameter(PARAMETER_ENTITYID);

		this.createDeleteEntityTransition(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.DELETE, this.getEntityName());
		this.createEditEntityTransition(InteractionComponentType.BUTTON, InteractionPosition.FORM_TOP, ButtonKey.EDIT, this.getEntityName());
		
		MetaModelEntity anEntity = this.getWorkflow().getMetaModel().getEntity(this.getEntityName());

		// one list transition per multi-valued child relation
		for (MetaModelField aField : CollectionUtil.getMapValues(anEntity.getFields())) {
			if (aField.isFieldRelation()) {
				// This cast only runs after isFieldRelation returned true.
				MetaModelFieldRelation aRelationField = (MetaModelFieldRelation) aField;
				if (aRelationField.isChildMultiple()) {
					// Unlike the delete and edit buttons, no button key is passed here; each
					// transition is set apart by the entity name plus the relation field's name.
					this.createEntityListTransition(InteractionComponentType.BUTTON, InteractionPosition.FORM_RIGHT, null, this.getEntityName(), aRelationField.getName());
				}
			}
		}
	}
}
