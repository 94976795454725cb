/*
 * Database class that adds no members to its base class.
 */
package com.zenmeren.moviltik.model;

public class MoviltikDatabase extends BaseMoviltikDatabase {

}
