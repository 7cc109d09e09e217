package com.taldevia.applicationworkflow.interaction.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.WorkflowInteraction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.string.StringUtil;

import org.json.JSONObject;

/**
 * Class containing information about an action produced on interaction.
 *
 */
public class WorkflowAction extends WorkflowInteraction
{
	/** Id. */
	private static final long serialVersionUID = 1L;

	/** Action type.  */
	private final ActionType type;

	/** Method name to invoke. */
	private final String methodName;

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
	 * @param aType Action type
	 * @param aMethodName Method name to invoke (optional)
	 */
	@DartName(name = "init1")
	public WorkflowAction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName,
		ActionType aType, String aMethodName)
	{
		super(aComponentType, aPosition, aKey, aName);

		type = aType;

		methodName = aMethodName;
	}

	/**
	 * Default constructor.
	 *
	 * @param aComponentType Component type
	 * @param aPosition Position on screen
	 * @param aName Name
	 * @param aType Action type
	 */
	@DartName(name = "init2")
	public WorkflowAction(InteractionComponentType aComponentType, InteractionPosition aPosition, String aName, ActionType aType)
	{
		// This requires a ButtonKey constant with exactly the same name as the action type. BACK,
		// CANCEL, VALIDATE and DELETE all have one, so a new ActionType needs a matching
		// ButtonKey, or valueOf throws IllegalArgumentException. A null aType throws
		// NullPointerException.
		this(aComponentType, aPosition, ButtonKey.valueOf(aType.name()), aName, aType);
	}

	/**
	 * Default constructor.
	 *
	 * @param aComponentType Component type
	 * @param aPosition Position on screen
	 * @param aKey Optional key for getting title and tip (optional)
	 * @param aType Action type
	 */
	@DartName(name = "init3")
	public WorkflowAction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ActionType aType)
	{
		// The action type's own method name wins, and the key string is used only when that name
		// is empty. The key must be non-null in every case, because the next constructor takes the
		// name from aKey.getKey().
		this(aComponentType, aPosition, aKey, aType,
			!StringUtil.isEmptyOrNull(aType.getMethodName()) ? aType.getMethodName() : aKey.getKey());
	}

	/**
	 * Default constructor.
	 *
	 * @param aComponentType Component type
	 * @param aPosition Position on screen
	 * @param aKey Optional key for getting title and tip (optional)
	 * @param aType Action type
	 * @param aMethodName Method name (optional)
	 */
	@DartName(name = "init4")
	public WorkflowAction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ActionType aType,
		String aMethodName)
	{
		// The key string becomes the interaction name, for example ButtonKey.DELETE gives
		// "button.delete".
		this(aComponentType, aPosition, aKey, aKey.getKey(), aType, aMethodName);
	}

	/**
	 * Default constructor.
	 *
	 * @param aComponentType Component type
	 * @param aPosition Position on screen
	 * @param aKey Optional key for getting title and tip (optional)
	 * @param aName Name
	 * @param aType Action type
	 */
	@DartName(name = "init5")
	public WorkflowAction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName,
		ActionType aType)
	{
		// The name is used as the method name only when the action type supplies an empty one,
		// which none of the current ActionType constants do.
		this(aComponentType, aPosition, aKey, aName, aType,
			!StringUtil.isEmptyOrNull(aType.getMethodName()) ? aType.getMethodName() : aName);
	}

	/**
	 * Constructor from a JSON object.
	 *
	 * @param json JSON object
	 */
	@DartName(name = "fromJson")
	public WorkflowAction(JSONObject json)
	{
		super(json);

		// No default is passed for "type", unlike component type and position in the superclass.
		type = JSONToDataTypeUtil.getEnum(json, "type", ActionType.class);

		methodName = JSONToDataTypeUtil.getString(json, "methodName");
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  GETTERS / SETTERS
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Getter.
	 *
	 * @return the type
	 */
	public ActionType getType()
	{
		return type;
	}

	/**
	 * Getter.
	 *
	 * @return the methodName
	 */
	public String getMethodName()
	{
		return methodName;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  PUBLIC METHODS
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see com.taldevia.applicationworkflow.interaction.WorkflowInteraction#export(com.fasterxml.jackson.core.JsonGenerator)
	 */
	@Override
	@DartIgnore
	public void export(JsonGenerator aGenerator) throws Exception
	{
		// The shared fields are written first, then the action fields. "type" and "methodName"
		// must match the names read by the JSON constructor.
		super.export(aGenerator);

		DataTypeToJacksonUtil.setEnum(aGenerator, "type", type);

		DataTypeToJacksonUtil.setString(aGenerator, "methodName", methodName);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// For a BackAction this gives "BackAction[name{button.back},methodName{back}]".
		StringBuilder buffer = new StringBuilder();

		buffer.append(getClass().getSimpleName() + "[");

		buffer.append("name{");
		buffer.append(getName());
		buffer.append("},");

		buffer.append("methodName{");
		buffer.append(methodName);
		buffer.append("}");

		buffer.append("]");

		return buffer.toString();
	}
}
