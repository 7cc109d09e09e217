/*
 * Builds and holds the application's navigation model: one set of views and two sets of
 * transitions, each keyed by name, with one transition set for logged-in menus and one for
 * logged-out menus. The public constructor derives everything from a MetaModel. It generates
 * per-entity views, the fixed system views and the header and drawer menu transitions. The private
 * constructor builds the model from JSON through merge, and the static initialize and reload
 * methods keep that instance in a static field that getInstance returns. export writes the three
 * maps back out under the same JSON keys that merge reads.
 */
package com.taldevia.applicationworkflow;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.taldevia.applicationmetamodel.model.MetaModel;
import com.taldevia.applicationmetamodel.model.entity.MetaModelEntity;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.applicationmetamodel.model.field.MetaModelField;
import com.taldevia.applicationmetamodel.model.field.relation.MetaModelFieldRelation;
import com.taldevia.applicationmetamodel.model.field.typed.MetaModelFieldTyped;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.TransitionType;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityTransition;
import com.taldevia.applicationworkflow.interaction.transition.entity.list.EntityListTransition;
import com.taldevia.applicationworkflow.serialization.json.WorkflowJsonSerializer;
import com.taldevia.applicationworkflow.view.View;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.custom.CustomView;
import com.taldevia.applicationworkflow.view.entity.EntityView;
import com.taldevia.applicationworkflow.view.entity.list.EntityListView;
import com.taldevia.applicationworkflow.view.entity.single.create.CreateEntityView;
import com.taldevia.applicationworkflow.view.entity.single.delete.DeleteEntityView;
import com.taldevia.applicationworkflow.view.entity.single.display.DisplayEntityView;
import com.taldevia.applicationworkflow.view.entity.single.display.FileDataDetailEntityView;
import com.taldevia.applicationworkflow.view.entity.single.edit.EditEntityView;
import com.taldevia.applicationworkflow.view.system.dashboard.DashboardView;
import com.taldevia.applicationworkflow.view.system.home.unlogged.UnloggedHomeView;
import com.taldevia.applicationworkflow.view.system.legalnotice.LegalNoticeView;
import com.taldevia.applicationworkflow.view.system.user.account.UserAccountDisplayView;
import com.taldevia.applicationworkflow.view.system.user.account.UserAccountEditView;
import com.taldevia.applicationworkflow.view.system.user.login.UserLoginView;
import com.taldevia.applicationworkflow.view.system.user.password.modify.UserPasswordModifyView;
import com.taldevia.applicationworkflow.view.system.user.password.reset.UserPasswordResetView;
import com.taldevia.applicationworkflow.view.system.user.registration.UserRegistrationView;
import com.taldevia.datatype.DataType;
import com.taldevia.datatype.util.json.JSONToDataTypeUtil;
import com.taldevia.lang.JavaInterface;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.Util;
import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.json.JSONUtil;
import com.taldevia.util.string.StringUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Jackson serialization through an ObjectMapper is delegated to WorkflowJsonSerializer, which is
 * separate from the hand-written export methods below.
 */
@JsonSerialize(using=WorkflowJsonSerializer.class)
public class Workflow implements Serializable {

        private static final long serialVersionUID = 1L;

        private final static Logger logger = Util.getLogger(Workflow.class.getName());

        /**
         * Shared instance returned by getInstance. It stays null until initialize succeeds, and
         * reload sets it back to null before rebuilding.
         */
        private static Workflow WORKFLOW = null;

        /**
         * Stays null when the workflow is built from JSON, so only instances built by the public
         * constructor expose a MetaModel.
         */
        private final MetaModel metaModel;

        /**
         * A TreeMap keyed by view name, so export and generateLabel walk views in sorted name
         * order. Adding a view whose name already exists replaces the earlier one.
         */
        private final Map<String, View> views = new TreeMap<String, View>();

        /**
         * Transitions used for the logged-in menus, keyed by transition name. A second transition
         * with the same name replaces the first.
         */
        private final Map<String, WorkflowTransition> loggedTransitions = new TreeMap<String, WorkflowTransition>();

        /**
         * Transitions used for the logged-out menus, keyed by name in the same way as
         * loggedTransitions.
         */
        private final Map<String, WorkflowTransition> unloggedTransitions =
                        new TreeMap<String, WorkflowTransition>();

