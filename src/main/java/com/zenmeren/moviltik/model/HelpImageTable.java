/*
 * Help image table whose constructor makes it the instance getCurrent() returns.
 */
package com.zenmeren.moviltik.model;

public class HelpImageTable extends BaseHelpImageTable {

    private static HelpImageTable CURRENT;

    public static HelpImageTable getCurrent() {
        return CURRENT;
    }

    public HelpImageTable() {
        CURRENT = this;
    }
}
