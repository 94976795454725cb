/*
 * Entity built either empty or from a JSON object; the JSON form copies id and name, then calls
 * linkIfExists and save.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class SocketType extends BaseSocketType {

    // <editor-fold desc="CONSTRUCTOR">
    public SocketType() {
        super();
    }

    public SocketType(JSONObject object) {
        if (object == null) return;
        setOid(object.optLong("id", -1));
        setName(object.optString("name", ""));
        linkIfExists();
        save();
    }
    // </editor-fold>
}
