/*
 * Describes a workflow interaction that leads to a destination, carrying a transition type and a
 * name-keyed set of view parameters. Instances are built directly, with parameters added through
 * the create methods, or from a JSON object laid out as export writes it to a Jackson generator.
 * Subclasses call super first in both the JSON constructor and export, so base fields precede
 * subclass fields. A static filter picks out entity transitions by view type.
 */
package com.taldevia.applicationworkflow.interaction.transition;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.WorkflowInteraction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.parameter.ViewEntityParameter;
import com.taldevia.applicationworkflow.parameter.ViewFixedParameter;
import com.taldevia.applicationworkflow.parameter.ViewParameter;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.collection.CollectionUtil;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkflowTransition extends WorkflowInteraction {

    private static final long serialVersionUID = 1L;

    /**
     * Accepts only EntityTransition instances whose view type is DELETE, DISPLAY or EDIT, checked
     * through CollectionUtil.paramContained; LIST, CREATE, FILEDETAIL and every non-entity
     * transition are rejected.
     */
    public static TransitionFilter EXISTING_ENTITY_TRANSITIONFILTER = (aTransition) -> {
        if (aTransition instanceof EntityTransition) {
            EntityTransition anEntityTransition = (EntityTransition) aTransition;
            if (CollectionUtil.paramContained(anEntityTransition.getEntityViewType(),
                    new EntityViewType[] { EntityViewType.DELETE, EntityViewType.DISPLAY, EntityViewType.EDIT }) == true)
                return true;
        }
        return false;
    };

    private final TransitionType type;

    private final String destination;

    /**
     * Keyed by parameter name in a TreeMap, so a second parameter with the same name replaces the
     * first, export walks them in ascending name order, and a null name makes put throw
     * NullPointerException.
     */
    private final Map<String, ViewParameter> parameters;

    public WorkflowTransition(InteractionComponentType aComponentType, InteractionPosition aPosition,
            ButtonKey aKey, String aName, TransitionType aType, String aDestination) {
        super(aComponentType, aPosition, aKey, aName);
        type = aType;
        destination = aDestination;
        parameters = new TreeMap<>();
    }

    @DartName(name = "fromJson")
    public WorkflowTransition(JSONObject json) {
        super(json);
        type = JSONToDataTypeUtil.getEnum(json, "type", TransitionType.class);
        destination = JSONToDataTypeUtil.getString(json, "destination");
        parameters = new TreeMap<>();
        if (json.has("parameters") == true) {
            JSONArray aParameterArray = json.getJSONArray("parameters");
            for (int i = 0; i < aParameterArray.length(); i++) {
                ViewParameter aViewParameter = new ViewParameter(aParameterArray.getJSONObject(i));
                parameters.put(aViewParameter.getName(), aViewParameter);
            }
        }
    }

    public TransitionType getType() {
        return type;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Returns the field itself, not a copy, so changes made by callers show up in later exports.
     */
    public Map<String, ViewParameter> getParameters() {
        return parameters;
    }

    public ViewEntityParameter createEntityParameter(String aName, String aPattern) {
        ViewEntityParameter aParameter = new ViewEntityParameter(aName, aPattern);
        parameters.put(aParameter.getName(), aParameter);
        return aParameter;
    }
    
    public ViewFixedParameter createFixedParameter(String aName, String aValue) {
        ViewFixedParameter aParameter = new ViewFixedParameter(aName, aValue);
        parameters.put(aParameter.getName(), aParameter);
        return aParameter;
    }

    @Override
    @DartIgnore
    public void export(JsonGenerator aGenerator) throws Exception {
        super.export(aGenerator);
        DataTypeToJacksonUtil.setEnum(aGenerator, "type", type);
        DataTypeToJacksonUtil.setString(aGenerator, "destination", destination);
        if (CollectionUtil.isEmptyOrNull(parameters) == false) {
            aGenerator.writeArrayFieldStart("parameters");
            for (ViewParameter aParameter : parameters.values()) {
                aGenerator.writeStartObject();
                aParameter.export(aGenerator);
                aGenerator.writeEndObject();
            }
            aGenerator.writeEndArray();
        }
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(this.getClass().getSimpleName() + "[");
        buffer.append("name{");
        buffer.append(getName());
        buffer.append("},");
        buffer.append("destination{");
        buffer.append(destination);
        buffer.append("}");
        buffer.append("]");
        return buffer.toString();
    }
}
