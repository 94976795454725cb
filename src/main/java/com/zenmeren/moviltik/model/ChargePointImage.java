/*
 * Image entry for a charge point; it adds only a no-argument constructor to its base class.
 */
package com.zenmeren.moviltik.model;

public class ChargePointImage extends BaseChargePointImage {


    public ChargePointImage() {
        super();
    }
}
