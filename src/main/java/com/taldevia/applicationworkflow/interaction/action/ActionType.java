package com.taldevia.applicationworkflow.interaction.action;

import com.taldevia.lang.flutter.taldevia.annotation.DartName;

/**
 * Enuration of an (inner) action type produced on interaction.
 *
 */
public enum ActionType
{
	/** Back action. */
	BACK,

	/** Cancel. */
	CANCEL,

	/** Validate. */
	VALIDATE,

	/** Delete.  */
	DELETE;

	/** Method name.  */
	private final String methodName;

	/**
	 * Default constructor.
	 *
	 */
	ActionType()
	{
		// The method name is the lowercased constant name, for example VALIDATE gives "validate",
		// so it is never empty for the constants declared here.
		methodName = name().toLowerCase();
	}

	/**
	 * Default constructor.
	 *
	 */
	@DartName(name = "withMethodName")
	ActionType(String aMethodName)
	{
		methodName = aMethodName;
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
}
