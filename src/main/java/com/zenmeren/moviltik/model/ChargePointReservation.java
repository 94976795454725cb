/*
 * Holds a reservation of one socket at a charge point, built from server JSON, and formats and
 * checks its expiry. Second-based timestamps become Dates. The expiry date drives both the bold
 * display text and isExpired, while isFor matches the reservation against a point and a socket by
 * id.
 */
package com.zenmeren.moviltik.model;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ChargePointReservation extends BaseChargePointReservation {

    /**
     * Per-instance hour:minute and day/month/two-digit-year formats in the device locale, used
     * only for the expiry text.
     */
    private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    public ChargePointReservation() {
    }

    /**
     * Null JSON leaves fields unset. A missing expiry timestamp becomes the epoch Date, so such a
     * reservation reads as already expired.
     */
    public ChargePointReservation(JSONObject chargePointReservationJson) {
        if (chargePointReservationJson == null)
            return;

        setOid(chargePointReservationJson.optLong("id", -1));
        setChargePoint(new ChargePoint(chargePointReservationJson.optJSONObject("charge_point")));
        setChargePointSocket(new ChargePointSocket(chargePointReservationJson.optJSONObject("charge_point_socket")));
        setDate(new Date(TimeUnit.SECONDS.toMillis(chargePointReservationJson.optLong("start_date", 0L))));
        setExpiryDate(new Date(TimeUnit.SECONDS.toMillis(chargePointReservationJson.optLong("expiry_date", 0L))));
        setCancelDate(new Date(TimeUnit.SECONDS.toMillis(chargePointReservationJson.optLong("cancel_date", 0L))));
    }

    /**
     * Fills the translated placeholder with the expiry time and then the expiry date, and bolds
     * both. Each bold range starts at the first occurrence found by indexOf. The date span runs to
     * the end of the string, so any text after the date is bold as well.
     */
    public SpannableString getPointReservationUntilTimeFormatted() {
        Date expiryDate = getExpiryDate();
        String until = hourMinuteFormat.format(expiryDate);
        String timeUntil = dateFormat.format(expiryDate);

        String text = String.format(Locale.getDefault(), I18nUtils.getTranslatedResource(R.string.TR_PUNTO_RESERVADO_PLACEHOLDER), until, timeUntil);

        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(until), text.indexOf(until) + until.length(), 0);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(timeUntil), text.length(), 0);

        return spanString;
    }

    /**
     * Compares against the stored point and socket id fields, not the nested objects; returns
     * false if either argument is null.
     */
    public boolean isFor(ChargePoint chargePoint, ChargePointSocket socket) {
        return chargePoint != null && socket != null
                && chargePoint.getOid().equals(getChargePointId())
                && socket.getOid().equals(getChargePointSocketId());
    }

    /**
     * A missing expiry counts as expired. An expiry equal to now is not yet expired, because only
     * a strictly earlier instant compares below zero.
     */
    public boolean isExpired(){
        Date expiryDate = getExpiryDate();
        if(expiryDate == null)
            return true;
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendarExpiry = Calendar.getInstance();
        calendarExpiry.setTime(expiryDate);

        return calendarExpiry.compareTo(calendarNow) < 0;
    }
}
