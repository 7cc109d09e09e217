// Stand-in for the maker's library: the application meta model, its entities and their relations.
package com.taldevia.applicationmetamodel.model;

import com.taldevia.applicationmetamodel.model.entity.MetaModelEntity;
import com.taldevia.applicationmetamodel.model.field.MetaModelField;
import com.taldevia.applicationmetamodel.model.field.relation.MetaModelFieldRelation;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class MetaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Keyed by entity name, in name order. */
	private final Map<String, MetaModelEntity> entities = new TreeMap<String, MetaModelEntity>();

	public MetaModel(final MetaModelEntity... someEntities) {
		for (final MetaModelEntity anEntity : someEntities) {
			entities.put(anEntity.getName(), anEntity);
		}
	}

	public Map<String, MetaModelEntity> getEntities() {
		return entities;
	}

	public MetaModelEntity getEntity(final String anEntityName) {
		return entities.get(anEntityName);
	}

	public String getEntityLabel(final String anEntityName) {
		return getEntity(anEntityName).getLabel();
	}

	public String getEntityPluralLabel(final String anEntityName) {
		return getEntity(anEntityName).getPluralLabel();
	}

	/**
	 * The name of the entity that the relation field of the entity points to.
	 */
	public String getDestinationEntityName(final String anEntityName, final String aFieldName) {
		return ((MetaModelFieldRelation) getEntity(anEntityName).getFields().get(aFieldName))
				.getDestinationEntityName();
	}

	public String getDestinationEntityLabel(final String anEntityName, final String aFieldName) {
		return getEntityLabel(getDestinationEntityName(anEntityName, aFieldName));
	}

	public String getDestinationEntityPluralLabel(final String anEntityName, final String aFieldName) {
		return getEntityPluralLabel(getDestinationEntityName(anEntityName, aFieldName));
	}

	/**
	 * In name order, the entities that no child-multiple relation points to.
	 */
	public Set<String> getRootEntityNames() {
		final Set<String> aRootNames = new TreeSet<String>(entities.keySet());
		for (final MetaModelEntity anEntity : entities.values()) {
			for (final MetaModelField aField : anEntity.getFields().values()) {
				if (aField.isFieldRelation() && ((MetaModelFieldRelation) aField).isChildMultiple()) {
					aRootNames.remove(((MetaModelFieldRelation) aField).getDestinationEntityName());
				}
			}
		}
		return aRootNames;
	}
}
