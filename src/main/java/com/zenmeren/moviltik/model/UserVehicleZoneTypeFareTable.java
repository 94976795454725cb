/*
 * Stores the most recently constructed instance statically for getCurrent(), which returns null
 * until one is built.
 */
package com.zenmeren.moviltik.model;

public class UserVehicleZoneTypeFareTable extends BaseUserVehicleZoneTypeFareTable
{

    private static UserVehicleZoneTypeFareTable CURRENT;
    public static UserVehicleZoneTypeFareTable getCurrent(){return CURRENT;}

    public UserVehicleZoneTypeFareTable()
    {
        super();
        CURRENT = this;
    }


}
