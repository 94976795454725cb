/*
 * Each construction overwrites the static instance that getCurrent() returns; before the first
 * one, getCurrent() yields null.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataVehicleDataSectorTable extends BaseVehicleDataVehicleDataSectorTable
{

    private static VehicleDataVehicleDataSectorTable CURRENT;
    public static VehicleDataVehicleDataSectorTable getCurrent(){return CURRENT;}

    public VehicleDataVehicleDataSectorTable()
    {
        super();
        CURRENT = this;
    }


}
