/*
 * Callback that receives the address found for a coordinate, or null when the lookup fails.
 */
package com.zenmeren.moviltik.utils.maps;

import android.location.Address;

public interface IRawAddressRetrievedListener {

    void onAddressCalculated(Address address);
}
