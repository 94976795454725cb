/*
 * Connector type table whose constructor makes it the instance returned by the static
 * getCurrent(), which is null until then.
 */
package com.zenmeren.moviltik.model;

public class ConnectorTypeTable extends BaseConnectorTypeTable {

    private static ConnectorTypeTable CURRENT;

    public static ConnectorTypeTable getCurrent() {
        return CURRENT;
    }

    public ConnectorTypeTable() {
        CURRENT = this;
    }

}