        /**
         * Order matters because every step goes through addView or the add*Transition methods,
         * which overwrite by name. Entity views come first, then system views, then menus. The
         * last header transition uses a template name built from the session user's first and last
         * name and leads to the account display view.
         */
        public Workflow(final MetaModel aMetaModel) throws Exception {
                metaModel = aMetaModel;
                // Every entity gets its create, delete, display, edit and list views, all of
                // ViewType.SYSTEM.
                for (MetaModelEntity anEntity : aMetaModel.getEntities().values()) {
                        createCreateEntityView(ViewType.SYSTEM, anEntity.getName());
                        createDeleteEntityView(ViewType.SYSTEM, anEntity.getName());
                        createDisplayEntityView(ViewType.SYSTEM, anEntity.getName());
                        createEditEntityView(ViewType.SYSTEM, anEntity.getName());

                        createEntityListView(ViewType.SYSTEM, anEntity.getName());
                        // Fields add extra views. A relation field whose child side is multiple
                        // gets a list view and a create view scoped to entity plus field. A typed
                        // field of DataType.FILEDATA gets a file-detail view for the entity.
                        for (MetaModelField aField : anEntity.getFields().values()) {
                                if (aField.isFieldRelation()) {
                                        MetaModelFieldRelation aRelationField =
                                                        (MetaModelFieldRelation) aField;
                                        if (aRelationField.isChildMultiple()) {
                                                createEntityListView(ViewType.SYSTEM, anEntity.getName(),
                                                                aRelationField.getName());
                                                createCreateEntityView(ViewType.SYSTEM, anEntity.getName(),
                                                                aRelationField.getName());
                                        }
                                } else if (aField.isFieldTyped()) {
                                        MetaModelFieldTyped aTypedField = (MetaModelFieldTyped) aField;
                                        // The call is made once per FILEDATA field with identical
                                        // arguments. An entity with two such fields therefore
                                        // calls createFileDetailEntityView twice, and the map
                                        // keeps whichever view is stored last under its name.
                                        if (aTypedField.getDataType() == DataType.FILEDATA) {
                                                createFileDetailEntityView(ViewType.SYSTEM, anEntity.getName());
                                        }
                                }
                        }
                }

                // System views creation
                addView(new UnloggedHomeView(this));
                // Because addView keys by name, any system view added here replaces an entity view
                // created above that has the same name.
                addView(new DashboardView(this));
                addView(new LegalNoticeView(this));
                addView(new UserLoginView(this));
                addView(new UserRegistrationView(this));
                addView(new UserPasswordModifyView(this));
                addView(new UserPasswordResetView(this));
                addView(new UserAccountDisplayView(this));
                addView(new UserAccountEditView(this));

                // Unlogged menus
                createUnloggedTransition(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER,
                                ButtonKey.HOME, UnloggedHomeView.IDENTIFIER, UnloggedHomeView.IDENTIFIER);
                // For these menu entries, the transition name and the destination are the same
                // view identifier. The name is the map key, so each target view gets one header
                // button.
                createUnloggedTransition(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER,
                                ButtonKey.LOGIN, UserLoginView.IDENTIFIER, UserLoginView.IDENTIFIER);
                createUnloggedTransition(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER,
                                ButtonKey.REGISTRATION, UserRegistrationView.IDENTIFIER, UserRegistrationView.IDENTIFIER);
                // Logged menus
                createLoggedTransition(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER,
                                ButtonKey.HOME, DashboardView.IDENTIFIER, DashboardView.IDENTIFIER);

                // Each root entity of the metamodel gets one drawer button, with no ButtonKey,
                // leading to its entity list. These buttons go into the logged-in transitions via
                // createEntityListTransition.
                for (String anEntityName : metaModel.getRootEntityNames()) {
                        createEntityListTransition(InteractionComponentType.BUTTON,
                                        InteractionPosition.PAGE_DRAWER, null, anEntityName);
                }

                // Logged menus
                createLoggedTransition(InteractionComponentType.BUTTON, InteractionPosition.PAGE_HEADER,
                                null, "#{session.user.data.firstname}#{session.user.data.lastname}",
                                UserAccountDisplayView.IDENTIFIER);

        }

        /**
         * Used only through createWorkflow. It starts from empty maps and a null metaModel, so the
         * JSON alone defines the contents.
         */
        private Workflow(final JSONObject json) throws Exception {
                metaModel = null;
                merge(json);
        }

