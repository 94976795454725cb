package com.zenmeren.moviltik.model;

public class SuggestionTypeTable extends BaseSuggestionTypeTable {

    /**
     * Set by every constructor call, so getCurrent returns the latest table, or null before one
     * exists.
     */
    private static SuggestionTypeTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public SuggestionTypeTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return SuggestionTypeTable
     */
    public static SuggestionTypeTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
