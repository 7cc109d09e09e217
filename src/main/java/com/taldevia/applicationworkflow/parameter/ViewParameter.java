/*
 * Immutable name and value pair tagged with a ViewParameterType. It is built either directly by
 * subclasses or from JSON, and written back as JSON through a Jackson generator. Its three fields
 * use the same keys, type, name and value, in both directions, so exported data can be read back
 * by the JSON constructor.
 */
package com.taldevia.applicationworkflow.parameter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.Serializable;

import org.json.JSONObject;

public class ViewParameter implements Serializable {
	private static final long	serialVersionUID	= 1L;
	
	private final ViewParameterType	type;
	private final String	name;
	private final String	value;
	
	public ViewParameter(final ViewParameterType aType, final String aName, final String aValue) {
		type = aType;
		name = aName;
		value = aValue;
	}
	
	/**
	 * This reads the same three keys that export writes. How missing keys are handled depends on
	 * JSONToDataTypeUtil.
	 */
	public ViewParameter(final JSONObject json) {
		type = JSONToDataTypeUtil.getEnum(json, "type", ViewParameterType.class);
		name = JSONToDataTypeUtil.getString(json, "name");
		value = JSONToDataTypeUtil.getString(json, "value");
	}
	
	public ViewParameterType getType() { return type; }
	public String getName() { return name; }
	public String getValue() { return value; }

	/**
	 * This writes the fields into an object the caller has already opened. It does not start or
	 * end the object itself, and it is skipped for Dart.
	 */
	@DartIgnore
	public void export(final JsonGenerator aGenerator) throws Exception {
		DataTypeToJacksonUtil.setEnum(aGenerator, "type", type);
		DataTypeToJacksonUtil.setString(aGenerator, "name", name);
		DataTypeToJacksonUtil.setString(aGenerator, "value", value);
	}
}
