/*
 * Describes a workflow interaction that calls a named method, pairing an ActionType and a method
 * name with the component type, position, key and name kept by WorkflowInteraction. The shorter
 * constructors fill in a missing name, key or method name and all end in the six-argument one. The
 * JSON constructor and export use the same "type" and "methodName" fields, so an exported action
 * can be read back.
 */
package com.taldevia.applicationworkflow.interaction.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationworkflow.interaction.WorkflowInteraction;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.util.string.StringUtil;

import org.json.JSONObject;

public class Action extends WorkflowInteraction {
  private static final long serialVersionUID = 1L;
  private final ActionType type;
  private final String methodName;

  /**
   * Full constructor that every other non-JSON constructor ends up calling.
   */
  public Action(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName, ActionType aType, String aMethodName) {
    super(aComponentType, aPosition, aKey, aName);
    this.type=aType;
    this.methodName=aMethodName;
  }

  /**
   * The key is the ButtonKey constant with the same name as the type, so Enum.valueOf throws
   * IllegalArgumentException when no such constant exists. The method name is then chosen as in
   * the constructor that takes a name.
   */
  public Action(InteractionComponentType aComponentType, InteractionPosition aPosition, String aName, ActionType aType) {
    this(aComponentType, aPosition, ButtonKey.valueOf(aType.name()), aName, aType);
  }

  public Action(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ActionType aType) {
    // Uses the type's method name unless StringUtil.isEmptyOrNull flags it, else the key string.
    // For example, key SAVE with a type lacking a method name gives methodName "button.save", and
    // the next constructor also sets the name to "button.save".
    this(aComponentType, aPosition, aKey, aType, !StringUtil.isEmptyOrNull(aType.getMethodName()) ? aType.getMethodName() : aKey.getKey());
  }

  public Action(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ActionType aType, String aMethodName) {
    this(aComponentType, aPosition, aKey, aKey.getKey(), aType, aMethodName);
  }

  /**
   * When the type supplies no method name, the display name doubles as the method name.
   */
  public Action(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName, ActionType aType) {
    this(aComponentType, aPosition, aKey, aName, aType, !StringUtil.isEmptyOrNull(aType.getMethodName()) ? aType.getMethodName() : aName);
  }

  /**
   * Reads the same two keys that export writes, after the superclass has read its own fields.
   */
  public Action(JSONObject json) {
    super(json);
    this.type=JSONToDataTypeUtil.getEnum(json, "type", ActionType.class);
    this.methodName=JSONToDataTypeUtil.getString(json, "methodName");
  }

  public ActionType getType() {
    return this.type;
  }

  public String getMethodName() {
    return this.methodName;
  }

  @Override
  public void export(JsonGenerator aGenerator) throws Exception {
    // Appends type and methodName after the inherited fields, under the keys the JSON constructor
    // expects.
    super.export(aGenerator);
    DataTypeToJacksonUtil.setEnum(aGenerator, "type", this.type);
    DataTypeToJacksonUtil.setString(aGenerator, "methodName", this.methodName);
  }

  @Override
  public String toString() {
    // Shows only name and methodName; type is left out.
    StringBuilder buffer=new StringBuilder();
    buffer.append(getClass().getSimpleName()+"[");
    buffer.append("name{");
    buffer.append(this.getName());
    buffer.append("},");
    buffer.append("methodName{");
    buffer.append(this.methodName);
    buffer.append("}");
    buffer.append("]");
    return buffer.toString();
  }
}
