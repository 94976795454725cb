/*
 * Phases type table whose constructor makes it the instance getCurrent() returns.
 */
package com.zenmeren.moviltik.model;

public class PhasesTypeTable extends BasePhasesTypeTable {

    private static PhasesTypeTable CURRENT;

    public static PhasesTypeTable getCurrent() {
        return CURRENT;
    }

    public PhasesTypeTable() {
        CURRENT = this;
    }

}
