/*
 * Read view of a discount voucher: its end date and display strings for code count, prices and
 * shop name.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;

public interface IDiscountVoucher {

    Date getEndDate();

    String getNumCodesFormatted();

    String getDiscountPriceFormatted();

    String getPriceForBuyFormatted();

    String getShopName ();
}
