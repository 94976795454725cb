/*
 * Charge status entry read from server JSON, holding only an id and a name.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class ChargeStatus extends BaseChargeStatus {

    public ChargeStatus() {
    }

    /**
     * Unlike the other JSON constructors here, this one also calls the inherited linkIfExists and
     * save once the id and name are set.
     */
    public ChargeStatus(JSONObject chargeStatusJson) {
        if (chargeStatusJson == null)
            return;

        setOid(chargeStatusJson.optLong("id", -1));
        setName(chargeStatusJson.optString("name", ""));

        linkIfExists();
        save();
    }
}
