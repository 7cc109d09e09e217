package com.taldevia.applicationworkflow.interaction;

/**
 * Enumerated the position where a component interact with user.
 *
 */
public enum InteractionPosition
{
	/**
	 * Header page position.
	 */
	PAGE_HEADER,

	/**
	 * Footer page position.
	 */
	PAGE_FOOTER,

	/**
	 * Draw page position.
	 */
	PAGE_DRAWER,

	/**
	 * Menu page position.
	 */
	PAGE_MENU,

	/**
	 * Top form position.
	 */
	FORM_TOP,

	/**
	 * Left form position.
	 */
	FORM_LEFT,

	/**
	 * Right form position.
	 */
	FORM_RIGHT,

	/**
	 * Bottom form position.
	 */
	FORM_BOTTOM;

	/**
	 * Character for separating field positions.
	 */
	public static final char PATH_SEPARATOR = '/';
}
