/*
 * Subclass of BaseUndergroundParkingDevice whose only constructor just calls the superclass one.
 */
package com.zenmeren.moviltik.model;

public class UndergroundParkingDevice extends BaseUndergroundParkingDevice {

    // <editor-fold desc="CONSTRUCTOR">
    public UndergroundParkingDevice() {
        super();
    }
    // </editor-fold>
}
