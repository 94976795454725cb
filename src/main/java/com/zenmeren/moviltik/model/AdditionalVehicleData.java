/*
 * Vehicle data record whose save defers entirely to the base class.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.QueryResult;

public class AdditionalVehicleData extends BaseAdditionalVehicleData {

    @Override
    public QueryResult save() {
        return super.save();
    }
}
