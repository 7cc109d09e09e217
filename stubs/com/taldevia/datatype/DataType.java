// Stand-in for the maker's library: the data types of typed meta model fields.
package com.taldevia.datatype;

public enum DataType {
	STRING, FILEDATA;
}
