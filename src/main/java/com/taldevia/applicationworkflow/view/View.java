/*
 * Models one workflow screen: a named, labelled view with the parameters it expects, the
 * transitions that lead to other views and the actions it offers, each kept in a collection sorted
 * by name. A view is built either in code or from JSON. In code, the protected constructor adds a
 * default back action and legal-notice transition, and the create methods add more. From JSON, the
 * constructor reads type, name and label, and merge fills the collections. export writes the same
 * keys that merge reads, so an exported view can be read back; generateLabel turns the name and
 * label into a one-entry label map.
 */
package com.taldevia.applicationworkflow.view;

import com.fasterxml.jackson.core.JsonGenerator;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.action.ActionType;
import com.taldevia.applicationworkflow.interaction.action.back.BackAction;
import com.taldevia.applicationworkflow.interaction.action.cancel.CancelAction;
import com.taldevia.applicationworkflow.interaction.action.delete.DeleteAction;
import com.taldevia.applicationworkflow.interaction.action.validate.ValidateAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.interaction.transition.TransitionType;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.list.EntityListTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.single.create.CreateEntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.single.existing.delete.DeleteEntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.single.existing.display.DisplayEntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.single.existing.edit.EditEntityTransition;
import com.taldevia.applicationworkflow.view.system.dashboard.DashboardView;
import com.taldevia.applicationworkflow.view.system.home.unlogged.UnloggedHomeView;
import com.taldevia.applicationworkflow.view.system.legalnotice.LegalNoticeView;
import com.taldevia.applicationworkflow.view.system.user.login.UserLoginView;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.datatype.util.json.jackson.DataTypeToJacksonUtil;
import com.taldevia.util.collection.CollectionUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class View implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Workflow this view belongs to; it is set once and never replaced.
     */
    private final Workflow workflow;
    private final ViewType type;

    private String name = null;
    private String label = null;

    /**
     * Names of the parameters the view needs; the TreeSet keeps them sorted and ignores a name
     * that is added twice.
     */
    private final Set<String> expectedParameters = new TreeSet<String>();

    /**
     * Transitions keyed and sorted by their name; putting a transition whose name is already
     * present replaces the earlier one, so names must be unique within a view.
     */
    private final Map<String, WorkflowTransition> transitions = new TreeMap<String, WorkflowTransition>();

    /**
     * Actions keyed and sorted by their name, with the same rule that a repeated name replaces the
     * earlier entry.
     */
    private final Map<String, WorkflowAction> actions = new TreeMap<String, WorkflowAction>();

    /**
     * Constructor
     */
    protected View(final Workflow aWorkflow, final ViewType aViewType, final String aName, final String aLabel) {
        this.workflow = aWorkflow;
        this.type = aViewType;

        this.name = aName;
        this.label = aLabel;

        // Relies on the name being assigned above; a view built in code gets a back action unless
        // its name is one of the login, dashboard or unlogged-home identifiers.
        if (!CollectionUtil.paramContained(this.getName(),
                new String[] { UserLoginView.IDENTIFIER, DashboardView.IDENTIFIER, UnloggedHomeView.IDENTIFIER })) {
            this.createBackAction();
        }

        // Every view except the legal notice view itself gets a page-footer button leading to the
        // legal notice view; the button key's own key string is used as the transition name.
        if (!CollectionUtil.paramContained(this.getName(), new String[] { LegalNoticeView.IDENTIFIER })) {
            this.createTransition(InteractionComponentType.BUTTON, InteractionPosition.PAGE_FOOTER,
                    ButtonKey.LEGALNOTICE, ButtonKey.LEGALNOTICE.getKey(), LegalNoticeView.IDENTIFIER);
        }
    }

    /**
     * JSONObject constructor
     *
     * @param json
     * @throws Exception
     */
    public View(final Workflow aWorkflow, final JSONObject json) throws Exception {
        // Unlike the protected constructor, this one adds no default back action or legal-notice
        // transition, so the view holds only what the JSON lists.
        this.workflow = aWorkflow;
        this.type = JSONToDataTypeUtil.getEnum(json, "type", ViewType.class);
        this.name = JSONToDataTypeUtil.getString(json, "name");
        this.label = JSONToDataTypeUtil.getString(json, "label");

        // Runs after type, name and label are set, filling collections that are still empty at
        // this point.
        this.merge(json);
    }

    /**
     * Merges the data of this component with the data of the given json object.
     *
     * @param json
     * @throws Exception
     */
    public void merge(final JSONObject json) throws Exception {

        // Adds to the current parameters, transitions and actions and never clears them, so
        // merging two JSON objects unions their entries; an entry whose name is already present is
        // replaced by the newer one. Each of the three arrays is optional.
        if (json.has("expected-parameters")) {
            final JSONArray anExpectedParameterArray = json.getJSONArray("expected-parameters");
            for (int i = 0; i < anExpectedParameterArray.length(); i++) {
                final String anExpectedParameter = anExpectedParameterArray.getString(i);
                this.createExpectedParameter(anExpectedParameter);
            }
        }

        if (json.has("transitions")) {
            final JSONArray aTransitionArray = json.getJSONArray("transitions");
            for (int i = 0; i < aTransitionArray.length(); i++) {
                final JSONObject aJSONTransition = aTransitionArray.getJSONObject(i);
                final TransitionType aType = JSONToDataTypeUtil.getEnum(aJSONTransition, "type",
                        TransitionType.class);
                // Only ENTITY transitions become EntityTransition; every other type is read as a
                // plain WorkflowTransition.
                if (aType == TransitionType.ENTITY) {
                    final EntityTransition aTransition = new EntityTransition(aTransitionArray.getJSONObject(i));
                    this.transitions.put(aTransition.getName(), aTransition);
                } else {
                    final WorkflowTransition aTransition = new WorkflowTransition(aTransitionArray.getJSONObject(i));
                    this.transitions.put(aTransition.getName(), aTransition);
                }
            }
        }

        if (json.has("actions")) {
            final JSONArray anActionArray = json.getJSONArray("actions");
            for (int i = 0; i < anActionArray.length(); i++) {
                final JSONObject aJSONAction = anActionArray.getJSONObject(i);
                final ActionType aType = JSONToDataTypeUtil.getEnum(aJSONAction, "type", ActionType.class);
                // For back, cancel and validate actions only the type is read and a fresh default
                // instance is created, so any other keys in that JSON entry are ignored.
                if (aType == ActionType.BACK) {
                    final WorkflowAction anAction = new BackAction();
                    this.actions.put(anAction.getName(), anAction);
                } else if (aType == ActionType.CANCEL) {
                    final WorkflowAction anAction = new CancelAction();
                    this.actions.put(anAction.getName(), anAction);
                } else if (aType == ActionType.VALIDATE) {
                    final WorkflowAction anAction = new ValidateAction();
                    this.actions.put(anAction.getName(), anAction);
                } else {
                    // Any other action type is built from its whole JSON entry.
                    final WorkflowAction anAction = new WorkflowAction(anActionArray.getJSONObject(i));
                    this.actions.put(anAction.getName(), anAction);
                }
            }
        }
    }

    public Workflow getWorkflow() {
        return this.workflow;
    }

    public ViewType getType() {
        return this.type;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Returns the live set rather than a copy; changes made through it change the view and what
     * export writes.
     */
    public Set<String> getExpectedParameters() {
        return this.expectedParameters;
    }

    /**
     * Returns the live map, so callers can add or remove transitions directly, bypassing
     * addTransition.
     */
    public Map<String, WorkflowTransition> getTransitions() {
        return this.transitions;
    }

    public Map<String, WorkflowAction> getActions() {
        return this.actions;
    }

    /**
     * Removes every transition, including the default legal-notice one added by the protected
     * constructor.
     */
    public void clearTransitions() {
        this.transitions.clear();
    }

    /**
     * Removes every action, including the default back action added by the protected constructor.
     */
    public void clearActions() {
        this.actions.clear();
    }

    /**
     * Stores the transition under its name and returns the same object, which is what lets the
     * typed create methods below cast the result to the type they built.
     */
    protected WorkflowTransition addTransition(final WorkflowTransition aTransition) {
        this.transitions.put(aTransition.getName(), aTransition);
        return aTransition;
    }

    /**
     * Stores the action under its name and returns the same object, so a second action with that
     * name replaces the first.
     */
    protected WorkflowAction addAction(final WorkflowAction anAction) {
        this.actions.put(anAction.getName(), anAction);
        return anAction;
    }

    public void createExpectedParameter(final String aName) {
        this.expectedParameters.add(aName);
    }

    public WorkflowTransition createTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String aName, final String aDestination) {
        // aName becomes the map key, so it should differ from the names of transitions already on
        // this view unless replacing one is intended.
        final WorkflowTransition aTransition = new WorkflowTransition(aComponentType, aPosition, aKey, aName, null, aDestination);

        return this.addTransition(aTransition);
    }

    public WorkflowAction createAction(final InteractionComponentType aComponentType, final InteractionPosition aPosition,
            final ButtonKey aKey, final String aName, final String aMethodName) {
        final WorkflowAction anAction = new WorkflowAction(aComponentType, aPosition, aKey, aName, null, aMethodName);

        return this.addAction(anAction);
    }

    public WorkflowAction createBackAction() {
        final BackAction anAction = new BackAction();

        return this.addAction(anAction);
    }

    public WorkflowAction createValidateAction() {
        final ValidateAction anAction = new ValidateAction();

        return this.addAction(anAction);
    }

    public WorkflowAction createDeleteAction() {
        final DeleteAction anAction = new DeleteAction();

        return this.addAction(anAction);
    }

    public WorkflowAction createCancelAction() {
        final CancelAction anAction = new CancelAction();

        return this.addAction(anAction);
    }

    public CreateEntityTransition createCreateEntityTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
        final CreateEntityTransition aTransition = new CreateEntityTransition(aComponentType, aPosition, aKey,
                anEntityName);

        // The cast always succeeds because addTransition returns the very instance passed in.
        return (CreateEntityTransition) this.addTransition(aTransition);
    }

    public CreateEntityTransition createCreateEntityTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName,
            final String aFieldName) throws Exception {
        final CreateEntityTransition aTransition = new CreateEntityTransition(aComponentType, aPosition, aKey,
                anEntityName, aFieldName);

        return (CreateEntityTransition) this.addTransition(aTransition);
    }

    public DeleteEntityTransition createDeleteEntityTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
        final DeleteEntityTransition aTransition = new DeleteEntityTransition(aComponentType, aPosition, aKey,
                anEntityName);

        return (DeleteEntityTransition) this.addTransition(aTransition);
    }

    public DisplayEntityTransition createDisplayEntityTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
        final DisplayEntityTransition aTransition = new DisplayEntityTransition(aComponentType, aPosition, aKey,
                anEntityName);

        return (DisplayEntityTransition) this.addTransition(aTransition);
    }

    public EditEntityTransition createEditEntityTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
        final EditEntityTransition aTransition = new EditEntityTransition(aComponentType, aPosition, aKey, anEntityName);

        return (EditEntityTransition) this.addTransition(aTransition);
    }

    public EntityListTransition createEntityListTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName) throws Exception {
        final EntityListTransition aTransition = new EntityListTransition(aComponentType, aPosition, aKey, anEntityName);

        return (EntityListTransition) this.addTransition(aTransition);
    }

    public EntityListTransition createEntityListTransition(final InteractionComponentType aComponentType,
            final InteractionPosition aPosition, final ButtonKey aKey, final String anEntityName,
            final String aFieldName) throws Exception {
        final EntityListTransition aTransition = new EntityListTransition(aComponentType, aPosition, aKey, anEntityName,
                aFieldName);

        return (EntityListTransition) this.addTransition(aTransition);
    }

    /**
     * Builds a one-entry map from the lower-cased name to the label; for example, a view named
     * UserLogin with label Log in yields {userlogin=Log in}. A null name throws a
     * NullPointerException from toLowerCase.
     */
    public Map<String, String> generateLabel(final LanguageCode aCode) {

        final Map<String, String> aLabelMap = new TreeMap<String, String>();

        aLabelMap.put(this.getName().toLowerCase(), this.getLabel());

        return aLabelMap;
    }

    /**
     * Export to JSON
     *
     * @param aGenerator
     * @throws Exception
     */
    public void export(final JsonGenerator aGenerator) throws Exception {
        // Writes fields only, into an object the caller has already opened: name, label and type
        // come first, then the collections, under the same keys the JSON constructor and merge
        // read.
        DataTypeToJacksonUtil.setString(aGenerator, "name", this.name);
        DataTypeToJacksonUtil.setString(aGenerator, "label", this.label);
        DataTypeToJacksonUtil.setEnum(aGenerator, "type", this.type);
        // Empty collections are skipped entirely, and merge treats a missing key as nothing to
        // add, so an empty collection reads back as empty.
        if (!CollectionUtil.isEmptyOrNull(this.expectedParameters)) {
            aGenerator.writeArrayFieldStart("expected-parameters");
            for (final String aParameter : this.expectedParameters) {
                aGenerator.writeString(aParameter);
            }
            aGenerator.writeEndArray();
        }
        if (!CollectionUtil.isEmptyOrNull(this.transitions)) {
            aGenerator.writeArrayFieldStart("transitions");
            // Transitions come out ordered by name because the map is a TreeMap; for example,
            // transitions named a and b export as [{a...},{b...}].
            for (final WorkflowTransition aTransition : CollectionUtil.getMapValues(this.transitions)) {
                // Each transition gets its own object, because WorkflowTransition.export writes fields
                // only.
                aGenerator.writeStartObject();
                aTransition.export(aGenerator);
                aGenerator.writeEndObject();
            }
            aGenerator.writeEndArray();
        }
        if (!CollectionUtil.isEmptyOrNull(this.actions)) {
            aGenerator.writeArrayFieldStart("actions");
            // Actions follow the same name order as transitions, for the same reason.
            for (final WorkflowAction anAction : CollectionUtil.getMapValues(this.actions)) {
                // Each action gets its own object, because WorkflowAction.export writes fields only.
                aGenerator.writeStartObject();
                anAction.export(aGenerator);
                aGenerator.writeEndObject();
            }
            aGenerator.writeEndArray();
        }
    }
}
