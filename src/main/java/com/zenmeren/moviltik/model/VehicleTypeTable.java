/*
 * Stores the last constructed instance statically so callers reach it through getCurrent().
 */
package com.zenmeren.moviltik.model;

public class VehicleTypeTable extends BaseVehicleTypeTable
{

    private static VehicleTypeTable CURRENT;
    public static VehicleTypeTable getCurrent(){return CURRENT;}

    public VehicleTypeTable()
    {
        super();
        CURRENT = this;
    }


}
