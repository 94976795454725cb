/*
 * Phases type row that can be built from JSON: the JSON constructor fills the fields, links to an
 * existing row and then saves.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class PhasesType extends BasePhasesType {

    public PhasesType() {

    }

    public PhasesType( JSONObject oJsonPhasesType ) {
        // A null object skips filling, linking and saving.
        if( oJsonPhasesType == null ) {
            return;
        }

        // Missing keys fall back to id -1 and to empty strings for the name and both images.
        setOid( oJsonPhasesType.optLong( "id", -1 ) );
        setName( oJsonPhasesType.optString( "name", "" ) );
        setUnselectedImage( oJsonPhasesType.optString( "unselected_image", "" ) );
        setSelectedImage( oJsonPhasesType.optString( "selected_image", "" ) );

        // We try to link a phases type if exists
        linkIfExists();
        save();

    }
}
