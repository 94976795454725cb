package com.zenmeren.moviltik.model;

public class SocketTypeTable extends BaseSocketTypeTable {

    /**
     * Holds the most recently constructed table; it is null before any construction.
     */
    private static SocketTypeTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public SocketTypeTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return SocketTypeTable
     */
    public static SocketTypeTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
