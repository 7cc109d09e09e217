/*
 * Builds entity transitions whose view type is always LIST, so callers give only the component
 * type, position, button key, entity name and an optional field name. Both constructors pass these
 * straight to EntityTransition and throw whatever it throws.
 */
package com.taldevia.applicationworkflow.interaction.transition.entity.list;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;

public class EntityListTransition extends EntityTransition {
	private static final long	serialVersionUID	= 1L;

	public EntityListTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
		super(aComponentType, aPosition, aKey, EntityViewType.LIST, anEntityName);
	}
	
	/**
	 * This is the field-scoped variant: the extra field name goes to the six-argument
	 * EntityTransition constructor, still with LIST as the view type.
	 */
	public EntityListTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName, final String aFieldName) throws Exception {
		super(aComponentType, aPosition, aKey, EntityViewType.LIST, anEntityName, aFieldName);
	}
}
