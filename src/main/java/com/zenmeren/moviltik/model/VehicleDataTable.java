/*
 * Stores the last constructed instance statically so callers reach it through getCurrent().
 */
package com.zenmeren.moviltik.model;

public class VehicleDataTable extends BaseVehicleDataTable
{

    private static VehicleDataTable CURRENT;
    public static VehicleDataTable getCurrent(){return CURRENT;}

    public VehicleDataTable()
    {
        super();
        CURRENT = this;
    }


}
