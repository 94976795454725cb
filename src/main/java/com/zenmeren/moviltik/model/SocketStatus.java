/*
 * Socket status entity filled from a JSON object with id, name and map icon, plus a Status enum
 * that ties each numeric status id to a text resource and a background shape resource.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.R;

import org.json.JSONObject;

public class SocketStatus extends BaseSocketStatus {

    // <editor-fold desc="CONSTRUCTOR">
    public SocketStatus() {
        super();
    }

    public SocketStatus(JSONObject object) {
        // A null object leaves every field unset and skips linkIfExists and save.
        if (object == null) return;
        setOid(object.optLong("id", -1));
        setName(object.optString("name", ""));
        setMapIcon(object.optString("map_icon", ""));
        linkIfExists();
        save();
    }
    // </editor-fold>

    // <editor-fold desc="INNER CLASSES AND ENUMS">
    public enum Status {

        AVAILABLE(1, R.string.TR_DISPONIBLE, R.drawable.bg_shape_rectangle_full_rounded_green),
        CHARGING(2, R.string.TR_CARGANDO, R.drawable.bg_shape_rectangle_full_rounded_yellow),
        UNAVAILABLE(3, R.string.TR_NO_DISPONIBLE, R.drawable.bg_shape_rectangle_full_rounded_red),
        RESERVED(4, R.string.TR_TU_RESERVA, R.drawable.bg_shape_rectangle_full_rounded_blue);

        public long mId;
        public String mName;
        public int mTr_text;
        public int mBg_shape;

        Status(long id, int tr_text, int bg_shape) {
            mId = id;
            mTr_text = tr_text;
            mBg_shape = bg_shape;
        }

        /**
         * Linear scan over values(); an id with no match, such as 7, falls back to UNAVAILABLE
         * rather than returning null.
         */
        public static Status fromId(long id) {
            for(Status stat : Status.values()) {
                if (stat.mId == id) return stat;
            }

            return Status.UNAVAILABLE;
        }
    }
    // </editor-fold>
}
