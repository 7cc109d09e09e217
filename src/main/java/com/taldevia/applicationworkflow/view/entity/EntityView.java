/*
 * Specializes a view for one entity of the metamodel, adding the entity's name and an ordered list
 * of field names to what the base view holds. Code-built views take their identifier and label
 * from EntityViewType and the workflow's metamodel, then all pass through one constructor that
 * also registers the entity-name parameter. JSON-built views read entity-name and fields after the
 * base view has read and merged everything else. export appends entity-name and fields to the base
 * fields in the same object, under the keys the JSON constructor reads.
 */
package com.taldevia.applicationworkflow.view.entity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityView extends View {

    private static final long serialVersionUID = 1L;

    /**
     * Parameter names used by entity views; of these, only entity-name is registered as expected,
     * by the shared constructor below.
     */
    public static final String PARAMETER_ENTITYNAME = "entity-name";

    public static final String PARAMETER_ENTITYID = "entity-id";

    public static final String PARAMETER_FIELDNAME = "field-name";

    private final String entityName;

    /**
     * Field names in insertion order; unlike the base view's sets and maps, this list keeps
     * duplicates.
     */
    private final List<String> fields = new ArrayList<String>();

    /**
     * Constructor
     */
    protected EntityView(final Workflow aWorkflow, final ViewType aViewType, final EntityViewType aType,
            final String anEntityName) throws Exception {
        // The identifier and the singular and plural labels come from the entity itself, so the
        // workflow's metamodel must already know this entity name when the view is built.
        this(aWorkflow, aViewType, EntityViewType.buildIdentifier(aType, anEntityName), anEntityName,
                EntityViewType.buildLabel(aType, aWorkflow.getMetaModel().getEntityLabel(anEntityName),
                        aWorkflow.getMetaModel().getEntityPluralLabel(anEntityName)));
    }

    /**
     * Constructor
     */
    protected EntityView(final Workflow aWorkflow, final ViewType aViewType, final EntityViewType aType,
            final String anEntityName, final String aFieldName) throws Exception {
        // With a field name, the labels come from the entity that the field points to, looked up
        // through the destination-entity methods.
        this(aWorkflow, aViewType, EntityViewType.buildIdentifierWithFieldName(aType, anEntityName, aFieldName),
                anEntityName, EntityViewType.buildLabel(aType,
                        aWorkflow.getMetaModel().getDestinationEntityLabel(anEntityName, aFieldName),
                        aWorkflow.getMetaModel().getDestinationEntityPluralLabel(anEntityName, aFieldName)));
    }

    /**
     * Constructor
     */
    protected EntityView(final Workflow aWorkflow, final ViewType aViewType, final String aName,
            final String anEntityName, final String aLabel) {
        // Every code-built entity view passes through here, so each one expects the entity-name
        // parameter on top of the base view's defaults.
        super(aWorkflow, aViewType, aName, aLabel);
        this.entityName = anEntityName;
        this.createExpectedParameter(PARAMETER_ENTITYNAME);
    }

    /**
     * JSONObject constructor
     *
     * @param json
     * @throws Exception
     */
    public EntityView(final Workflow aWorkflow, final JSONObject json) throws Exception {
        // The base view reads type, name, label and collections first; entity-name is not added as
        // an expected parameter here, so it is present only if the JSON's expected-parameters
        // array lists it.
        super(aWorkflow, json);

        this.entityName = JSONToDataTypeUtil.getString(json, "entity-name");
        if (json.has("fields")) {
            final JSONArray aFieldArray = json.getJSONArray("fields");
            for (int i = 0; i < aFieldArray.length(); i++) {
                final String aField = aFieldArray.getString(i);
                this.addField(aField);
            }
        }
    }

    /****
     * ACCESSORS
     */

    public String getEntityName() {
        return this.entityName;
    }

    public List<String> getFields() {
        return this.fields;
    }

    /****
     * ADD
     */

    public void addFields(final String[] aFieldNames) throws Exception {
        // Adds the names in array order, one at a time, through addField.
        for (final String aFieldName : aFieldNames) {
            this.addField(aFieldName);
        }
    }

    public void addField(final String aFieldName) throws Exception {
        this.fields.add(aFieldName);
    }

    /**
     * Export to JSON
     *
     * @param aGenerator
     * @throws Exception
     */
    @Override
    public void export(final JsonGenerator aGenerator) throws Exception {
        // Base fields are written first into the same open object, followed by entity-name and
        // then, only when non-empty, the fields array.
        super.export(aGenerator);
        DataTypeToJacksonUtil.setString(aGenerator, "entity-name", this.entityName);
        if (!CollectionUtil.isEmptyOrNull(this.fields)) {
            aGenerator.writeArrayFieldStart("fields");
            for (final String aField : this.fields) {
                aGenerator.writeString(aField);
            }
            aGenerator.writeEndArray();
        }
    }
}
