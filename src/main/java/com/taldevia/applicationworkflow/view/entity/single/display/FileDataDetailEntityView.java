/*
 * Builds a view fixed to EntityViewType.FILEDETAIL that creates no actions of its own and declares
 * two expected parameters when it is built.
 */
package com.taldevia.applicationworkflow.view.entity.single.display;

import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.applicationworkflow.interaction.transition.entity.EntityViewType;
import com.taldevia.applicationworkflow.view.ViewType;
import com.taldevia.applicationworkflow.view.entity.single.SingleEntityView;

public class FileDataDetailEntityView extends SingleEntityView {
	private static final long serialVersionUID = 1L;
	
	public FileDataDetailEntityView(Workflow aWorkflow,ViewType aViewType,final String anEntityName) throws Exception {
		super(aWorkflow,aViewType,EntityViewType.FILEDETAIL,anEntityName);
		// It needs both the entity id and a field name, unlike the create and delete views, which
		// expect only the id.
		this.createExpectedParameter(PARAMETER_ENTITYID);
		this.createExpectedParameter(PARAMETER_FIELDNAME);
	}
}
