/*
 * User-owned discount voucher that can be built from a server JSON object and is saved at once. It
 * forwards price and end-date queries to its linked DiscountVoucher, and returns empty values when
 * none is linked.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;

import org.json.JSONObject;

public class UserDiscountVoucher extends BaseUserDiscountVoucher implements IDiscountVoucher {

    public UserDiscountVoucher() {
        super();
    }

    public UserDiscountVoucher(JSONObject jsonData) {
        super();
        if (jsonData == null) {
            // Null input yields an unsaved placeholder with discount id -1 and an empty code.
            setDiscountId(-1L);
            setUsedDate(null);
            setCode("");
        } else {
            setOid(jsonData.optLong("oid", -1));
            setDiscount(new DiscountVoucher(jsonData.optJSONObject("discount")));
            setCode(jsonData.optString("code", ""));
            // A missing used_date reads as 0, so the date becomes the epoch rather than null.
            setUsedDate(new Date((long) jsonData.optLong("used_date")));
            setShopName(jsonData.optString("shop_name"));
            // Linking and saving run here, so each JSON-built instance is stored immediately.
            linkIfExists();
            save();
        }
    }

    @Override
    public String getDiscountPriceFormatted() {
        if (getDiscount() == null) {
            return "";
        } else {
            return getDiscount().getDiscountPriceFormatted();
        }
    }

    @Override
    public String getPriceForBuyFormatted() {
        if (getDiscount() == null) {
            return "";
        } else {
            return getDiscount().getPriceForBuyFormatted();
        }
    }

    @Override
    public Date getEndDate() {
        if (getDiscount() == null) {
            return null;
        } else {
            return getDiscount().getEndDate();
        }
    }

    @Override
    public String getNumCodesFormatted() {
        return "1";
    }
}
