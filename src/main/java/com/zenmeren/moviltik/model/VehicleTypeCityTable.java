/*
 * Stores the last constructed instance statically; getCurrent() returns null until a table is
 * built.
 */
package com.zenmeren.moviltik.model;

public class VehicleTypeCityTable extends BaseVehicleTypeCityTable
{

    private static VehicleTypeCityTable CURRENT;
    public static VehicleTypeCityTable getCurrent(){return CURRENT;}

    public VehicleTypeCityTable()
    {
        super();
        CURRENT = this;
    }


}
