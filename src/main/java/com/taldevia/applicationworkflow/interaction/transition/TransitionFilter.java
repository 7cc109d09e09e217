/*
 * Defines a predicate over workflow transitions, plus one shared filter that keeps transitions
 * acting on an existing entity.
 */
package com.taldevia.applicationworkflow.interaction.transition;

import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.util.collection.CollectionUtil;

public interface TransitionFilter {
  public boolean accept(WorkflowTransition aTransition) throws Exception;

  /**
   * Accepts only an EntityTransition whose view type CollectionUtil.paramContained finds among
   * DELETE, DISPLAY and EDIT. Every other transition yields false, and its accept declares no
   * checked exception.
   */
  public static TransitionFilter EXISTING_ENTITY_TRANSITIONFILTER=new TransitionFilter() {
    @Override
    public boolean accept(WorkflowTransition aTransition) {
      if (aTransition instanceof EntityTransition) {
        EntityTransition anEntityTransition=(EntityTransition)aTransition;
        if (CollectionUtil.paramContained(anEntityTransition.getEntityViewType(), new EntityViewType[] {EntityViewType.DELETE,EntityViewType.DISPLAY, EntityViewType.EDIT})) {
          return true;
        }
      }
      return false;
    }
  };

}
