package com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.ActivityDiscountQR;
import com.zenmeren.moviltik.utils.StaticResources;

/**
 * Explains, the first time, how to pay a parking stay by scanning its QR; its button goes on to
 * the scanner. The camera permission is asked through the given fragment, which opens the scanner
 * once it is granted.
 */
public class DialogManualPaymentQrScanInstructions extends DialogFragment {

    private final Fragment mFragment;

    public DialogManualPaymentQrScanInstructions() {
        this(null);
    }

    public DialogManualPaymentQrScanInstructions(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle savedInstanceState) {
        View parent = pInflater.inflate(R.layout.dialog_manual_payment_qr_scan_instructions, pContainer, false);
        parent.findViewById(R.id.manual_payment_qr_scan_instructions_button_scan).setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Fragment target = mFragment != null ? mFragment : getParentFragment();
                if (target != null) {
                    target.requestPermissions(new String[]{Manifest.permission.CAMERA}, StaticResources.REQ_CODE_CAMERA_PERMISSION);
                }
            } else {
                ActivityDiscountQR.start(requireContext(), ActivityDiscountQR.SCAN_MODE_PARKING_MANUAL_PAYMENT);
            }
            dismiss();
        });
        return parent;
    }
}
