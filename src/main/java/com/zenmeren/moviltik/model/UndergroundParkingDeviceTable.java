package com.zenmeren.moviltik.model;

public class UndergroundParkingDeviceTable extends BaseUndergroundParkingDeviceTable {

    /**
     * Overwritten by each constructor call, so getCurrent returns the newest table, or null before
     * any exists.
     */
    private static UndergroundParkingDeviceTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public UndergroundParkingDeviceTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return UndergroundParkingDeviceTable
     */
    public static UndergroundParkingDeviceTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
