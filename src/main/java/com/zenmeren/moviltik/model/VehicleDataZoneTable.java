/*
 * Stores the last constructed instance statically; getCurrent() returns null until a table is
 * built.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataZoneTable extends BaseVehicleDataZoneTable
{

    private static VehicleDataZoneTable CURRENT;
    public static VehicleDataZoneTable getCurrent(){return CURRENT;}

    public VehicleDataZoneTable()
    {
        super();
        CURRENT = this;
    }


}
