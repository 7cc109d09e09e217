/*
 * Intermediate base for transitions that act on one entity. Unlike the list form, the view type
 * comes from the caller. Because the constructors are protected, only subclasses choose it, and
 * they fix it to CREATE, DELETE, DISPLAY or EDIT. Each constructor forwards its arguments
 * unchanged to EntityTransition.
 */
package com.taldevia.applicationworkflow.interaction.transition.entity.single;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class SingleEntityTransition extends EntityTransition {
	private static final long serialVersionUID = 1L;

	/**
	 * The annotation gives this constructor the Dart name forEntity. Dart has no constructor
	 * overloading, so the field variant below needs the distinct name forEntityAndField.
	 */
	@DartName(name = "forEntity")
	protected SingleEntityTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final EntityViewType aType, final String anEntityName) throws Exception {
		super(aComponentType, aPosition, aKey, aType, anEntityName);
	}
	
	@DartName(name = "forEntityAndField")
	protected SingleEntityTransition(final InteractionComponentType aComponentType, final InteractionPosition aPosition, final ButtonKey aKey, final EntityViewType aType, final String anEntityName, final String aFieldName) throws Exception {
		super(aComponentType, aPosition, aKey, aType, anEntityName, aFieldName);
	}
}
