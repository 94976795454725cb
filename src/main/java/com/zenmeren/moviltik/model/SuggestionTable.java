package com.zenmeren.moviltik.model;

public class SuggestionTable extends BaseSuggestionTable {

    /**
     * Null until a SuggestionTable is built; each new instance replaces the previous one.
     */
    private static SuggestionTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public SuggestionTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return SuggestionTable
     */
    public static SuggestionTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
