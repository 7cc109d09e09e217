/*
 * Base for single-entity transitions that target an entity which already exists. It takes the view
 * type from subclasses and, after the parent is built, attaches a parameter identifying that
 * entity.
 */
package com.taldevia.applicationworkflow.interaction.transition.entity.single.existing;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.interaction.transition.entity.single.SingleEntityTransition;

public class ExistingEntityTransition extends SingleEntityTransition {
	private static final long	serialVersionUID	= 1L;

	public ExistingEntityTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final EntityViewType aType, final String anEntityName) throws Exception {
		super(aComponentType, aPosition, aKey, aType, anEntityName);
		// This adds a parameter named entity-id with the pattern #{data.id}. It must run after
		// super(...) so the inherited state exists, and every subclass here inherits it.
		this.createEntityParameter("entity-id", "#{data.id}");
	}
}
