/*
 * Each construction overwrites the static instance that getCurrent() returns, so the newest table
 * is always the shared one.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataSectorZoneTable extends BaseVehicleDataSectorZoneTable
{

    private static VehicleDataSectorZoneTable CURRENT;
    public static VehicleDataSectorZoneTable getCurrent(){return CURRENT;}

    public VehicleDataSectorZoneTable()
    {
        super();
        CURRENT = this;
    }


}
