/*
 * Holiday city table whose constructor makes it the instance getCurrent() returns.
 */
package com.zenmeren.moviltik.model;

public class HolidayCityTable extends BaseHolidayCityTable {

    private static HolidayCityTable CURRENT;

    public static HolidayCityTable getCurrent() {
        return CURRENT;
    }

    public HolidayCityTable() {
        CURRENT = this;
    }

}
