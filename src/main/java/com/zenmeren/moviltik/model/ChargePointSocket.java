/*
 * Builds one charging socket from server JSON and exposes its connector image and name, its
 * availability, and its ratings as whole numbers. Status, connector, socket and phase types come
 * from nested objects, each created even when its JSON key is missing.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class ChargePointSocket extends BaseChargePointSocket {
    public ChargePointSocket() {
    }

    public ChargePointSocket(JSONObject chargePointSocketJson) {
        if (chargePointSocketJson == null)
            return;

        setOid(chargePointSocketJson.optLong("id", -1));
        setSocketId(chargePointSocketJson.optString("socket_id", ""));
        setPower((float) chargePointSocketJson.optDouble("power", 0));
        setVolts((float) chargePointSocketJson.optDouble("volts", 0));
        // Defaults to true when the key is absent.
        setPayForUse(chargePointSocketJson.optBoolean("pay_for_user", true));
        setRateDescription(chargePointSocketJson.optString("rate", ""));
        setSocketStatus(new SocketStatus(chargePointSocketJson.optJSONObject("socket_status")));
        setConnectorType(new ConnectorType(chargePointSocketJson.optJSONObject("connector_type")));
        setSocketType(new SocketType(chargePointSocketJson.optJSONObject("socket_type")));
        setPhasesType(new PhasesType(chargePointSocketJson.optJSONObject("phase_type")));
        setName(chargePointSocketJson.optString("name", ""));
    }

    public String getConnectorTypeImage() {
        ConnectorType connectorType = getConnectorType();
        return connectorType != null ? connectorType.getSelectedImage() : "";
    }

    public String getConnectorTypeName() {
        ConnectorType connectorType = getConnectorType();
        return connectorType != null ? connectorType.getName() : "";
    }

    /**
     * Copies this socket's status name into the enum constant's mName. Enum constants are shared,
     * so the name read through a constant is the one set by the latest call on any socket.
     */
    public SocketStatus.Status getSocketAvailability() {
        SocketStatus socketStatus = getSocketStatus();
        if (socketStatus != null){
            SocketStatus.Status status = SocketStatus.Status.fromId(socketStatus.getOid());
            status.mName =  socketStatus.getName();
            return status;
        }
        return SocketStatus.Status.UNAVAILABLE;
    }

    /**
     * Any status other than UNAVAILABLE counts as available.
     */
    public boolean isAvailable() {
        return getSocketAvailability() != SocketStatus.Status.UNAVAILABLE;
    }

    /**
     * intValue truncates, so 229.9 volts gives 229.
     */
    public int getVoltsInt() {
        return getVolts().intValue();
    }

    public int getPowerInt() {
        return getPower().intValue();
    }
}
