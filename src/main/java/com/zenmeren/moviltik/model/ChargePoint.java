/*
 * Builds a charging location from server JSON, including its sockets and image paths, and answers
 * map and availability questions about it. Sockets and images become lists of ChargePointSocket
 * and ChargePointImage only when the JSON arrays are present and non-empty; otherwise those fields
 * keep their inherited value. Point-level availability comes from the socket status object through
 * SocketStatus.Status.fromId.
 */
package com.zenmeren.moviltik.model;

import android.location.Location;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChargePoint extends BaseChargePoint {

    public ChargePoint() {

    }

    /**
     * Null JSON leaves all fields unset. Missing strings default to empty, coordinates to 0 and id
     * to -1, and the public type and socket status objects are created even when their keys are
     * missing.
     */
    public ChargePoint(JSONObject chargePointJson) {
        if (chargePointJson == null)
            return;

        setOid(chargePointJson.optLong("id", -1));
        setName(chargePointJson.optString("name", ""));
        setLocationLatitude(chargePointJson.optDouble("location_latitude", 0));
        setLocationLongitude(chargePointJson.optDouble("location_longitude", 0));
        setSiteSerial(chargePointJson.optString("site_serial", ""));
        setAddress(chargePointJson.optString("address", ""));
        setCity(chargePointJson.optString("city", ""));
        setPostalCode(chargePointJson.optString("postalCode", ""));
        setTimetableDescription(chargePointJson.optString("timetable", ""));
        setPublicType(new PublicType(chargePointJson.optJSONObject("public_type")));
        setSocketStatus(new SocketStatus(chargePointJson.optJSONObject("socket_status")));
        setChargeRateDescription(chargePointJson.optString("charge_rate_description", ""));

        JSONArray sockets = chargePointJson.optJSONArray("sockets");
        if (sockets != null && sockets.length() > 0) {
            ArrayList<ChargePointSocket> chargePointSockets = new ArrayList<>();
            // Every array entry becomes a socket. An entry that is not an object yields a null
            // JSON object, which produces an empty socket rather than being skipped.
            for (int i = 0; i < sockets.length(); i++) {
                chargePointSockets.add(new ChargePointSocket(sockets.optJSONObject(i)));
            }
            setSockets(chargePointSockets);
        }

        JSONArray images = chargePointJson.optJSONArray("images");
        if (images != null && images.length() > 0) {
            ArrayList<ChargePointImage> chargePointImages = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                ChargePointImage chargePointImage = new ChargePointImage();
                // Images arrive as plain path strings, not objects; a missing entry becomes an
                // empty path.
                String imagePath = images.optString(i, "");
                chargePointImage.setImage(imagePath);
                chargePointImages.add(chargePointImage);
            }
            setChargePointImages(chargePointImages);
        }
    }

    /**
     * Returns one image per socket, in socket order; a socket without a connector type contributes
     * an empty string.
     */
    public ArrayList<String> getConnectorTypesImages() {
        ArrayList<String> connectorTypesImages = new ArrayList<>();
        for (ChargePointSocket socket : getSockets()) {
            connectorTypesImages.add(socket.getConnectorTypeImage());
        }
        return connectorTypesImages;
    }

    /**
     * The provider name is a fixed label, and only latitude and longitude are set on the returned
     * Location.
     */
    public Location getMapsLocation() {
        Location location = new Location("network");
        location.setLatitude(getLocationLatitude());
        location.setLongitude(getLocationLongitude());
        return location;
    }

    /**
     * A missing status object counts as UNAVAILABLE.
     */
    public SocketStatus.Status getSocketAvailability() {
        SocketStatus socketStatus = getSocketStatus();
        if (socketStatus != null) {
            return SocketStatus.Status.fromId(socketStatus.getOid());
        }
        return SocketStatus.Status.UNAVAILABLE;
    }

    /**
     * Only AVAILABLE counts here, whereas ChargePointSocket.isAvailable accepts any status except
     * UNAVAILABLE.
     */
    public boolean isAvailable() {
        return getSocketAvailability() == SocketStatus.Status.AVAILABLE;
    }
}
