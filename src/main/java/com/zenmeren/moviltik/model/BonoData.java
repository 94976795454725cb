/*
 * Models a pass that is filled from a server JSON object, carries the user's usage state, and
 * offers static helpers that turn an expiration date and a price into display text. The JSON
 * constructor copies each present, non-null key into setters inherited from BaseBonoData,
 * converting second-based timestamps to Date. Expiry checks compare against MoviltikApplication's
 * server time rather than the device clock, and formatPrice builds a styled SpannableString whose
 * spans are placed by counting back from the end of the formatted text.
 */
package com.zenmeren.moviltik.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;

import java.text.DecimalFormat;
import java.util.Date;

import java9.util.stream.Stream;

import org.json.JSONObject;

public class BonoData extends BaseBonoData {
    /**
     * The user's own state of this pass, as the passes list of a parking gives it; not stored in
     * the table.
     */
    private boolean mExpired;
    /**
     * These counters and the autorenew flag are filled only through the setters below, never by
     * the JSON constructor.
     */
    private int mUsed;
    private int mUnpaidTickets;
    private int mRemaining;
    private boolean mAutorenew;

    public BonoData() {

    }

    public BonoData(JSONObject jsonObject) {

        // Each block wraps one key in a one-element stream so that an absent or JSON-null key
        // (isNull is true for both) skips the setter and leaves the inherited default untouched.
        Stream.of("should_select_start_date")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optBoolean)
                .findAny().ifPresent(this::setShouldShowDatepickerOnBuy);

        Stream.of("underground_parking_id")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optInt)
                .findAny().ifPresent(this::setBonoUndergroundParkingId);

        Stream.of("purchase_conditions")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optString)
                .findAny().ifPresent(this::setBonoFullDescription);

        Stream.of("pass_description")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optString)
                .findAny().ifPresent(this::setBonoDescription);

        Stream.of("can_autorenew")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optBoolean)
                .findAny().ifPresent(this::setBonoIsRenewable);

        // The server sends seconds, so the value is scaled to milliseconds before building the
        // Date; 1700000000 becomes 1700000000000.
        Stream.of("start_date")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optLong)
                .map(timestampInSeconds -> timestampInSeconds * 1000)
                .map(Date::new)
                .findAny().ifPresent(this::setBonoActivationDate);

        Stream.of("end_date")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optLong)
                .map(timestampInSeconds -> timestampInSeconds * 1000)
                .map(Date::new)
                .findAny().ifPresent(this::setBonoExpirationDate);

        Stream.of("active")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optBoolean)
                .findAny().ifPresent(this::setBonoIsActive);


        // The number is read as a double and narrowed to float to match the inherited setter.
        Stream.of("price")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optDouble)
                .map(Double::floatValue)
                .findAny().ifPresent(this::setBonoPrice);

        Stream.of("image")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optString)
                .findAny().ifPresent(this::setBonoImage);

        Stream.of("name")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optString)
                .findAny().ifPresent(this::setBonoName);

        Stream.of("id")
                .filter(k -> !jsonObject.isNull(k))
                .map(jsonObject::optLong)
                .findAny().ifPresent(this::setOid);

    }

    /**
     * An expiration date must already be set; the instant exactly equal to it still counts as not
     * expired.
     */
    public boolean hasExpired() {
        Date date = new Date(MoviltikApplication.getServerTimeInMS());
        return date.after(getBonoExpirationDate());
    }

    /**
     * Uses the same rule as hasExpired: only a date strictly before server time counts as expired.
     */
    public static String formatExpirationDate(Date bonoExpirationDate) {
        boolean hasExpired = false;
        Date date = new Date(MoviltikApplication.getServerTimeInMS());
        if (bonoExpirationDate.before(date)) hasExpired = true;

        if (!hasExpired) {
            return
                    I18nUtils.getTransltedResourceForFormatting(R.string.TR_VALIDEZ_HASTA_PLACEHOLDER)
                            .format(StaticResources.TIMEFORMAT_dd_MM_yyyy.format(bonoExpirationDate));
        } else {
            return I18nUtils.getTranslatedResource(R.string.TR_CADUCADO);
        }

    }

    public static SpannableString formatPrice(Float bonoPrice) {
        // The pattern always gives two decimals and a trailing euro sign, with the default
        // locale's separator, so 12.5 becomes "12.50€" (6 characters).
        DecimalFormat df = new DecimalFormat("0.00€");
        SpannableString priceMoneyString = new SpannableString(df.format(bonoPrice));

        // Tracing "12.50€": semibold covers indices 0–4 ("12.5"), regular covers 4–5 ("0"), and
        // the size span covers 2–6 (".50€"); all offsets assume the text ends in two digits plus
        // the sign.
        priceMoneyString.setSpan(new CustomTypefaceSpan("", FontUtils.getInstance().getMontserratSemiBoldTypeface()), 0, (priceMoneyString.length() - 2), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        priceMoneyString.setSpan(new CustomTypefaceSpan("", FontUtils.getInstance().getMontserratRegularTypeface()), (priceMoneyString.length() - 2), (priceMoneyString.length() - 1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        priceMoneyString.setSpan(new AbsoluteSizeSpan(MoviltikApplication.getCurrent().getResources().getDimensionPixelSize(R.dimen.textsize_40px)), (priceMoneyString.length() - 4), priceMoneyString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        return priceMoneyString;
    }

    /**
     * The pass's name and price become the ones this bono shows.
     */
    public void setPrice(BonoPrice price) {
        // Only the name and price are taken from the BonoPrice; the other inherited fields keep
        // their values.
        setBonoName(price.getName());
        setBonoPrice(price.getPrice());
    }

    public void setExpired(boolean expired) {
        mExpired = expired;
    }

    public void setUsed(int used) {
        mUsed = used;
    }

    public void setUnpaidTickets(int unpaidTickets) {
        mUnpaidTickets = unpaidTickets;
    }

    public void setRemaining(int remaining) {
        mRemaining = remaining;
    }

    /**
     * Holds the user's renewal setting, kept apart from the inherited renewable flag that the
     * constructor fills from can_autorenew.
     */
    public void setAutorenew(boolean autorenew) {
        mAutorenew = autorenew;
    }
}
