package com.zenmeren.moviltik.model;

public class SocketStatusTable extends BaseSocketStatusTable {

    /**
     * Null until constructed; each constructor call replaces it with the newest instance.
     */
    private static SocketStatusTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public SocketStatusTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return SocketStatusTable
     */
    public static SocketStatusTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
