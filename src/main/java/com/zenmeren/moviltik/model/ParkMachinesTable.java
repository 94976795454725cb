/*
 * Park machines table whose constructor makes it the instance getCurrent() returns.
 */
package com.zenmeren.moviltik.model;

public class ParkMachinesTable extends BaseParkMachinesTable {

    private static ParkMachinesTable CURRENT;

    public static ParkMachinesTable getCurrent() {
        return CURRENT;
    }

    public ParkMachinesTable() {
        CURRENT = this;
    }

}
