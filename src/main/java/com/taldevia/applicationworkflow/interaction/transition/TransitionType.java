/*
 * Kinds of workflow transition; ENTITY is the only kind defined.
 */
package com.taldevia.applicationworkflow.interaction.transition;

public enum TransitionType {
    ENTITY;
}