        /**
         * Applies transitions first, then views. Each section is read only if its key is present,
         * so a partial JSON leaves the other maps untouched. Transitions are replaced whole by
         * name, while views with a known name are merged into the existing object.
         */
        public void merge(final JSONObject json) throws Exception {
                // Transitions
                if (json.has("logged-transitions")) {
                        final JSONArray aTransitionArray = json.getJSONArray("logged-transitions");
                        for (int i = 0; i < aTransitionArray.length(); i++) {
                                JSONObject aJSONTransition = aTransitionArray.getJSONObject(i);
                                TransitionType aType = JSONToDataTypeUtil
                                                .getEnum(aJSONTransition, "type", TransitionType.class);
                                // A type of ENTITY produces an EntityTransition. Any other value
                                // falls through to a plain WorkflowTransition, and both kinds are
                                // stored under their own name.
                                if (aType == TransitionType.ENTITY) {
                                        EntityTransition aTransition =
                                                        new EntityTransition(aTransitionArray.getJSONObject(i));
                                        loggedTransitions.put(aTransition.getName(), aTransition);
                                } else {
                                        WorkflowTransition aTransition = new WorkflowTransition(
                                                        aTransitionArray.getJSONObject(i));
                                        loggedTransitions.put(aTransition.getName(), aTransition);
                                }
                        }
                }

                if (json.has("unlogged-transitions")) {
                        final JSONArray aTransitionArray = json.getJSONArray("unlogged-transitions");
                        for (int i = 0; i < aTransitionArray.length(); i++) {
                                JSONObject aJSONTransition = aTransitionArray.getJSONObject(i);
                                TransitionType aType = JSONToDataTypeUtil
                                                .getEnum(aJSONTransition, "type", TransitionType.class);
                                // The unlogged section follows the same ENTITY-or-plain rule as
                                // the logged section above, but fills unloggedTransitions.
                                if (aType == TransitionType.ENTITY) {
                                        EntityTransition aTransition =
                                                        new EntityTransition(aTransitionArray.getJSONObject(i));
                                        unloggedTransitions.put(aTransition.getName(), aTransition);
                                } else {
                                        WorkflowTransition aTransition = new WorkflowTransition(
                                                        aTransitionArray.getJSONObject(i));
                                        unloggedTransitions.put(aTransition.getName(), aTransition);

                                }
                        }
                }

                // Views
                if (json.has("views")) {
                        final JSONArray aViewArray = json.getJSONArray("views");
                        for (int i = 0; i < aViewArray.length(); i++) {
                                JSONObject aJSONView = aViewArray.getJSONObject(i);
                                String aViewName = JSONToDataTypeUtil.getString(aJSONView, "name");
                                // An existing view keeps its concrete class, for example
                                // CreateEntityView, and only absorbs the JSON. Only names not seen
                                // yet lead to a new view.
                                if (views.containsKey(aViewName)) {
                                        getView(aViewName).merge(aJSONView);
                                } else {
                                        String anEntityName = JSONToDataTypeUtil.getString(aJSONView, "entity-name");
                                        // A new view with a non-empty "entity-name" becomes a
                                        // generic EntityView, and any other new view becomes a
                                        // plain View. JSON alone therefore never creates the
                                        // specialised entity or system view classes.
                                        if (!StringUtil.isEmptyOrNull(anEntityName)) {
                                                EntityView aView = new EntityView(this, aJSONView);
                                                addView(aView);
                                        } else {
                                                View aView = new View(this, aJSONView);
                                                addView(aView);
                                        }

                                }
                        }
                }
        }

        @DartIgnore
        public static void reload(final InputStream aJSONStream) throws Exception {
                // Reads the whole stream into a string through the platform IO interface, parses
                // it as one JSON object, and rebuilds the shared instance.
                reload(new JSONObject(JavaInterface.getInstance().getIOInterface()
                                .getStreamContent(aJSONStream)));
        }

        public static void reload(final JSONObject aJSON) throws Exception {
                // Clearing the field first is what lets initialize build a new instance, since
                // initialize ignores calls when one already exists. If building throws, the field
                // stays null.
                WORKFLOW = null;
                initialize(aJSON);
        }

        @DartIgnore
        public static void initialize(final InputStream aJSONStream) throws Exception {
                // Reads the stream fully into a string before parsing, so the whole JSON document
                // must fit in memory.
                String aFileContent = JavaInterface.getInstance().getIOInterface()
                                .getStreamContent(aJSONStream);
                initialize(new JSONObject(aFileContent));
        }

        public static void initialize(final JSONObject aJSON) throws Exception {
                // Only the first successful call builds the instance. Later calls do nothing, even
                // with different JSON, until reload clears the field.
                if (WORKFLOW == null) {
                        WORKFLOW = createWorkflow(aJSON);
                        logger.info("Workflow initialized");
                }
        }

