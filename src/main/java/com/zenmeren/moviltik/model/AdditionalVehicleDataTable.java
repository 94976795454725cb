/*
 * Table that keeps its most recently constructed instance statically, returned by getCurrent and
 * null until one exists.
 */
package com.zenmeren.moviltik.model;

public class AdditionalVehicleDataTable extends BaseAdditionalVehicleDataTable {

    private static AdditionalVehicleDataTable CURRENT;
    public static AdditionalVehicleDataTable getCurrent() { return CURRENT; }

    public AdditionalVehicleDataTable() {
        super();
        CURRENT = this;
    }
}
