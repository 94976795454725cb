package com.zenmeren.mdf;

/**
 * The type a column is declared with in SQLite.
 */
public enum SqliteDatabaseColumnType {
	Bool("BOOLEAN"),
	Char("CHAR"),
	Double("DOUBLE"),
	Float("FLOAT"),
	Integer("INTEGER"),
	Text("TEXT"),
	Varchar("VARCHAR");

	final String sqlName;

	SqliteDatabaseColumnType(String sqlName) {
		this.sqlName = sqlName;
	}
}
