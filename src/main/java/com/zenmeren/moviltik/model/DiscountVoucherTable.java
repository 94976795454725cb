/*
 * Discount voucher table kept as the static current instance. Its factory builds a shop discount
 * voucher from JSON and returns the discount voucher that this shop voucher references.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class DiscountVoucherTable extends BaseDiscountVoucherTable {

    private static DiscountVoucherTable CURRENT;

    public static DiscountVoucherTable getCurrent() {
        return CURRENT;
    }

    public DiscountVoucherTable() {
        CURRENT = this;
    }

    public static DiscountVoucher fromShopDiscountVoucher( JSONObject oJsonShopDiscountVoucher ) {
        // We create the ShopDiscountVoucher
        ShopDiscountVoucher oShopDiscountVoucher = new ShopDiscountVoucher( oJsonShopDiscountVoucher );
        // The result comes from the new shop voucher's getDiscount(), with no lookup in this
        // table.
        return oShopDiscountVoucher.getDiscount();
    }

}
