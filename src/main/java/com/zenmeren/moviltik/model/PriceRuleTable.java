package com.zenmeren.moviltik.model;

public class PriceRuleTable extends BasePriceRuleTable {

    /**
     * Null until a PriceRuleTable is constructed; each later construction replaces the previous
     * one.
     */
    private static PriceRuleTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public PriceRuleTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return PriceRuleTable
     */
    public static PriceRuleTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
