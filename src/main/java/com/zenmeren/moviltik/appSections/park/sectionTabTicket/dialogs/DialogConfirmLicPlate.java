/*
 * Dialog that shows the current vehicle's plate and name and lets the user confirm it or pick
 * another. It reports the choice through dismissWithCode: RESULT_OK for confirm and
 * RESULT_FIRST_USER for choosing another. The plate text is read again from UserVehicleTable each
 * time show runs.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;

import java9.util.Optional;

public class DialogConfirmLicPlate extends UpdatedBaseDialog<String, Void>{

    private TextView mTv_currentLicPlate;

    public DialogConfirmLicPlate(Context context){
        super(context);
        initViewComponents();
    }

    private void initViewComponents() {
        mTv_currentLicPlate = findViewById(R.id.tv_dialog_confirm_licplate_current);
        // Buttons missing from the layout are skipped instead of failing with a null view.
        Optional.<View>ofNullable(findViewById(R.id.tv_dialog_confirm_licplate_confirm)).ifPresent(confirm -> confirm.setOnClickListener(this::onConfirmPress));
        Optional.<View>ofNullable(findViewById(R.id.tv_dialog_confirm_licplate_select_other)).ifPresent(selectOther -> selectOther.setOnClickListener(this::onSelectOtherPress));
    }

    private void onConfirmPress(View v){
        dismissWithCode(Activity.RESULT_OK);
    }

    private void onSelectOtherPress(View v){
        dismissWithCode(Activity.RESULT_FIRST_USER);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_confirm_licplate;
    }

    @Override
    public void show() {
        // Reading the vehicle on each show lets a dialog built earlier reflect a vehicle changed
        // since.
        updateCurrentLicPlate(UserVehicleTable.getCurrentUserVehicle());
        super.show();
    }

    public void updateCurrentLicPlate(UserVehicle vehicle){
        // A null vehicle or missing view leaves the text unchanged; plate 1234ABC with name Car
        // shows as two lines, 1234ABC then Car.
        if(vehicle != null && mTv_currentLicPlate != null)
            mTv_currentLicPlate.setText(String.format("%s\n%s", vehicle.getLicplate(), vehicle.getName()));
    }
}
