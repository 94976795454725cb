/*
 * Holiday table kept as the static current instance, null until constructed.
 */
package com.zenmeren.moviltik.model;

public class HolidayTable extends BaseHolidayTable {

    private static HolidayTable CURRENT;

    public static HolidayTable getCurrent() {
        return CURRENT;
    }

    public HolidayTable() {
        CURRENT = this;
    }

}
