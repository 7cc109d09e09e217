/*
 * Jackson serializer for Workflow. It wraps the fields that Workflow.export writes inside one JSON
 * object.
 */
package com.taldevia.applicationworkflow.serialization.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.taldevia.applicationworkflow.Workflow;
import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.io.IOException;

@DartIgnore
public class WorkflowJsonSerializer extends JsonSerializer<Workflow> {

	@Override
	public void serialize(final Workflow aWorkflow, final JsonGenerator aGenerator, final SerializerProvider aSerializerProvider) throws IOException {
		try {
			// The object is opened and closed here because export only writes fields into the
			// current object.
			aGenerator.writeStartObject();
			aWorkflow.export(aGenerator);
			aGenerator.writeEndObject();
		}
		catch(Exception error) {
			// Jackson's serialize may throw only IOException, so any failure from export is
			// wrapped, with the original kept as the cause.
			throw new IOException(error);
		}
	}
}
