// Stand-in for the maker's library: an entity of the meta model, its labels and its fields.
package com.taldevia.applicationmetamodel.model.entity;

import com.taldevia.applicationmetamodel.model.field.MetaModelField;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class MetaModelEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String label;
	private final String pluralLabel;

	/** Keyed by field name, in name order. */
	private final Map<String, MetaModelField> fields = new TreeMap<String, MetaModelField>();

	public MetaModelEntity(final String aName, final String aLabel, final String aPluralLabel,
			final MetaModelField... someFields) {
		name = aName;
		label = aLabel;
		pluralLabel = aPluralLabel;
		for (final MetaModelField aField : someFields) {
			fields.put(aField.getName(), aField);
		}
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getPluralLabel() {
		return pluralLabel;
	}

	public Map<String, MetaModelField> getFields() {
		return fields;
	}
}
