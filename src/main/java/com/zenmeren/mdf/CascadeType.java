package com.zenmeren.mdf;

/**
 * What deleting a row on the primary-key side of a relationship does to the rows that refer to it.
 */
public enum CascadeType {
	CascadeTypeSoftDelete
}
