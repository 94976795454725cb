/*
 * Ordered list of price steps parsed from a JSON array, one step per element, kept in array order.
 * Each step holds a label, end time, minutes, price, bullet label, new minutes, reduced price and
 * commission. Lookups return the step with exactly some minutes, or the step whose minutes lie
 * nearest a target.
 */
package com.zenmeren.moviltik.model;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkPriceTable extends LinkedList<ParkPriceTable.PriceStep> {



    /**
     * Price step of the price table
     */
    public class PriceStep {

        /**
         * Exposed through getReducedPrice. It is set only from JSON, where a missing key gives -1.
         */
        private double mReducedPrice;

        private void setReducedPrice( double reducedPrice ) {
            mReducedPrice = reducedPrice;
        }

        private String mLabel;
        private Date mEndTime;
        private int mMinutes;
        private double mPrice;

        private String mBulletLabel;
        private int mNewMinutes;
        private double mCommission;

        /**
         * Missing keys fall back to the optX defaults: an empty string for labels, 0 for minutes
         * and new minutes, NaN for price, -1 for reduced price and 0 for commission.
         */
        PriceStep( JSONObject parkPrice ) {
            setLabel( parkPrice.optString( "label" ) );
            // end_time is in seconds since the epoch, and multiplying by 1000 gives the
            // milliseconds Date expects: 60 becomes 60000. A missing key gives the epoch itself.
            setEndTime( new Date( parkPrice.optLong( "end_time" ) * 1000 ) );
            setMinutes( parkPrice.optInt( "minutes" ) );
            setPrice( parkPrice.optDouble( "price" ) );
            setBulletLabel( parkPrice.optString( "bullet_label" ) );
            setNewMinutes( parkPrice.optInt( "new_minutes" ) );
            setReducedPrice( parkPrice.optDouble( "reduced_price", -1 ) );
            setCommission( parkPrice.optDouble( "commission", 0 ) );
        }

        /**
         * Leaves every field at its Java default: zeros for numbers and null for the label, date
         * and bullet label.
         */
        public PriceStep() {
        }

        public void setLabel( String mLabel ) {
            this.mLabel = mLabel;
        }

        public void setEndTime( Date endTime ) {
            mEndTime = endTime;
        }

        public void setMinutes( int minutes ) {
            mMinutes = minutes;
        }

        public void setPrice( double price ) {
            mPrice = price;
        }

        public int getMinutes() {
            return mMinutes;
        }

        public Date getEndDate() {
            return mEndTime;
        }

        public double getPrice() {
            return mPrice;
        }

        public String getLabel() {
            return mLabel;
        }

        public void setBulletLabel( String bulletLabel ) {
            mBulletLabel = bulletLabel;
        }

        public void setNewMinutes( int minutes ) {
            mNewMinutes = minutes;
        }

        public String getBulletLabel() {
            return mBulletLabel;
        }

        public double getReducedPrice() {
            return mReducedPrice;
        }

        public double getCommission() {
            return mCommission;
        }

        private void setCommission( final double commission ) {
            mCommission = commission;
        }
    }

    public ParkPriceTable( JSONArray parkPrices ) {
        // An empty array gives an empty table.
        for( int i = 0; i < parkPrices.length(); i++ ) {
            add( new PriceStep( parkPrices.optJSONObject( i ) ) );
        }
    }

    public PriceStep getWithMinutes( final Integer minutes ) {
        // Minutes are compared by value through intValue, so the argument must not be null.
        // Returns the first matching step in list order, or null if none matches.
        return StreamSupport.stream( this )
                .filter( priceStep -> priceStep.getMinutes() == minutes.intValue() )
                .findFirst()
                .orElse( null );
    }

    public PriceStep getWithMinutesClosest( final int minutes ) {
        // Collections.max with a reversed distance comparator picks the step with the smallest
        // distance to the target. With steps at 15, 30 and 60 and a target of 40, the distances
        // are 25, 10 and 20, so 30 is returned. On a tie the earliest step wins. An empty table
        // throws NoSuchElementException.
        return Collections.max( this, ( priceStep, otherPriceStep ) -> {
            int otherDistance = Math.abs( otherPriceStep.getMinutes() - minutes );
            int distance = Math.abs( priceStep.getMinutes() - minutes );

            return otherDistance - distance;
        } );
    }

}
