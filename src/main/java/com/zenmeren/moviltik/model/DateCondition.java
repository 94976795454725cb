/*
 * Date condition row that adds no members to its base class.
 */
package com.zenmeren.moviltik.model;

public class DateCondition extends BaseDateCondition {

}
