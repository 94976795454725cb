/*
 * Holiday row that adds no members to its base class.
 */
package com.zenmeren.moviltik.model;

public class Holiday extends BaseHoliday {
}
