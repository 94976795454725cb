/*
 * Stores the last constructed instance statically; getCurrent() returns null until a table is
 * built.
 */
package com.zenmeren.moviltik.model;

public class ZoneTypeFareTable extends BaseZoneTypeFareTable
{

    private static ZoneTypeFareTable CURRENT;
    public static ZoneTypeFareTable getCurrent(){return CURRENT;}

    public ZoneTypeFareTable()
    {
        super();
        CURRENT = this;
    }


}
