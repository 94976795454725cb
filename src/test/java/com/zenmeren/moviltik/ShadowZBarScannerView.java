package com.zenmeren.moviltik;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * The camera's QR reader needs zbar's native libraries, which are Android builds that can't load on
 * this machine: its static initialiser and scanner set-up do nothing here. Tests play the camera's
 * part by handing a result to the ResultHandler that the screen registers.
 */
@Implements(ZBarScannerView.class)
public class ShadowZBarScannerView extends ShadowViewGroup {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public void setupScanner() {
    }
}
