/*
 * Runs the same round trip the tests check. The workflow generated from the meta model leaves as
 * text, then comes back through the stream loader, so the printed labels come from the loaded copy
 * and not from the one built in code. The lines relation is child-multiple, so line is not a root
 * entity.
 */
import com.taldevia.applicationmetamodel.model.MetaModel;
import com.taldevia.applicationmetamodel.model.entity.MetaModelEntity;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.applicationmetamodel.model.field.relation.MetaModelFieldRelation;
import com.taldevia.applicationmetamodel.model.field.typed.MetaModelFieldTyped;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.datatype.DataType;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds the workflow of a small meta model, prints it as JSON, loads that JSON back and prints
 * the labels of the loaded workflow.
 */
public class WorkflowExample {
	public static void main(final String[] args) throws Exception {
		final MetaModel aMetaModel = new MetaModel(
				new MetaModelEntity("user", "User", "Users", new MetaModelFieldTyped("login", DataType.STRING)),
				new MetaModelEntity("invoice", "Invoice", "Invoices",
						new MetaModelFieldTyped("scan", DataType.FILEDATA),
						new MetaModelFieldRelation("lines", "line", true)),
				new MetaModelEntity("line", "Line", "Lines", new MetaModelFieldTyped("label", DataType.STRING)));

		final String aJSON = new Workflow(aMetaModel).export();
		System.out.println(aJSON);

		// getInstance on the next line reads the shared instance that this call sets up, so the
		// order of the two lines matters. The text is encoded as UTF-8 bytes for the stream.
		Workflow.initialize(new ByteArrayInputStream(aJSON.getBytes(StandardCharsets.UTF_8)));
		System.out.println(Workflow.getInstance().generateLabel(LanguageCode.EN));
	}
}
