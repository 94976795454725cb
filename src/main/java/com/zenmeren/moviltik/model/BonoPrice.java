package com.zenmeren.moviltik.model;

/**
 * Plain holder for one pass offered by an underground parking, as the passes list gives it: its
 * id, name and price, how many hours it lasts, and for passes sold by entries, how many entries
 * and how many hours each covers.
 */
public class BonoPrice {

    private long mOid;
    private String mName;
    private float mPrice;
    private int mHours;
    private int mEntries;
    private int mHoursPerEntry;

    public void setOid(long oid) {
        mOid = oid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public void setHours(int hours) {
        mHours = hours;
    }

    public void setEntries(int entries) {
        mEntries = entries;
    }

    public void setHoursPerEntry(int hoursPerEntry) {
        mHoursPerEntry = hoursPerEntry;
    }
}
