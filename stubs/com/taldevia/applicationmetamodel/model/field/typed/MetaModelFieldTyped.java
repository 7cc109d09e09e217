// Stand-in for the maker's library: a field holding a value of one data type.
package com.taldevia.applicationmetamodel.model.field.typed;

import com.taldevia.applicationmetamodel.model.field.MetaModelField;
import com.taldevia.datatype.DataType;

public class MetaModelFieldTyped extends MetaModelField {
	private static final long serialVersionUID = 1L;

	private final DataType dataType;

	public MetaModelFieldTyped(final String aName, final DataType aDataType) {
		super(aName);
		dataType = aDataType;
	}

	public DataType getDataType() {
		return dataType;
	}
}
