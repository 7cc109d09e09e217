package com.taldevia.applicationworkflow.view.entity.single.edit;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.SingleEntityView;

/**
 * Edit mode for single entity.
 */
public class EditEntityView extends SingleEntityView {

	private static final long serialVersionUID = 1L;

	//------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------

	/**
	 * Create a new single view in edit mode for entity
	 * @param aWorkflow Workflow
	 * @param aType View type
	 * @param aName Entity name
	 * @throws Exception Exception
	 */
	public EditEntityView(final Workflow aWorkflow,
						  final ViewType aType ,
						  final String aName) throws Exception  {

		// EDIT puts the parent in edit mode. The validate action is added only after the parent
		// constructor has returned.
		super( aWorkflow, aType, EntityViewType.EDIT, aName );
		this.createExpectedParameter(PARAMETER_ENTITYID);

		createValidateAction();
	}

	//------------------------------------------------------------
	// Public - Component
	//------------------------------------------------------------

	/**
	 * Create the back action
	 * @return New action
	 */
	@Override
	public WorkflowAction createBackAction() {
		// In edit mode, going back uses the cancel action instead of a plain back action.
		return createCancelAction();
	}

}
