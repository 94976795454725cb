/*
 * Street parking ticket that adjusts base values for display and storage: place name, commission
 * and the fechamod value after each save.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.QueryResult;

public class UserParkTicket extends BaseUserParkTicket implements ParkingTicket {

    @Override
    public String getPlace() {
        String zoneName = getZoneName();
        // A zone name stored as the text "null" is treated like a missing one.
        return zoneName == null || zoneName.equals("null") ? "" : zoneName;
    }

    @Override
    public QueryResult save() {
        final QueryResult queryResult = super.save();
        setFechamod(null);
        return queryResult;
    }

    @Override
    public Float getCommission() {
        Float commission = super.getCommission();
        // A zero commission is reported as null; for example 0.0 gives null while 1.5 stays 1.5.
        return commission != null && 0 == commission ? null : commission;
    }
}
