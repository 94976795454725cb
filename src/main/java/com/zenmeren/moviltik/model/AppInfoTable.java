/*
 * Table of app info rows; the latest constructed instance is reachable statically.
 */
package com.zenmeren.moviltik.model;

import java.util.ArrayList;

public class AppInfoTable extends BaseAppInfoTable {

    private static AppInfoTable CURRENT;
    public static AppInfoTable getCurrent() { return CURRENT; }

    public AppInfoTable() {
        super();
        CURRENT = this;
    }

    /**
     * Returns the first row from findAll, or a new AppInfo when there are none; an AppInfoTable
     * must have been constructed first, since getCurrent is otherwise null.
     */
    public static AppInfo getAppInfo() {
        ArrayList<AppInfo> list = getCurrent().findAll();
        if (list.isEmpty())
            return new AppInfo();
        return list.get(0);
    }
}
