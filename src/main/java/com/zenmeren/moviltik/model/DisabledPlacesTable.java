/*
 * Disabled places table whose constructor makes it the instance that getCurrent() returns, null
 * before.
 */
package com.zenmeren.moviltik.model;

public class DisabledPlacesTable extends BaseDisabledPlacesTable {

    private static DisabledPlacesTable CURRENT;

    public static DisabledPlacesTable getCurrent() {
        return CURRENT;
    }

    public DisabledPlacesTable() {
        CURRENT = this;
    }

}
