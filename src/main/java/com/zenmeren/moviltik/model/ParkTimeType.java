/*
 * Park time type row that adds no members to its base class.
 */
package com.zenmeren.moviltik.model;

public class ParkTimeType extends BaseParkTimeType {

}
