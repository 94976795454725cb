/*
 * Shows the underground-parking screen for when no vehicle is assigned, in one of two modes chosen
 * by AppSettings.isUndergroundQrTicketScanExitEnabled(). With QR ticket exit off, the activate
 * button opens Activity_AssignedVehicles and the QR exit image and text are hidden. With it on,
 * the button is hidden and the QR exit views stay visible. onCreateView must call initComponents
 * before initButtons, because initButtons uses the button field that initComponents looks up.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles.Activity_AssignedVehicles;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.settings.AppSettings;

public class Fragment_NoVehicleAssigned extends MoviltikBaseFragment {
    /**
     * Activate button, looked up in initComponents and then either given a click handler or hidden
     * in initButtons.
     */
    private TextView mButtonActive;

    public static Fragment_NoVehicleAssigned newInstance() {

        Bundle args = new Bundle();

        Fragment_NoVehicleAssigned f = new Fragment_NoVehicleAssigned();
        f.setArguments(args);
        return f;
    }

    public Fragment_NoVehicleAssigned() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_underground_parking_no_vehicle_assigned, container, false);

        initComponents(rootView);
        initButtons();

        return rootView;
    }

    private void initButtons() {
        if(!AppSettings.isUndergroundQrTicketScanExitEnabled()) {
            mButtonActive.setOnClickListener(view -> {
                Fragment fragment = getParentFragment();
                if (fragment instanceof FragmentDrawer_UndergroundParking) {
                    // Started through the parent fragment rather than this one, so the result with
                    // the selected vehicle ids comes back to FragmentDrawer_UndergroundParking
                    // with request code 0. No instructions extra is set, so the activity reads it
                    // as false.
                    fragment.startActivityForResult(new Intent(getContext(), Activity_AssignedVehicles.class), 0);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                    }
                }
            });
        }
        else{
            mButtonActive.setVisibility(View.GONE);
        }
    }

    private void initComponents(View rootView) {
        mButtonActive = rootView.findViewById(R.id.underground_parking_no_vehicle_assigned_button_activate);

        if(!AppSettings.isUndergroundQrTicketScanExitEnabled()) {

            rootView
                    .findViewById(R.id.img_frgm_underground_park_no_vehicle_qr_exit)
                    .setVisibility(View.GONE);

            rootView
                    .findViewById(R.id.tv_frgm_underground_park_no_vehicle_qr_exit)
                    .setVisibility(View.GONE);
        }
    }
}
