/*
 * Country table kept as the static current instance, null until constructed.
 */
package com.zenmeren.moviltik.model;

public class CountryTable extends BaseCountryTable {

    private static CountryTable CURRENT;

    public static CountryTable getCurrent() {
        return CURRENT;
    }

    public CountryTable() {
        CURRENT = this;
    }

}
