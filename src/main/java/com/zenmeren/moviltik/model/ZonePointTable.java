/*
 * Stores the last constructed instance statically so callers reach it through getCurrent().
 */
package com.zenmeren.moviltik.model;

public class ZonePointTable extends BaseZonePointTable
{

    private static ZonePointTable CURRENT;
    public static ZonePointTable getCurrent(){return CURRENT;}

    public ZonePointTable()
    {
        super();
        CURRENT = this;
    }


}
