/*
 * Tells whether a view is a SYSTEM view or a CUSTOM one.
 */
package com.taldevia.applicationworkflow.view;

public enum ViewType {
	SYSTEM, CUSTOM;
}
