/*
 * Charge status history entry that adds nothing to its base class.
 */
package com.zenmeren.moviltik.model;

public class ChargeStatusHistory extends BaseChargeStatusHistory {

}
