/*
 * Discount voucher row built empty or from JSON, exposing display strings through
 * IDiscountVoucher. The JSON constructor fills the fields, links to an existing row and saves.
 * Purchase state and the shop voucher both come from the linked shop discount vouchers.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class DiscountVoucher extends BaseDiscountVoucher implements IDiscountVoucher {

    public DiscountVoucher() {

    }

    public DiscountVoucher( JSONObject jsonDiscount ) {

        // A null object gets an empty title, city -1 and price 0, and is neither linked nor saved.
        if( jsonDiscount == null ) {
            setTitle( "" );
            setCityId( -1L );
            setPrice( 0f );
            return;
        }

        setOid( jsonDiscount.optLong( "id", -1L ) );
        setTitle( jsonDiscount.optString( "title", "" ) );
        setCityId( jsonDiscount.optLong( "city_id", -1L ) );
        setPrice( (float) jsonDiscount.optDouble( "price", 0.0d ) );
        setDiscountPrice( (float) jsonDiscount.optDouble( "discount_price", 0.0d ) );
        setNumCodes( jsonDiscount.optInt( "num_codes", 0 ) );
        // end_date is in seconds, so it is scaled to milliseconds: 1000 becomes 1,000,000 ms. A
        // missing key gives 0, the epoch.
        setEndDate( new Date( jsonDiscount.optLong( "end_date" ) * 1000 ) );

        linkIfExists();
        save();

    }

    public ShopDiscountVoucher getShopDiscountVoucher() {
        // Returns the first linked shop voucher, or null when the count is zero. isPurchasedByUser
        // applies the same count test.
        return getShopDiscountsVouchersCount() > 0 ? getShopDiscountsVouchers().get( 0 ) : null;
    }

    public boolean isPurchasedByUser() {
        return getShopDiscountsVouchersCount() > 0;
    }


    @Override
    public String getNumCodesFormatted() {
        return getNumCodes().toString();
    }

    @Override
    public String getDiscountPriceFormatted() {
        // Two decimals in the device locale: 3.5 gives 3.50, or 3,50 where the comma is the
        // decimal separator.
        return String.format( Locale.getDefault(), "%.2f", super.getDiscountPrice() );
    }

    @Override
    public String getPriceForBuyFormatted() {
        return String.format( Locale.getDefault(), "%.2f", super.getPrice() );
    }


    @Override
    public String getShopName() {
        // Always empty for this voucher type.
        return "";
    }
}
