// Stand-in for the maker's library: a field that points to another entity.
package com.taldevia.applicationmetamodel.model.field.relation;

import com.taldevia.applicationmetamodel.model.field.MetaModelField;

public class MetaModelFieldRelation extends MetaModelField {
	private static final long serialVersionUID = 1L;

	private final String destinationEntityName;

	/** True when the entity holds many children through this field. */
	private final boolean childMultiple;

	public MetaModelFieldRelation(final String aName, final String aDestinationEntityName,
			final boolean aChildMultiple) {
		super(aName);
		destinationEntityName = aDestinationEntityName;
		childMultiple = aChildMultiple;
	}

	public String getDestinationEntityName() {
		return destinationEntityName;
	}

	public boolean isChildMultiple() {
		return childMultiple;
	}
}
