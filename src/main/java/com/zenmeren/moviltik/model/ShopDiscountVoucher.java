/*
 * Voucher entity filled from a JSON object, with its discount details held in a nested
 * DiscountVoucher built from the "discount" field. The IDiscountVoucher getters for end date and
 * price texts forward to that nested discount and fall back to null or an empty string when it is
 * absent, while the shop name is always empty and the code count is worked out locally.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;

import org.json.JSONObject;

public class ShopDiscountVoucher extends BaseShopDiscountVoucher implements IDiscountVoucher {

    // <editor-fold desc="CONSTRUCTOR">
    public ShopDiscountVoucher() {
        super();
    }

    public ShopDiscountVoucher(JSONObject object) {
        // A null object gives -1 discount and shop ids and no purchase date, and skips
        // linkIfExists and save.
        if (object == null) {
            setDiscountId(-1L);
            setShopId(-1L);
            setPurchaseDate(null);
            return;
        }

        setOid(object.optLong("id", -1));
        setShopId(object.optLong("shop_id", -1));
        setUserId(object.optLong("user_id", -1));
        setDiscount(new DiscountVoucher(object.optJSONObject("discount")));
        setNumPurchased(object.optInt("num_purchased", 0));
        setNumUsed(object.optInt("num_used", 0));
        linkIfExists();
        save();
    }
    // </editor-fold>

    // <editor-fold desc="GETTERS AND SETTERS">
    @Override
    public Date getEndDate() {
        if (getDiscount() == null) return null;
        return getDiscount().getEndDate();
    }

    @Override
    public String getShopName() {
        return "";
    }
    // </editor-fold>

    // <editor-fold desc="FORMATTERS">
    @Override
    public String getNumCodesFormatted() {
        // Remaining codes, for example 5 purchased and 2 used gives "3".
        return String.valueOf(getNumPurchased() - getNumUsed());
    }

    @Override
    public String getDiscountPriceFormatted() {
        if (getDiscount() == null) return "";
        return getDiscount().getDiscountPriceFormatted();
    }

    @Override
    public String getPriceForBuyFormatted() {
        if (getDiscount() == null) return "";
        return getDiscount().getPriceForBuyFormatted();
    }
    // </editor-fold>
}
