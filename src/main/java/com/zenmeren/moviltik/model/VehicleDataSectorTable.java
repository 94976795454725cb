/*
 * Stores the most recently constructed instance statically for getCurrent(), which returns null
 * before any exists.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataSectorTable extends BaseVehicleDataSectorTable
{

    private static VehicleDataSectorTable CURRENT;
    public static VehicleDataSectorTable getCurrent(){return CURRENT;}

    public VehicleDataSectorTable()
    {
        super();
        CURRENT = this;
    }


}
