/*
 * Builds a charge record from server JSON and derives display values from it: status, elapsed
 * time, scaled meter total, address and a start-to-end time range. The JSON constructor fills
 * inherited fields through setters. It turns second-based timestamps into Date objects and nests
 * charge point, socket, vehicle and status objects, and the other methods read those fields back.
 * Numeric status ids map to the nested Status enum, which pairs each id with a text resource and a
 * color resource.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.StaticResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Charge extends BaseCharge {

    /**
     * Per-instance day/month/two-digit-year format in the device locale, used for both ends of
     * getChargeTimeRange.
     */
    private final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    /**
     * Maps the numeric status id from the server to a display text resource and a text color
     * resource; AVAILABLE uses the same text and color as UNKNOWN.
     */
    public enum Status {
        UNKNOWN(0, R.string.TR_SIN_CARGA, R.color.black_000000),
        AVAILABLE(1, R.string.TR_SIN_CARGA, R.color.black_000000),
        CHARGING(2, R.string.TR_CARGANDO, R.color.app_primary_color),
        COMPLETED(3, R.string.TR_CARGA_COMPLETADA, R.color.app_primary_color),
        PREPARING(5, R.string.TR_PREPARANDO_CARGA, R.color.app_primary_color),
        CANCELED(6, R.string.TR_CARGA_CANCELADA, R.color.red_E93632);

        public int mChargeStatusId;
        public int mTr_text;
        public int mTextColor;

        Status(int chargeStatusId, int tr_text, int textColor) {
            mChargeStatusId = chargeStatusId;
            mTr_text = tr_text;
            mTextColor = textColor;
        }

        /**
         * Scans the constants in declaration order. An id with no constant, such as 4 or -1,
         * returns UNKNOWN rather than null, so callers can compare the result directly.
         */
        public static Status fromId(long charge_status_id) {
            Status statuses[] = Status.values();
            for (int i = 0; i < statuses.length; i++) {
                if (statuses[i].mChargeStatusId == charge_status_id) {
                    return statuses[i];
                }
            }
            return UNKNOWN;
        }
    }

    public Charge() {
    }

    /**
     * A null argument leaves every field unset. Missing keys fall back to defaults: id -1, numbers
     * 0, and timestamp 0, which becomes the epoch Date. Nested objects are always created, even
     * when their key is missing.
     */
    public Charge(JSONObject chargeJson) {
        if (chargeJson == null)
            return;

        setOid(chargeJson.optLong("id", -1));
        setChargePoint(new ChargePoint(chargeJson.optJSONObject("charge_point")));
        setChargePointSocket(new ChargePointSocket(chargeJson.optJSONObject("charge_point_socket")));
        setUserVehicle(new UserVehicle(chargeJson.optJSONObject("vehicle")));
        // Timestamps arrive in seconds and are scaled to milliseconds, e.g. 90 becomes 90000.
        setStartDate(new Date(TimeUnit.SECONDS.toMillis(chargeJson.optLong("start_date", 0L))));
        setEndDate(new Date(TimeUnit.SECONDS.toMillis(chargeJson.optLong("end_date", 0L))));
        setAmount((float) chargeJson.optDouble("amount", 0d));
        setPaymentDate(new Date(TimeUnit.SECONDS.toMillis(chargeJson.optLong("payment_date", 0L))));
        setPdfTicket(chargeJson.optString("pdf_ticket"));
        setCurrentPower((float) chargeJson.optDouble("current_power", 0d));
        setChargeStatus(new ChargeStatus(chargeJson.optJSONObject("charge_status")));
        setCurrentPercentage((float) chargeJson.optDouble("current_percentage", 0d));
        setChargeTime(chargeJson.optInt("charge_time", 0));
        setTotalMeter(chargeJson.optInt("total_meter", 0));
    }

    /**
     * True only when both sockets exist and their oids are equal.
     */
    public boolean isChargingUsingSocket(ChargePointSocket socket) {
        ChargePointSocket currentChargingSocket = getChargePointSocket();
        if (currentChargingSocket == null || socket == null)
            return false;

        return socket.getOid().equals(currentChargingSocket.getOid());
    }

    public boolean isChargingUsingVehicle(UserVehicle vehicle) {
        UserVehicle currentChargingVehicle = getUserVehicle();
        if (currentChargingVehicle == null || vehicle == null)
            return false;

        return currentChargingVehicle.getOid().equals(vehicle.getOid());
    }

    /**
     * Reads the id from the nested ChargeStatus object, while getCurrentChargeStatus reads the
     * stored status id field instead.
     */
    public boolean isCharging() {
        return Status.fromId(getChargeStatus().getOid()) == Status.CHARGING;
    }

    public boolean isChargingOrPreparing() {
        Status status = Status.fromId(getChargeStatus().getOid());
        return status == Status.CHARGING || status == Status.PREPARING;
    }

    /**
     * intValue truncates, so 87.9 gives 87.
     */
    public int getChargePercentage() {
        return getCurrentPercentage().intValue();
    }

    /**
     * Returns only the minutes past the full hour, padded to two digits. For example, 3725 seconds
     * is 62 minutes, and 62 % 60 = 2 gives "02"; pair it with getHoursCharging to show hours and
     * minutes.
     */
    public String getMinutesCharging() {
        Integer time = getChargeTime();
        long minutes = TimeUnit.SECONDS.toMinutes(time) % 60;
        return minutes < 10 ? "0" + minutes : String.valueOf(minutes % 60);
    }

    /**
     * Whole hours, unpadded and not wrapped at 24: 3725 seconds gives "1".
     */
    public String getHoursCharging() {
        Integer time = getChargeTime();
        long hours = TimeUnit.SECONDS.toHours(time);
        return String.valueOf(hours);
    }

    public Status getCurrentChargeStatus() {
        return Status.fromId(getChargeStatusId());
    }

    /**
     * Integer division by 1000 drops the remainder, so a stored 1500 reads as 1;
     * getTotalMeterFloat gives 1.5 for the same value.
     */
    @Override
    public Integer getTotalMeter() {
        return super.getTotalMeter() / 1000;
    }

    public Float getTotalMeterFloat() {
        return super.getTotalMeter() / 1000f;
    }

    /**
     * Falls back to "---" only when no charge point object is set, as after the no-argument
     * constructor.
     */
    public String getLocationAddress() {
        ChargePoint point = getChargePoint();
        if (point != null) {
            return point.getAddress();
        }
        return "---";
    }

    /**
     * Builds two lines: start hour and date, then end hour and date. Both dates must be set before
     * calling, and the literal text between the values comes from the format string.
     */
    public String getChargeTimeRange() {
        Date startDate = getStartDate();
        Date endDate = getEndDate();

        return String.format(Locale.getDefault(), "%s - %s \na %s - %s",
                StaticResources.FORMAT_HOUR.format(startDate),
                FORMAT_DATE.format(startDate),
                StaticResources.FORMAT_HOUR.format(endDate),
                FORMAT_DATE.format(endDate));
    }
}
