/*
 * Keeps the latest constructed user discount voucher table in a static field for getCurrent.
 */
package com.zenmeren.moviltik.model;

public class UserDiscountVoucherTable extends BaseUserDiscountVoucherTable {
    private static UserDiscountVoucherTable CURRENT;

    public static UserDiscountVoucherTable getCurrent() {
        return CURRENT;
    }

    public UserDiscountVoucherTable() {
        CURRENT = this;
    }

}
