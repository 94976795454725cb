/*
 * Connector type row that can be built from JSON: the JSON constructor fills the fields, links to
 * an existing row and then saves.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class ConnectorType extends BaseConnectorType {

    public ConnectorType() {

    }

    public ConnectorType( JSONObject oJsonConnectorType ) {
        // A null object skips filling, linking and saving alike.
        if( oJsonConnectorType == null ) {
            return;
        }

        // Missing keys fall back to id -1 and to empty strings.
        setOid( oJsonConnectorType.optLong( "id", -1 ) );
        setName( oJsonConnectorType.optString( "name", "" ) );
        setUnselectedImage( oJsonConnectorType.optString( "unselected_image", "" ) );
        setSelectedImage( oJsonConnectorType.optString( "selected_image", "" ) );

        // We try to link a connector type if exists
        linkIfExists();
        save();

    }
}
