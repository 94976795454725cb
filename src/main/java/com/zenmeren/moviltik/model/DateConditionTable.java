/*
 * Date condition table whose constructor makes it the instance that getCurrent() returns, null
 * before.
 */
package com.zenmeren.moviltik.model;

public class DateConditionTable extends BaseDateConditionTable {

    private static DateConditionTable CURRENT;

    public static DateConditionTable getCurrent() {
        return CURRENT;
    }

    public DateConditionTable() {
        CURRENT = this;
    }

}
