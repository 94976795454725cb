package com.zenmeren.moviltik.model;

public class PriceRuleDateConditionTable extends BasePriceRuleDateConditionTable {

    /**
     * Overwritten by each constructor call, so getCurrent returns the newest table, or null before
     * any exists.
     */
    private static PriceRuleDateConditionTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public PriceRuleDateConditionTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return PriceRuleDateConditionTable
     */
    public static PriceRuleDateConditionTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
