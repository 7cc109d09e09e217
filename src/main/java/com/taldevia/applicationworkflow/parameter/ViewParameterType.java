/*
 * Tells whether a view parameter value is used literally (FIXED) or evaluated as an expression
 * (PATTERN).
 */
package com.taldevia.applicationworkflow.parameter;

public enum ViewParameterType {
	FIXED,
	PATTERN;
}
