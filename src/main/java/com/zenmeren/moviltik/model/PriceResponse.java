package com.zenmeren.moviltik.model;

/**
 * Plain holder for a computed quote. Until set, the price is 0.0, the end time is 0 and the
 * below-minimum message is null.
 */
public class PriceResponse {

    private long mEndTime;
    private double mComputedPrice;
    private String mBelowMinimumMessage;

    /**
     * @return computed price
     */
    public double getComputedPrice() {
        return mComputedPrice;
    }

    /**
     * Sets computed price
     */
    public void setPrice(double price) {
        // Writes the field read by getComputedPrice; there is no setComputedPrice.
        mComputedPrice = price;
    }

    /**
     * @return timestamp until which the computed price is valid
     */
    public long getEndTime() {
        return mEndTime;
    }

    /**
     * Sets timestamp until which the computed price is valid.
     */
    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    /**
     * @return Warning message when charged amount is below minimum
     */
    public String getBelowMinimumMessage() {
        return mBelowMinimumMessage;
    }

    /**
     * Sets warning message when charged amount is below minimum
     */
    public void setBelowMinimumMessage(String belowMinimumMessage) {
        mBelowMinimumMessage = belowMinimumMessage;
    }
}
