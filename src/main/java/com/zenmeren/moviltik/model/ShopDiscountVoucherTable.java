package com.zenmeren.moviltik.model;

public class ShopDiscountVoucherTable extends BaseShopDiscountVoucherTable {

    /**
     * Replaced by each new ShopDiscountVoucherTable; getCurrent yields null until the first one is
     * constructed.
     */
    private static ShopDiscountVoucherTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public ShopDiscountVoucherTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">
    /**
     * Get the current singleton instance
     *
     * @return ShopDiscountVoucherTable
     */
    public static ShopDiscountVoucherTable getCurrent() {
        return CURRENT;
    }
    // </editor-fold>
}
