/*
 * Tests of single views inside a workflow built by WorkflowTest.newWorkflow. They build a custom
 * view in code and check its exported JSON, then check the default back, cancel and legal-notice
 * interactions that each generated view receives. They also check how a view merged from JSON
 * reads its actions and transitions. Exported arrays are searched by name with WorkflowTest.find,
 * and interaction names are collected with WorkflowTest.names.
 */
package com.taldevia.applicationworkflow;

import static com.taldevia.applicationworkflow.WorkflowTest.find;
import static com.taldevia.applicationworkflow.WorkflowTest.names;
import static com.taldevia.applicationworkflow.WorkflowTest.newWorkflow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.action.back.BackAction;
import com.taldevia.applicationworkflow.interaction.action.cancel.CancelAction;
import com.taldevia.applicationworkflow.interaction.action.validate.ValidateAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.custom.CustomView;
import com.taldevia.applicationworkflow.view.entity.single.create.CreateEntityView;
import com.taldevia.applicationworkflow.view.entity.single.delete.DeleteEntityView;
import com.taldevia.applicationworkflow.view.entity.single.display.DisplayEntityView;
import com.taldevia.applicationworkflow.view.entity.single.edit.EditEntityView;
import com.taldevia.applicationworkflow.view.system.user.password.modify.UserPasswordModifyView;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ViewTest {

	@Test
	void customisesAView() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		final CustomView aView = aWorkflow.createCustomView("view.custom", "Custom");
		// Clearing first removes any default transitions and actions the view was created with.
		// That way the counts checked below, one transition and five actions, are exactly the ones
		// added here.
		aView.clearTransitions();
		aView.clearActions();
		final WorkflowTransition aTransition = aView.createTransition(InteractionComponentType.BUTTON,
				InteractionPosition.FORM_TOP, ButtonKey.NEXT, "next", "view.dashboard");
		// An entity parameter takes a #{...} pattern and exports with type PATTERN, while a fixed
		// parameter exports its literal value.
		aTransition.createEntityParameter("id", "#{data.id}");
		aTransition.createFixedParameter("mode", "short");
		aView.createAction(InteractionComponentType.LINK, InteractionPosition.FORM_BOTTOM, ButtonKey.SEND, "send", "doSend");
		// Each of these four helpers adds an action named after its button key: button.back,
		// button.validate, button.delete and button.cancel. Together with send they make the five
		// actions counted below.
		aView.createBackAction();
		aView.createValidateAction();
		aView.createDeleteAction();
		aView.createCancelAction();
		aView.createExpectedParameter("id");
		aWorkflow.createEditEntityView(ViewType.CUSTOM, "line").addFields(new String[] { "b", "a" });

		// The export is parsed with org.json so that single entries can be looked up. find returns
		// null for a missing name, so a missing entry fails with a NullPointerException rather
		// than an assertion message.
		final JSONObject json = new JSONObject(aWorkflow.export());
		final JSONObject aJSONView = find(json.getJSONArray("views"), "view.custom");
		assertEquals(List.of("id"), aJSONView.getJSONArray("expected-parameters").toList());
		assertEquals(1, aJSONView.getJSONArray("transitions").length());
		final JSONObject aJSONTransition = find(aJSONView.getJSONArray("transitions"), "next");
		assertEquals("view.dashboard", aJSONTransition.getString("destination"));
		assertEquals("PATTERN", find(aJSONTransition.getJSONArray("parameters"), "id").getString("type"));
		assertEquals("short", find(aJSONTransition.getJSONArray("parameters"), "mode").getString("value"));
		assertEquals(5, aJSONView.getJSONArray("actions").length());
		assertEquals("doSend", find(aJSONView.getJSONArray("actions"), "send").getString("methodName"));
		for (final String aName : new String[] { "button.back", "button.cancel", "button.delete", "button.validate" }) {
			assertEquals(aName, find(aJSONView.getJSONArray("actions"), aName).getString("name"));
		}
		// The fields come back in the order given, b before a, not sorted.
		assertEquals(List.of("b", "a"), find(json.getJSONArray("views"), "view.line.edit").getJSONArray("fields").toList());
	}

	@Test
	void viewsGetTheirDefaultActionsAndFooter() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		// These three views carry no back action even though they carry no cancel action either.
		final Set<String> noBack = Set.of("view.user.login", "view.dashboard", "view.home.unlogged");
		for (final View aView : aWorkflow.getViews().values()) {
			final Set<String> anActions = names(aView.getActions().values());
			// Create, edit, delete and password-modify views carry a cancel action. Every other
			// view carries a back action unless it is listed in noBack. So no view may carry both.
			final boolean cancels = aView instanceof CreateEntityView || aView instanceof EditEntityView
					|| aView instanceof DeleteEntityView || aView instanceof UserPasswordModifyView;
			assertEquals(cancels, anActions.contains("button.cancel"), aView.getName());
			assertEquals(!cancels && !noBack.contains(aView.getName()), anActions.contains("button.back"), aView.getName());
			// Views that show, change or delete one entity expect its id under entity-id.
			if (aView instanceof DisplayEntityView || aView instanceof EditEntityView || aView instanceof DeleteEntityView) {
				assertTrue(aView.getExpectedParameters().contains("entity-id"), aView.getName());
			}
			// the two account views clear their transitions on purpose
			if (!Set.of("view.user.account.display", "view.user.account.edit").contains(aView.getName())) {
				// Every view except the legal notice itself gets a button.legalnotice transition.
				assertEquals(!aView.getName().equals("view.legalnotice"),
						aView.getTransitions().containsKey("button.legalnotice"), aView.getName());
			}
		}

		// A view that comes only from JSON gets none of the defaults. With no transitions or
		// actions listed, both of its maps stay empty.
		aWorkflow.merge(new JSONObject("{\"views\":[{\"name\":\"view.json\",\"label\":\"J\"}]}"));
		assertTrue(aWorkflow.getView("view.json").getTransitions().isEmpty());
		assertTrue(aWorkflow.getView("view.json").getActions().isEmpty());
	}

	@Test
	void readsInteractionsFromJson() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		// Actions are read by type. BACK, CANCEL and VALIDATE become their own classes, named by
		// their button keys whatever name the JSON gives. DELETE with an explicit name stays a
		// plain WorkflowAction that keeps its name, method name and key.
		aWorkflow.merge(new JSONObject("{\"views\":[{\"name\":\"view.json\",\"actions\":["
				+ "{\"type\":\"BACK\",\"name\":\"ignored\",\"position\":\"PAGE_MENU\"},{\"type\":\"CANCEL\"},{\"type\":\"VALIDATE\"},"
				+ "{\"type\":\"DELETE\",\"name\":\"remove\",\"methodName\":\"drop\",\"key\":\"DELETE\"}],"
				+ "\"transitions\":[{\"name\":\"plain\",\"destination\":\"view.dashboard\","
				+ "\"parameters\":[{\"type\":\"FIXED\",\"name\":\"k\",\"value\":\"v\"}]}]}]}"));
		final View aView = aWorkflow.getView("view.json");
		assertEquals(BackAction.class, aView.getActions().get("button.back").getClass());
		// The PAGE_MENU position given in the JSON is not kept; the back action ends up at
		// FORM_TOP.
		assertEquals(InteractionPosition.FORM_TOP, aView.getActions().get("button.back").getPosition());
		assertFalse(aView.getActions().containsKey("ignored"));
		assertEquals(CancelAction.class, aView.getActions().get("button.cancel").getClass());
		assertEquals(ValidateAction.class, aView.getActions().get("button.validate").getClass());
		final WorkflowAction anAction = aView.getActions().get("remove");
		assertEquals(WorkflowAction.class, anAction.getClass());
		assertEquals("drop", anAction.getMethodName());
		assertEquals(ButtonKey.DELETE, anAction.getKey());

		final WorkflowTransition aTransition = aView.getTransitions().get("plain");
		assertEquals(WorkflowTransition.class, aTransition.getClass());
		// A transition given without a component type or position gets BUTTON at FORM_TOP.
		assertEquals(InteractionComponentType.BUTTON, aTransition.getComponentType());
		assertEquals(InteractionPosition.FORM_TOP, aTransition.getPosition());
		assertEquals("v", aTransition.getParameters().get("k").getValue());
	}
}
