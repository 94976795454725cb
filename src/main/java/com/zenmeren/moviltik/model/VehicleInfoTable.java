/*
 * Stores the last constructed instance statically so callers reach it through getCurrent().
 */
package com.zenmeren.moviltik.model;

public class VehicleInfoTable extends BaseVehicleInfoTable
{

    private static VehicleInfoTable CURRENT;
    public static VehicleInfoTable getCurrent(){return CURRENT;}

    public VehicleInfoTable()
    {
        super();
        CURRENT = this;
    }


}
