/*
 * A view parameter whose value is FIXED and passed as given.
 */
package com.taldevia.applicationworkflow.parameter;

public class ViewFixedParameter extends ViewParameter {
	private static final long	serialVersionUID	= 1L;

	public ViewFixedParameter(final String aName, final String aValue) {
		super(ViewParameterType.FIXED, aName, aValue);
	}
}
