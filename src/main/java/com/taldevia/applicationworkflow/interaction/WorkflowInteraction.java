package com.taldevia.applicationworkflow.interaction;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Class managing user interaction on screen.
 *
 */
public class WorkflowInteraction implements Serializable
{

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  ATTRIBUTES
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	/** Id.  */
	private static final long serialVersionUID = 1L;

	/** Component type. */
	private final InteractionComponentType componentType;

	/** Position on screen. */
	private final InteractionPosition position;

	/** Optional key for getting title and tip. */
	private final ButtonKey key;

	/** Name. */
	private String name;

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  CONSTRUCTORS
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 *
	 * @param aComponentType Component type
	 * @param aPosition Position on screen
	 * @param aKey Optional key for getting title and tip (optional)
	 * @param aName Name
	 */
	protected WorkflowInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName)
	{
		// A null component type falls back to BUTTON, the same default the JSON constructor uses,
		// so both ways of building an interaction agree.
		componentType = aComponentType != null ? aComponentType : InteractionComponentType.BUTTON;

		// A null position falls back to FORM_TOP, matching the JSON default for "position".
		position = aPosition != null ? aPosition : InteractionPosition.FORM_TOP;

		// The key is kept as given and may be null; nothing here derives it from the name or the
		// reverse.
		key = aKey;

		name = aName;
	}

	/**
	 * Json constructor.
	 *
	 * @param json Json
	 */
	@DartName(name = "fromJson")
	protected WorkflowInteraction(JSONObject json)
	{
		// The JSON field names read here must stay identical to the ones written by export, or a
		// round trip loses the value and the default applies.
		componentType = JSONToDataTypeUtil.getEnum(json, "component-type", InteractionComponentType.class, InteractionComponentType.BUTTON);

		position = JSONToDataTypeUtil.getEnum(json, "position", InteractionPosition.class, InteractionPosition.FORM_TOP);

		// Unlike the two fields above, no default is passed for the key.
		key = JSONToDataTypeUtil.getEnum(json, "key", ButtonKey.class);

		name = JSONToDataTypeUtil.getString(json, "name");
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  GETTERS / SETTERS
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * @return the componentType
	 */
	public InteractionComponentType getComponentType()
	{
		return componentType;
	}

	/**
	 * @return the position
	 */
	public InteractionPosition getPosition()
	{
		return position;
	}

	/**
	 * @return the key
	 */
	public ButtonKey getKey()
	{
		return key;
	}

	/**
	 * @param aName The name to set.
	 */
	public void setName(String aName)
	{
		name = aName;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  PUBLIC METHODS
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Writes this interaction as JSON fields.
	 *
	 * @param aGenerator JSON generator
	 * @throws Exception on write error
	 */
	@DartIgnore
	public void export(JsonGenerator aGenerator) throws Exception
	{
		// These field names are the ones read back by the JSON constructor. Field order does not
		// matter to that reader because it looks each one up by name.
		DataTypeToJacksonUtil.setEnum(aGenerator, "position", position);
		DataTypeToJacksonUtil.setEnum(aGenerator, "component-type", componentType);
		DataTypeToJacksonUtil.setEnum(aGenerator, "key", key);
		DataTypeToJacksonUtil.setString(aGenerator, "name", name);
	}
}
