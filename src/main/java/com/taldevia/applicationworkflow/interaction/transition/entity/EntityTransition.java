/*
 * Specialises a workflow transition to point at a view of a named entity, optionally narrowed to
 * one of its fields. The protected constructors derive both the transition name and the
 * destination from EntityViewType identifiers and seed fixed and entity parameters; the public
 * JSON constructor restores the same state, with parameters coming back through the superclass.
 * Export appends the three entity keys after the base fields.
 */
package com.taldevia.applicationworkflow.interaction.transition.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.TransitionType;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

import org.json.JSONObject;

public class EntityTransition extends WorkflowTransition {

    private static final long serialVersionUID = 1L;

    private final EntityViewType entityViewType;

    private final String        entityName;

    private final String        fieldName;

    /**
     * Name and destination are the same identifier, e.g. LIST with Order gives view.order.list;
     * fieldName stays null and only the entity-name fixed parameter is added.
     */
    @DartName(name = "forEntity")
    protected EntityTransition(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey,
            EntityViewType aType, String anEntityName) throws Exception {
        super(aComponentType, aPosition, aKey, EntityViewType.buildIdentifier(aType, anEntityName), TransitionType.ENTITY,
                EntityViewType.buildIdentifier(aType, anEntityName));
        entityViewType = aType;
        entityName = anEntityName;
        fieldName = null;
        createFixedParameter("entity-name", entityName);
    }

    /**
     * buildIdentifierWithFieldName accepts only CREATE and LIST and throws otherwise; CREATE,
     * Order, Lines yields view.order.lines.create. The three parameters export in name order:
     * entity-id, entity-name, field-name.
     */
    @DartName(name = "forEntityAndField")
    protected EntityTransition(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey,
            EntityViewType aType, String anEntityName, String aFieldName) throws Exception {
        super(aComponentType, aPosition, aKey, EntityViewType.buildIdentifierWithFieldName(aType, anEntityName, aFieldName),
                TransitionType.ENTITY,EntityViewType.buildIdentifierWithFieldName(aType, anEntityName, aFieldName));
        entityViewType = aType;
        entityName = anEntityName;
        fieldName = aFieldName;
        createFixedParameter("entity-name", entityName);
        createFixedParameter("field-name", fieldName);
        createEntityParameter("entity-id", "#{data.id}");
    }

    @DartName(name = "fromJson")
    public EntityTransition(JSONObject json) {
        super(json);
        entityViewType = JSONToDataTypeUtil.getEnum(json, "entity-view-type", EntityViewType.class);
        entityName = JSONToDataTypeUtil.getString(json, "entity-name");
        fieldName = JSONToDataTypeUtil.getString(json, "field-name");
    }

    public EntityViewType getEntityViewType() {
        return entityViewType;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getFieldName() {
		return fieldName;
	}

	@Override
    @DartIgnore
    public void export(JsonGenerator aGenerator) throws Exception {
        super.export(aGenerator);
        DataTypeToJacksonUtil.setEnum(aGenerator, "entity-view-type", entityViewType);
        DataTypeToJacksonUtil.setString(aGenerator, "entity-name", entityName);
        DataTypeToJacksonUtil.setString(aGenerator, "field-name", fieldName);
    }
}
