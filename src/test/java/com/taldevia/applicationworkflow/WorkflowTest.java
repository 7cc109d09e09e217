/*
 * Tests of Workflow as a whole over a small meta model, plus the helpers the other test classes
 * reuse. newWorkflow is the shared fixture, names collects interaction names in sorted order, and
 * find picks an exported JSON element by name. The tests cover which views and logged or unlogged
 * transitions the meta model yields, export and its match with Jackson serialisation, loading and
 * merging JSON, the shared instance set by initialize and reload, label generation, and views
 * added in code. Every test builds its own workflow, but the shared instance outlives a test.
 */
package com.taldevia.applicationworkflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.taldevia.applicationmetamodel.model.MetaModel;
import com.taldevia.applicationmetamodel.model.entity.MetaModelEntity;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.applicationmetamodel.model.field.relation.MetaModelFieldRelation;
import com.taldevia.applicationmetamodel.model.field.typed.MetaModelFieldTyped;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.WorkflowInteraction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.EntityView;
import com.taldevia.applicationworkflow.view.system.user.login.UserLoginView;
import com.taldevia.datatype.DataType;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class WorkflowTest {

	/**
	 * user and invoice are roots; invoice holds many lines, one FILEDATA field, a STRING field and
	 * a single relation to user.
	 */
	static Workflow newWorkflow() throws Exception {
		// Of the three entities, only invoice has a FILEDATA field or a child-multiple relation.
		// That is why the nested views and the file-detail view below exist only under invoice.
		// line has no fields of its own.
		return new Workflow(new MetaModel(
				new MetaModelEntity("user", "User", "Users", new MetaModelFieldTyped("login", DataType.STRING)),
				new MetaModelEntity("invoice", "Invoice", "Invoices", new MetaModelFieldTyped("scan", DataType.FILEDATA),
						new MetaModelFieldTyped("notes", DataType.STRING),
						new MetaModelFieldRelation("lines", "line", true),
						new MetaModelFieldRelation("customer", "user", false)),
				new MetaModelEntity("line", "Line", "Lines")));
	}

	static Set<String> names(final Collection<? extends WorkflowInteraction> someInteractions) {
		// Collecting into a TreeSet makes the result equal to any Set.of holding the same names,
		// in any order. Two interactions with one name collapse into a single entry.
		return someInteractions.stream().map(WorkflowInteraction::getName).collect(Collectors.toCollection(TreeSet::new));
	}

	/** The element of an exported array whose "name" is the given one, or null. */
	static JSONObject find(final JSONArray anArray, final String aName) {
		// This is a linear scan that returns the first match. optString makes an element without a
		// name get skipped instead of throwing.
		for (int i = 0; i < anArray.length(); i++) {
			if (aName.equals(anArray.getJSONObject(i).optString("name"))) {
				return anArray.getJSONObject(i);
			}
		}
		return null;
	}

	@Test
	void generatesTheWorkflowOfAMetaModel() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		final Set<String> expected = new TreeSet<>();
		// Each of the three entities gets the five standard views, 15 names in all. The 12 names
		// added below bring the total to 27, the count exportsAsJson checks.
		for (final String anEntity : new String[] { "user", "invoice", "line" }) {
			for (final String aType : new String[] { "create", "delete", "display", "edit", "list" }) {
				expected.add("view." + anEntity + "." + aType);
			}
		}
		expected.addAll(Set.of("view.invoice.lines.list", "view.invoice.lines.create",
				"view.invoice.display.filedatadetails", "view.home.unlogged", "view.dashboard", "view.legalnotice",
				"view.user.login", "view.user.registration", "view.user.password.modify",
				"view.user.password.reset", "view.user.account.display", "view.user.account.edit"));
		assertEquals(expected, aWorkflow.getViews().keySet());

		final WorkflowTransition aChildList =
				aWorkflow.getView("view.invoice.display").getTransitions().get("view.invoice.lines.list");
		// The link to a child list sits on the right of the parent's display form.
		assertEquals(InteractionPosition.FORM_RIGHT, aChildList.getPosition());

		assertEquals(Set.of("view.home.unlogged", "view.user.login", "view.user.registration"),
				aWorkflow.getUnloggedTransitions().keySet());
		// The logged transitions hold the dashboard, an account link named by a pattern over the
		// session user's first and last names, and one list link per root entity. line gets no
		// list link because invoice holds it as children.
		assertEquals(Set.of("view.dashboard", "#{session.user.data.firstname}#{session.user.data.lastname}",
				"view.invoice.list", "view.user.list"), aWorkflow.getLoggedTransitions().keySet());
		// Root list links go into the page drawer.
		assertEquals(InteractionPosition.PAGE_DRAWER, aWorkflow.getLoggedTransitions().get("view.user.list").getPosition());
		assertEquals("view.user.account.display", aWorkflow.getLoggedTransitions()
				.get("#{session.user.data.firstname}#{session.user.data.lastname}").getDestination());
		// The dashboard repeats the root list links among its own transitions.
		assertTrue(names(aWorkflow.getTransitions("view.dashboard")).containsAll(Set.of("view.invoice.list", "view.user.list")));
	}

	@Test
	void relationsAndFieldsDecideViewsAndRoots() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		// customer is a single relation, notes a STRING field, line a child of invoice
		assertNull(aWorkflow.getView("view.invoice.customer.list"));
		assertNull(aWorkflow.getView("view.invoice.customer.create"));
		assertFalse(aWorkflow.getView("view.invoice.display").getTransitions().containsKey("view.invoice.customer.list"));
		// scan is the only FILEDATA field, so exactly one file-detail view exists.
		assertEquals(1, aWorkflow.getViews().keySet().stream().filter(aName -> aName.endsWith(".filedatadetails")).count());
		// As a child of invoice, line is not a root, so it has no logged list link and no
		// dashboard link.
		assertFalse(aWorkflow.getLoggedTransitions().containsKey("view.line.list"));
		assertFalse(names(aWorkflow.getTransitions("view.dashboard")).contains("view.line.list"));
	}

	@Test
	void exportsAsJson() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		final String aText = aWorkflow.export();
		// The export is pretty-printed with two-space indentation and " : " between key and value,
		// and logged-transitions sits at the first level. Its first 40 characters serve as the
		// failure message.
		assertTrue(aText.contains("\n  \"logged-transitions\" : ["), aText.substring(0, 40));
		final JSONObject json = new JSONObject(aText);
		assertEquals(Set.of("logged-transitions", "unlogged-transitions", "views"), json.keySet());
		assertEquals(27, json.getJSONArray("views").length());

		// Serialising the Workflow directly with Jackson must give the same JSON tree as export.
		// Comparing parsed trees ignores layout but not content.
		final ObjectMapper aMapper = new ObjectMapper();
		assertEquals(aMapper.readTree(aText), aMapper.readTree(aMapper.writeValueAsString(aWorkflow)));
	}

	@Test
	void loadsFromJson() throws Exception {
		final String aText = newWorkflow().export();
		// createWorkflow builds a workflow from parsed JSON, and exporting it again must reproduce
		// the text exactly. Any value dropped or reordered while loading would fail here.
		final Workflow aLoaded = Workflow.createWorkflow(new JSONObject(aText));
		assertEquals(aText, aLoaded.export());
		// The cast shows that child links load as EntityTransition and keep the relation field
		// name lines.
		final EntityTransition aChildList = (EntityTransition) aLoaded.getView("view.invoice.display").getTransitions()
				.get("view.invoice.lines.list");
		assertEquals("lines", aChildList.getFieldName());
		assertEquals("lines", ((EntityTransition) aLoaded.getView("view.invoice.lines.list").getTransitions()
				.get("view.invoice.lines.create")).getFieldName());

		Workflow.initialize(new ByteArrayInputStream(aText.getBytes(StandardCharsets.UTF_8)));
		final Workflow anInstance = Workflow.getInstance();
		assertEquals(aText, anInstance.export());
		final JSONObject anOther = new JSONObject("{\"views\":[{\"name\":\"view.other\"}]}");
		Workflow.initialize(anOther);
		assertSame(anInstance, Workflow.getInstance());
		// reload replaces the instance that initialize would have kept.
		Workflow.reload(anOther);
		assertNotSame(anInstance, Workflow.getInstance());
		// A JSON holding only views yields only those views; loading does not add the generated
		// ones.
		assertEquals(Set.of("view.other"), Workflow.getInstance().getViews().keySet());
	}

	@Test
	void mergesJson() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		final String before = aWorkflow.export();
		// Merging an empty object must leave the export unchanged.
		aWorkflow.merge(new JSONObject());
		assertEquals(before, aWorkflow.export());

		// This reference is kept to show below that merging under an existing view name updates
		// that same object rather than replacing it.
		final View aLegalNotice = aWorkflow.getView("view.legalnotice");
		// entity-name decides the class of a new view: a name gives an EntityView, while an empty
		// or absent value gives a plain View. The logged dashboard transition is redirected by
		// name, and the legal notice gains a parameter, a transition and an action.
		aWorkflow.merge(new JSONObject("{\"logged-transitions\":[{\"name\":\"view.dashboard\",\"destination\":\"view.user.login\"}],"
				+ "\"views\":[{\"name\":\"view.new.entity\",\"entity-name\":\"invoice\"},{\"name\":\"view.new.empty\",\"entity-name\":\"\"},"
				+ "{\"name\":\"view.new.plain\"},{\"name\":\"view.legalnotice\",\"expected-parameters\":[\"p\"],"
				+ "\"transitions\":[{\"name\":\"t\",\"destination\":\"view.dashboard\"}],\"actions\":[{\"name\":\"a\",\"type\":\"DELETE\"}]}]}"));
		assertInstanceOf(EntityView.class, aWorkflow.getView("view.new.entity"));
		assertEquals(View.class, aWorkflow.getView("view.new.empty").getClass());
		assertEquals(View.class, aWorkflow.getView("view.new.plain").getClass());
		assertSame(aLegalNotice, aWorkflow.getView("view.legalnotice"));
		assertTrue(aLegalNotice.getExpectedParameters().contains("p"));
		assertTrue(aLegalNotice.getTransitions().containsKey("t"));
		assertTrue(aLegalNotice.getActions().containsKey("a"));
		assertEquals("view.user.login", aWorkflow.getLoggedTransitions().get("view.dashboard").getDestination());
		// The three generated unlogged transitions remain because the merge named none.
		assertEquals(3, aWorkflow.getUnloggedTransitions().size());
	}

	@Test
	void generatesLabels() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		// The name contains capitals, but the label is found under the lowercased key
		// view.mycustom.
		aWorkflow.createCustomView("view.MyCustom", "Mine");
		final var aLabels = aWorkflow.generateLabel(LanguageCode.EN);
		// The map holds one label per view.
		assertEquals(aWorkflow.getViews().size(), aLabels.size());
		assertEquals("Mine", aLabels.get("view.mycustom"));
		assertEquals("Invoices", aLabels.get("view.invoice.list"));
		// A nested create view is labelled from the child entity's label, and a nested list from
		// its plural label.
		assertEquals("Add a Line", aLabels.get("view.invoice.lines.create"));
		assertEquals("Lines", aLabels.get("view.invoice.lines.list"));
		// Fixed views get fixed English texts such as Details and Sign up.
		assertEquals("Details", aLabels.get("view.invoice.display.filedatadetails"));
		assertEquals("Sign up", aLabels.get("view.user.registration"));
	}

	@Test
	void looksUpViewsTransitionsAndActions() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		assertInstanceOf(UserLoginView.class, aWorkflow.getView("view.user.login"));
		// The login view offers only the password reset link and the legal notice.
		assertEquals(Set.of("view.user.password.reset", "button.legalnotice"), names(aWorkflow.getTransitions("view.user.login")));
		assertEquals(Set.of("button.cancel", "button.validate"), names(aWorkflow.getActions("view.user.edit")));
		// An unknown name gives null from all three lookups, not an empty collection.
		assertNull(aWorkflow.getView("view.none"));
		assertNull(aWorkflow.getTransitions("view.none"));
		assertNull(aWorkflow.getActions("view.none"));
	}

	@Test
	void extendsAWorkflowInCode() throws Exception {
		final Workflow aWorkflow = newWorkflow();
		aWorkflow.createCustomView("view.custom", "Custom");
		// The ViewType argument is exported as the view's type, so each view made here shows
		// CUSTOM.
		aWorkflow.createCreateEntityView(ViewType.CUSTOM, "line");
		aWorkflow.createDeleteEntityView(ViewType.CUSTOM, "line");
		aWorkflow.createDisplayEntityView(ViewType.CUSTOM, "line");
		aWorkflow.createEditEntityView(ViewType.CUSTOM, "line");
		aWorkflow.createEntityListView(ViewType.CUSTOM, "line");
		aWorkflow.createFileDetailEntityView(ViewType.CUSTOM, "line");
		// The three-argument forms nest the view under the parent's relation field, as in
		// view.invoice.lines.list.
		aWorkflow.createEntityListView(ViewType.CUSTOM, "invoice", "lines");
		aWorkflow.createCreateEntityView(ViewType.CUSTOM, "invoice", "lines");
		aWorkflow.createLoggedTransition(InteractionComponentType.LINK, InteractionPosition.PAGE_MENU, ButtonKey.SETTINGS, "settings", "view.custom");
		// A null button key is accepted for this unlogged link.
		aWorkflow.createUnloggedTransition(InteractionComponentType.LINK, InteractionPosition.PAGE_FOOTER, null, "about", "view.custom");
		// The entity list transition takes the name of the list view, view.line.list, and exports
		// its key and the LIST view type.
		aWorkflow.createEntityListTransition(InteractionComponentType.IMAGEBUTTON, InteractionPosition.PAGE_MENU, ButtonKey.VIEW, "line");

		final JSONObject json = new JSONObject(aWorkflow.export());
		final JSONArray aViews = json.getJSONArray("views");
		assertEquals("CUSTOM", find(aViews, "view.custom").getString("type"));
		for (final String aName : new String[] { "view.line.create", "view.line.delete", "view.line.display", "view.line.edit",
				"view.line.list", "view.line.display.filedatadetails", "view.invoice.lines.list", "view.invoice.lines.create" }) {
			assertEquals("CUSTOM", find(aViews, aName).getString("type"), aName);
		}
		// The label Add a Line comes from the child entity's label, just as in the generated
		// nested create view.
		assertEquals("Add a Line", find(aViews, "view.invoice.lines.create").getString("label"));
		assertEquals("view.custom", find(json.getJSONArray("logged-transitions"), "settings").getString("destination"));
		assertEquals("view.custom", find(json.getJSONArray("unlogged-transitions"), "about").getString("destination"));
		final JSONObject aList = find(json.getJSONArray("logged-transitions"), "view.line.list");
		assertEquals("VIEW", aList.getString("key"));
		assertEquals("LIST", aList.getString("entity-view-type"));
	}
}
