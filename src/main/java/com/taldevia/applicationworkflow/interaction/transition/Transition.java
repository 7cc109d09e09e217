/*
 * Describes a workflow interaction that leads to a named destination, carrying a TransitionType
 * and view parameters keyed by parameter name. Parameters are added through the two create methods
 * or read from a "parameters" JSON array, and export writes them back as that array, one object
 * each. Because the map is a TreeMap keyed by name, a second parameter with the same name replaces
 * the first.
 */
package com.taldevia.applicationworkflow.interaction.transition;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationworkflow.interaction.WorkflowInteraction;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.parameter.ViewEntityParameter;
import com.taldevia.applicationworkflow.parameter.ViewFixedParameter;
import com.taldevia.applicationworkflow.parameter.ViewParameter;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.util.collection.CollectionUtil;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Transition extends WorkflowInteraction {
  private static final long serialVersionUID = 1L;
  private final TransitionType type;
  private final String destination;
  /**
   * Shared by the create methods, the JSON constructor and export. getParameters returns this live
   * map, so changes made through it show up in export.
   */
  private final Map<String,ViewParameter> parameters=new TreeMap<String,ViewParameter>();

  /**
   * Starts with no parameters; add them afterwards with createEntityParameter or
   * createFixedParameter.
   */
  public Transition(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName, TransitionType aType, String aDestination) {
    super(aComponentType, aPosition, aKey, aName);
    this.type=aType;
    this.destination=aDestination;
  }

  public Transition(JSONObject json) {
    super(json);
    this.type=JSONToDataTypeUtil.getEnum(json, "type", TransitionType.class);
    this.destination=JSONToDataTypeUtil.getString(json, "destination");
    // A missing "parameters" field leaves the map empty, matching export, which omits the field
    // when there are none.
    if (json.has("parameters")) {
      JSONArray aParameterArray=json.getJSONArray("parameters");
      for (int i=0;i<aParameterArray.length();i++) {
        // Each entry is built as a plain ViewParameter and keyed by its own name, so a later entry
        // with a repeated name overwrites an earlier one.
        ViewParameter aViewParameter=new ViewParameter(aParameterArray.getJSONObject(i));
        this.parameters.put(aViewParameter.getName(), aViewParameter);
      }
    }
  }

  public TransitionType getType() {
    return this.type;
  }

  public String getDestination() {
    return this.destination;
  }

  public Map<String,ViewParameter> getParameters() {
    return this.parameters;
  }

  public ViewEntityParameter createEntityParameter(String aName, String aPattern) {
    // Registers the parameter under its name, replacing any existing parameter of that name, and
    // returns the instance now held in the map.
    ViewEntityParameter aParameter=new ViewEntityParameter(aName, aPattern);
    this.parameters.put(aParameter.getName(), aParameter);
    return aParameter;
  }

  public ViewFixedParameter createFixedParameter(String aName, String aValue) {
    ViewFixedParameter aParameter=new ViewFixedParameter(aName, aValue);
    this.parameters.put(aParameter.getName(), aParameter);
    return aParameter;
  }

  @Override
  public void export(JsonGenerator aGenerator) throws Exception {
    super.export(aGenerator);
    DataTypeToJacksonUtil.setEnum(aGenerator, "type", this.type);
    DataTypeToJacksonUtil.setString(aGenerator, "destination", this.destination);
    // With no parameters the whole array is skipped, so no "parameters" field is exported.
    if (!CollectionUtil.isEmptyOrNull(this.parameters)) {
      aGenerator.writeArrayFieldStart("parameters");
      for (ViewParameter aParameter:CollectionUtil.getMapValues(this.parameters)) {
        // Each parameter's fields go inside their own object, opened and closed here around
        // ViewParameter.export.
        aGenerator.writeStartObject();
        aParameter.export(aGenerator);
        aGenerator.writeEndObject();
      }
      aGenerator.writeEndArray();
    }
  }

  @Override
  public String toString() {
    // Prints name and destination only; type and parameters are left out.
    StringBuilder buffer=new StringBuilder();
    buffer.append(getClass().getSimpleName()+"[");
    buffer.append("name{");
    buffer.append(this.getName());
    buffer.append("},");
    buffer.append("destination{");
    buffer.append(this.destination);
    buffer.append("}");
    buffer.append("]");
    return buffer.toString();
  }

}
