/*
 * Underground parking help image table whose constructor makes it the instance returned by
 * getCurrent(), null until one is built.
 */
package com.zenmeren.moviltik.model;

public class HelpImageUndergroundParkingTable extends BaseHelpImageUndergroundParkingTable {

    private static HelpImageUndergroundParkingTable CURRENT;

    public static HelpImageUndergroundParkingTable getCurrent() {
        return CURRENT;
    }

    public HelpImageUndergroundParkingTable() {
        CURRENT = this;
    }
}
