/*
 * Contract for objects that expose one entity of generic type ENTITY.
 */
package com.taldevia.applicationworkflow.interaction.transition;

import com.taldevia.lang.flutter.taldevia.annotation.DartTypeDef;

@DartTypeDef
public interface TransitionEntityProvider<ENTITY> {
    public ENTITY getEntity();
}
