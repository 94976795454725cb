/*
 * Park time type table whose constructor makes it the instance getCurrent() returns.
 */
package com.zenmeren.moviltik.model;

public class ParkTimeTypeTable extends BaseParkTimeTypeTable {

    private static ParkTimeTypeTable CURRENT;

    public static ParkTimeTypeTable getCurrent() {
        return CURRENT;
    }

    public ParkTimeTypeTable() {
        CURRENT = this;
    }

}
