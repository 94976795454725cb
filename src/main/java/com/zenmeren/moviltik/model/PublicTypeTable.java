package com.zenmeren.moviltik.model;

public class PublicTypeTable extends BasePublicTypeTable {

    /**
     * Holds the last constructed table; getCurrent is null before the first constructor call.
     */
    private static PublicTypeTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public PublicTypeTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return PublicTypeTable
     */
    public static PublicTypeTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
