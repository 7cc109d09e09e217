/*
 * Tests of the interaction layer. They check how transition filters pick entity transitions out of
 * a generated workflow, how button keys give message keys and icon CSS, how entity view types form
 * identifiers and labels, and how an action takes its button key from its action type. The filter
 * test reads its transitions from the shared newWorkflow fixture of WorkflowTest.
 */
package com.taldevia.applicationworkflow;

import static com.taldevia.applicationworkflow.WorkflowTest.newWorkflow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.ActionType;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.TransitionFilter;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class InteractionTest {

	@Test
	void filtersExistingEntityTransitions() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		// Both the constant on TransitionFilter and the one reached through WorkflowTransition go
		// through the same check, so the test holds only if they filter alike.
		for (final TransitionFilter aFilter : new TransitionFilter[] { TransitionFilter.EXISTING_ENTITY_TRANSITIONFILTER,
				WorkflowTransition.EXISTING_ENTITY_TRANSITIONFILTER }) {
			// A TreeSet compares equal to Set.of whatever the order. A transition name found in
			// both views counts once.
			final Set<String> accepted = new TreeSet<>();
			for (final String aViewId : new String[] { "view.invoice.list", "view.invoice.display" }) {
				for (final WorkflowTransition aTransition : aWorkflow.getTransitions(aViewId)) {
					if (aFilter.accept(aTransition)) {
						accepted.add(aTransition.getName());
					}
				}
			}
			// create, list (view.invoice.lines.list) and the legal notice are left out
			assertEquals(Set.of("view.invoice.delete", "view.invoice.display", "view.invoice.edit"), accepted);
		}
	}

	@Test
	void buttonKeysGiveKeyAndIcon() {
		assertEquals("button.no.image", ButtonKey.NO_IMAGE.getKey());
		assertFalse(ButtonKey.NO_IMAGE.isFontAwesomeName());
		assertEquals("button.forgot-password", ButtonKey.FORGOT_PASSWORD.getKey());
		assertTrue(ButtonKey.SAVE.isFontAwesomeName());
		// The icon becomes a one-entry map from the HTML attribute class to the icon classes.
		assertEquals(Map.of("class", "fas fa-save"), ButtonKey.SAVE.getFontAwesomeNameCss());
	}

	@Test
	void entityViewTypesBuildIdentifiersAndLabels() throws Exception {
		// The entity label Invoice appears lowercased in the identifier, and FILEDETAIL appends
		// filedatadetails to the display identifier.
		assertEquals("view.invoice.display.filedatadetails", EntityViewType.buildIdentifier(EntityViewType.FILEDETAIL, "Invoice"));
		assertEquals("view.invoice.edit", EntityViewType.buildIdentifier(EntityViewType.EDIT, "Invoice"));
		// With a field name, the field nests under the entity, so Order and Lines give
		// view.order.lines.list.
		assertEquals("view.order.lines.list", EntityViewType.buildIdentifierWithFieldName(EntityViewType.LIST, "Order", "Lines"));
		assertEquals("view.order.lines.create", EntityViewType.buildIdentifierWithFieldName(EntityViewType.CREATE, "Order", "Lines"));
		// LIST uses the plural label as it is, while DELETE builds a sentence around the singular
		// label.
		assertEquals("Invoices", EntityViewType.buildLabel(EntityViewType.LIST, "Invoice", "Invoices"));
		assertEquals("Delete this Invoice", EntityViewType.buildLabel(EntityViewType.DELETE, "Invoice", "Invoices"));
		// Only CREATE and LIST accept a field name. Every other type must throw, and the type's
		// name serves as the failure message.
		for (final EntityViewType aType : EntityViewType.values()) {
			if (aType != EntityViewType.CREATE && aType != EntityViewType.LIST) {
				assertThrows(Exception.class, () -> EntityViewType.buildIdentifierWithFieldName(aType, "Order", "Lines"), aType.name());
			}
		}
	}

	@Test
	void actionsTakeTheButtonKeyOfTheirType() {
		// The action is named remove, yet both its key and its method name follow
		// ActionType.DELETE.
		final WorkflowAction anAction = new WorkflowAction(InteractionComponentType.BUTTON, InteractionPosition.FORM_BOTTOM,
				"remove", ActionType.DELETE);
		assertEquals(ButtonKey.DELETE, anAction.getKey());
		assertEquals("delete", anAction.getMethodName());
	}
}
