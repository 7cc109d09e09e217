package com.taldevia.applicationworkflow.interaction;

/**
 * Enumeration of the type of component that "interacts" with user.
 *
 */
public enum InteractionComponentType
{
	/**
	 * Link.
	 */
	LINK,

	/**
	 * Image button.
	 */
	IMAGEBUTTON,

	/**
	 * Button.
	 */
	BUTTON
}
