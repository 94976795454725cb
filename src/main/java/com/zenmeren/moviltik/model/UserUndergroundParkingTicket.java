/*
 * Underground parking ticket that can be filled from a server JSON object and offers display
 * helpers for place, activity and applied discount. Times are converted from seconds to
 * milliseconds, and absent or null JSON fields keep their defaults. The parking getter passes a
 * fresh UndergroundParking to ObjectUtils.coalesce as the fallback.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.ObjectUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.util.Date;

import org.json.JSONObject;

public class UserUndergroundParkingTicket extends BaseUserUndergroundParkingTicket implements ParkingTicket {

    public UserUndergroundParkingTicket(JSONObject jsonObject) {
        super();
        if (jsonObject == null) {
            return;
        }
        // Times arrive in seconds
        if (!jsonObject.isNull("underground_parking_id"))
            setUndergroundParkingId(jsonObject.optLong("underground_parking_id"));
        if (!jsonObject.isNull("user_card_id"))
            setUserCardId((jsonObject.optLong("user_card_id")));
        if (!jsonObject.isNull("vehicle_id"))
            setUserVehicleId((jsonObject.optLong("vehicle_id")));
        // Seconds become milliseconds: a start_time of 90 is stored as a Date 90000 ms after the
        // epoch.
        if (!jsonObject.isNull("start_time"))
            setStartTime(new Date(jsonObject.optLong("start_time") * 1000));
        if (!jsonObject.isNull("pdf_ticket"))
            setPdfTicket(jsonObject.optString("pdf_ticket"));
        if (!jsonObject.isNull("end_time"))
            setEndTime(new Date(jsonObject.optLong("end_time") * 1000));
        if (!jsonObject.isNull("price"))
            setPrice((float) jsonObject.optDouble("price"));
        if (!jsonObject.isNull("id"))
            setOid(jsonObject.optLong("id"));
        // This checks has rather than isNull, so an explicit null discount still builds a
        // DiscountVoucher, which receives the null that optJSONObject returns.
        if (jsonObject.has("discount"))
            setDiscount(new DiscountVoucher(jsonObject.optJSONObject("discount")));
        // discount_code is always set, defaulting to an empty string, which hasDiscount reads as
        // no discount.
        setDiscountCode(jsonObject.optString("discount_code", ""));
    }

    public UserUndergroundParkingTicket() {
        super();
    }

    @Override
    public String getPlace() {
        return getUndergroundParking() == null ? "" : getUndergroundParking().getAddress();
    }

    @Override
    public UndergroundParking getUndergroundParking() {
        return ObjectUtils.coalesce(super.getUndergroundParking(), new UndergroundParking());
    }

    public boolean isActive() {
        return getEndTime() != null;
    }

    public boolean hasDiscount() {
        return !StringUtils.isEmpty(getDiscountCode());
    }

    public String getDiscountAppliedFormatted() {
        float discountApplied = 0f;
        // Without a code the shown amount stays 0; with a discount price of 2.5 the result is a
        // minus sign followed by the euro placeholder filled with 2.5.
        if (hasDiscount()) {
            discountApplied = getDiscount().getDiscountPrice();
        }
        return "-" + String.format(I18nUtils.getTranslatedResource(R.string.TR_EUROS_PLACEHOLDER), discountApplied);
    }
}
