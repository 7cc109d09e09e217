/*
 * Transition to the EDIT view of an existing entity. It fixes the view type to EDIT, and its
 * parent adds the entity-id parameter.
 */
package com.taldevia.applicationworkflow.interaction.transition.entity.single.existing.edit;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.interaction.transition.entity.single.existing.ExistingEntityTransition;

public class EditEntityTransition extends ExistingEntityTransition {
	private static final long	serialVersionUID	= 1L;

	/**
	 * There is no field-name overload, because the existing-entity parent accepts only the entity
	 * name.
	 */
	public EditEntityTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
		super(aComponentType, aPosition, aKey, EntityViewType.EDIT, anEntityName);
	}
}
