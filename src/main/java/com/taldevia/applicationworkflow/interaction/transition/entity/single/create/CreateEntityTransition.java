/*
 * Transition to a CREATE view for an entity. Both constructors pin the view type to CREATE and
 * otherwise forward to SingleEntityTransition, optionally with a field name. It adds no entity-id
 * parameter, unlike the existing-entity transitions.
 */
package com.taldevia.applicationworkflow.interaction.transition.entity.single.create;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.interaction.transition.entity.single.SingleEntityTransition;

public class CreateEntityTransition extends SingleEntityTransition {
	private static final long	serialVersionUID	= 1L;

	public CreateEntityTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
		super(aComponentType, aPosition, aKey, EntityViewType.CREATE, anEntityName);
	}
	
	/**
	 * The field name is passed through so the created entity can be tied to a field, for example
	 * when the transition is launched from a field of another entity.
	 */
	public CreateEntityTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName, final String aFieldName) throws Exception {
		super(aComponentType, aPosition, aKey, EntityViewType.CREATE, anEntityName, aFieldName);
	}
}
