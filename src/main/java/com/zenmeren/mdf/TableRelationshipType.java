/*
 * The cardinality of a TableRelationship, as given to its setType.
 */
package com.zenmeren.mdf;

public enum TableRelationshipType {
	OneToOne,
	OneToMany,
	ManyToOne
}
