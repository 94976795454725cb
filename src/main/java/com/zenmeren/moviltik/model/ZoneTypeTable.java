/*
 * Stores the last constructed instance statically so callers reach it through getCurrent().
 */
package com.zenmeren.moviltik.model;

public class ZoneTypeTable extends BaseZoneTypeTable
{

    private static ZoneTypeTable CURRENT;
    public static ZoneTypeTable getCurrent(){return CURRENT;}

    public ZoneTypeTable()
    {
        super();
        CURRENT = this;
    }


}
