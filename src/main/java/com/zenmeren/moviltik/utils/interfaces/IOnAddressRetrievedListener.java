/*
 * Callback that receives an address string once it has been calculated.
 */
package com.zenmeren.moviltik.utils.interfaces;

public interface IOnAddressRetrievedListener {
    void onAddressCalculated(String address);
}
