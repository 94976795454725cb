package com.zenmeren.moviltik.model;

public class PriceRuleFareTable extends BasePriceRuleFareTable {

    /**
     * Reassigned on every construction, so getCurrent returns the latest instance, or null until
     * one is built.
     */
    private static PriceRuleFareTable CURRENT = null;

    // <editor-fold desc="CONSTRUCTOR">
    public PriceRuleFareTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return PriceRuleFareTable
     */
    public static PriceRuleFareTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