        /**
         * Returns a fresh instance built from JSON without storing it in the shared field.
         */
        public static Workflow createWorkflow(final JSONObject aJSON) throws Exception {
                return new Workflow(aJSON);
        }

        /**
         * Returns null until initialize or reload has completed successfully.
         */
        public static Workflow getInstance() {
                return WORKFLOW;
        }

        public MetaModel getMetaModel() {
                return metaModel;
        }

        /**
         * Returns the internal map itself, so callers that modify it change this workflow's views
         * directly.
         */
        public Map<String, View> getViews() {
                return views;
        }

        public Map<String, WorkflowTransition> getLoggedTransitions() {
                return loggedTransitions;
        }

        public Map<String, WorkflowTransition> getUnloggedTransitions() {
                return unloggedTransitions;
        }

        /**
         * Keys by the view's own name, replacing any view already stored under that name.
         */
        private void addView(final View aView) {
                views.put(aView.getName(), aView);
        }

        /**
         * Custom views are only created by callers. Neither constructor adds one, and merge adds
         * only generic View or EntityView objects.
         */
        public CustomView createCustomView(String aName, String aLabel) throws Exception {
                CustomView aView = new CustomView(this, aName, aLabel);
                addView(aView);
                return aView;
        }

        /**
         * Each create*View method builds the view with a back-reference to this workflow, stores
         * it by name, and returns it so callers can configure it further.
         */
        public CreateEntityView createCreateEntityView(final ViewType aViewType,
                        final String anEntityName) throws Exception {
                CreateEntityView aView = new CreateEntityView(this, aViewType, anEntityName);
                addView(aView);
                return aView;
        }

        public DeleteEntityView createDeleteEntityView(final ViewType aViewType,
                        final String anEntityName) throws Exception {
                DeleteEntityView aView = new DeleteEntityView(this, aViewType, anEntityName);
                addView(aView);
                return aView;
        }

        public DisplayEntityView createDisplayEntityView(final ViewType aViewType,
                        final String anEntityName) throws Exception {
                DisplayEntityView aView = new DisplayEntityView(this, aViewType, anEntityName);
                addView(aView);
                return aView;
        }

        public FileDataDetailEntityView createFileDetailEntityView(final ViewType aViewType,
                        final String anEntityName) throws Exception {
                FileDataDetailEntityView aView =
                                new FileDataDetailEntityView(this, aViewType, anEntityName);
                addView(aView);
                return aView;
        }

        public EditEntityView createEditEntityView(final ViewType aViewType, final String anEntityName)
                        throws Exception {
                EditEntityView aView = new EditEntityView(this, aViewType, anEntityName);
                addView(aView);
                return aView;
        }

        public EntityListView createEntityListView(final ViewType aViewType, final String anEntityName)
                        throws Exception {
                EntityListView aView = new EntityListView(this, aViewType, anEntityName);
                addView(aView);
                return aView;
        }

        /**
         * The Dart name keeps this overload distinct from the two-argument createEntityListView.
         * This one builds a list scoped to one relation field of the entity.
         */
        @DartName(name = "createEntityListViewForEntityAndField")
        public EntityListView createEntityListView(final ViewType aViewType, final String anEntityName,
                        String aFieldName) throws Exception {
                EntityListView aView =
                                new EntityListView(this, aViewType, anEntityName, aFieldName);
                addView(aView);
                return aView;
        }

        /**
         * The Dart name separates this from the two-argument create view. This overload builds a
         * create view scoped to a relation field of the entity.
         */
        @DartName(name = "createCreateEntityViewForEntityAndField")
        public CreateEntityView createCreateEntityView(ViewType aViewType, String anEntityName,
                        String aFieldName) throws Exception {
                CreateEntityView aView =
                                new CreateEntityView(this, aViewType, anEntityName, aFieldName);
                addView(aView);
                return aView;
        }


        public WorkflowTransition createUnloggedTransition(InteractionComponentType aComponentType,
                        InteractionPosition aPosition, ButtonKey aKey, String aName,
                        String aDestination) {
                        // The fifth constructor argument is passed as null for every menu
                        // transition built here. The destination names the view the transition
                        // leads to.
                        WorkflowTransition aTransition = new WorkflowTransition(aComponentType, aPosition,
                                        aKey, aName, null, aDestination);
                return addUnloggedTransition(aTransition);
        }

        public WorkflowTransition createLoggedTransition(InteractionComponentType aComponentType,
                        InteractionPosition aPosition, ButtonKey aKey, String aName,
                        String aDestination) {
                // Built the same way as the unlogged version, but stored in loggedTransitions.
                WorkflowTransition aTransition = new WorkflowTransition(aComponentType, aPosition,
                                aKey, aName, null, aDestination);
                return addLoggedTransition(aTransition);
        }

