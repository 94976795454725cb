/*
 * Stores the latest constructed instance statically for access through getCurrent().
 */
package com.zenmeren.moviltik.model;

public class ZoneTable extends BaseZoneTable
{

    private static ZoneTable CURRENT;
    public static ZoneTable getCurrent(){return CURRENT;}

    public ZoneTable()
    {
        super();
        CURRENT = this;
    }


}
