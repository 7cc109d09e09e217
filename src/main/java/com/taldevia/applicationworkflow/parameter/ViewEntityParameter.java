/*
 * A view parameter whose value is a PATTERN to be evaluated, such as #{data.id}.
 */
package com.taldevia.applicationworkflow.parameter;

public class ViewEntityParameter extends ViewParameter {
	private static final long	serialVersionUID	= 1L;

	public ViewEntityParameter(final String aName, final String aPattern) {
		super(ViewParameterType.PATTERN, aName, aPattern);
	}
}