        public EntityListTransition createEntityListTransition(InteractionComponentType aComponentType,
                        InteractionPosition aPosition, ButtonKey aKey, String anEntityName)
                        throws Exception {
                // The transition is built from the entity name alone, and the drawer menus in the
                // constructor pass a null key.
                EntityListTransition aTransition =
                                new EntityListTransition(aComponentType, aPosition, aKey, anEntityName);
                // The cast holds because addLoggedTransition returns the same object it was given.
                return (EntityListTransition) addLoggedTransition(aTransition);
        }

        /**
         * Replaces any logged transition of the same name and returns the argument, so the create
         * methods can return the stored object.
         */
        protected WorkflowTransition addLoggedTransition(final WorkflowTransition aTransition) {
                loggedTransitions.put(aTransition.getName(), aTransition);
                return aTransition;
        }

        protected WorkflowTransition addUnloggedTransition(final WorkflowTransition aTransition) {
                unloggedTransitions.put(aTransition.getName(), aTransition);
                return aTransition;
        }

        /**
         * Returns null for an unknown view identifier.
         */
        public View getView(final String aViewId) {
                return views.get(aViewId);
        }

        /**
         * Returns null, not an empty collection, when no view has this identifier, so callers must
         * check for null.
         */
        public Collection<WorkflowTransition> getTransitions(String aViewId) {
                View aView = views.get(aViewId);
                if (aView != null) {
                        return aView.getTransitions().values();
                }
                return null;

        }

        /**
         * Like getTransitions, this returns null for an unknown view rather than an empty
         * collection.
         */
        public Collection<WorkflowAction> getActions(String aViewId) {
                View aView = views.get(aViewId);
                if (aView != null) {
                        return aView.getActions().values();
                }
                return null;
        }

        /**
         * Merges every view's labels into one sorted map. Views are visited in name order, so on a
         * key clash the later view wins. For example, if views "a" and "b" both emit key k, the
         * value from "b" is kept.
         */
        public Map<String, String> generateLabel(LanguageCode aCode) {
                Map<String, String> aLabelMap = new TreeMap<>();
                for (View aView : getViews().values()) {
                        Map<String, String> aViewLabelMap = aView.generateLabel(aCode);
                        if (!CollectionUtil.isEmptyOrNull(aViewLabelMap)) {
                                aLabelMap.putAll(aViewLabelMap);
                        }
                }
                return aLabelMap;
        }

        @DartIgnore
        public String export() throws Exception {
                final JsonFactory aJsonFactory = new JsonFactory();
                final StringWriter aWriter = new StringWriter();
                // Closing the generator at the end of the try block flushes its buffer into the
                // StringWriter. That is why the writer is read only after the block.
                try (final JsonGenerator aGenerator = aJsonFactory.createGenerator(aWriter)) {
                        aGenerator.writeStartObject();
                        export(aGenerator);
                        aGenerator.writeEndObject();
                }
                return JSONUtil.formatJSON(aWriter.toString());
        }

        @DartIgnore
        public void export(final JsonGenerator aGenerator) throws Exception {
                // Empty transition maps are left out entirely, which merge tolerates because it
                // checks each key with has().
                if (!CollectionUtil.isEmptyOrNull(loggedTransitions)) {
                        aGenerator.writeArrayFieldStart("logged-transitions");
                        for (WorkflowTransition aTransition : loggedTransitions.values()) {
                                aGenerator.writeStartObject();
                                aTransition.export(aGenerator);
                                aGenerator.writeEndObject();
                        }
                        aGenerator.writeEndArray();
                }
                if (!CollectionUtil.isEmptyOrNull(unloggedTransitions)) {
                        aGenerator.writeArrayFieldStart("unlogged-transitions");
                        for (WorkflowTransition aTransition : unloggedTransitions.values()) {
                                aGenerator.writeStartObject();
                                aTransition.export(aGenerator);
                                aGenerator.writeEndObject();
                        }
                        aGenerator.writeEndArray();
                }

                // The views array is always written, even when the map is empty, and each view
                // writes its own fields inside an object opened here.
                aGenerator.writeArrayFieldStart("views");
                for (View aView : views.values()) {
                        aGenerator.writeStartObject();
                        aView.export(aGenerator);
                        aGenerator.writeEndObject();
                }
                aGenerator.writeEndArray();
        }
}
