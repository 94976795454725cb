/*
 * Lets the user choose which of their vehicles are enabled for underground parking and returns the
 * chosen ids to the caller. onCreate looks up the views, sets up the toolbar and the new-vehicle
 * button, then creates the adapter and posts initData to the list. initData loads every stored
 * vehicle and checks those whose flag is true, and the adapter saves each switch change. Pressing
 * back always finishes with RESULT_OK and the adapter's selected ids. A vehicle created through
 * NewVehicleActivity is appended to the list when that activity returns OK.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.vehicle.NewVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;

import java.util.ArrayList;

public class Activity_AssignedVehicles extends MoviltikBaseActivity {
    /**
     * Result extra key; its value is an ArrayList of the selected vehicle ids.
     */
    public static final String ARGS_SELECTED_VEHICLES = "ARGS_SELECTED_VEHICLES";
    /**
     * Intent extra read in initData; when it is absent it counts as false.
     */
    private static final String ARGS_SHOW_INSTRUCTIONS = "ARGS_SHOW_INSTRUCTIONS";

    private static final int REQ_CODE_NEW_VEHICLE = 0;

    private ListView mListAssignedVehicles;
    private TextView mButtonNewCar;
    private Toolbar mToolbar;
    private Adapter_AssignedVehicles mAdapterVehicles;

    /**
     * The fragment must be attached, because the intent is built from parent.getContext(); the
     * result is delivered to that fragment.
     */
    public static void startActivityForResult(int reqCód, Fragment parent, boolean showInstructions) {
        Intent i = new Intent(parent.getContext(), Activity_AssignedVehicles.class);
        i.putExtra(ARGS_SHOW_INSTRUCTIONS, showInstructions);
        parent.startActivityForResult(i, reqCód);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_underground_parking_assigned_vehicles);

        initComponents();
        initToolbar();
        initButtons();
        initListView();
        //The method initData() is executed inside the view.post() of initListView()
    }

    private void initButtons() {
        mButtonNewCar.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), NewVehicleActivity.class), REQ_CODE_NEW_VEHICLE));
    }

    private void initData() {
        //GET ALL THE USER'S VEHICLES
        ArrayList<UserVehicle> allVehicles = UserVehicleTable.getCurrent().findAll();

        //SELECT ONLY THE ASSIGNED VEHICLES
        ArrayList<UserVehicle> assignedVehiclesOnDatabase = new ArrayList<>();
        for (UserVehicle vehicle : allVehicles) {
            // The Boolean may be null; a null flag counts as not assigned, so such a vehicle is
            // listed but left unchecked.
            Boolean assigned = vehicle.getAcceptsUndergroundParking();
            if (assigned != null && assigned) {
                assignedVehiclesOnDatabase.add(vehicle);
            }
        }

        //INSERT ALL THE USER'S VEHICLES INTO THE LIST
        mAdapterVehicles.setItems(allVehicles);

        //CHECK ONLY THE ASSIGNED VEHICLES OF THE LIST
        mAdapterVehicles.setCheckedItems(assignedVehiclesOnDatabase);
        mAdapterVehicles.notifyDataSetChanged();

        //CHECK IF "SHOW INSTRUCTIONS WHEN A VEHICLE IS ADDED"
        boolean showInstructions = getIntent()
                .getBooleanExtra(ARGS_SHOW_INSTRUCTIONS, false);

        // Passed to the adapter so that the instructions dialog can follow the first vehicle that
        // is switched on successfully.
        mAdapterVehicles
                .setShowInstructionsFinishedOnVehicleAssigned(showInstructions);
    }

    private void initListView() {
        mAdapterVehicles = new Adapter_AssignedVehicles();
        // The footer is added before setAdapter, which ListView required on older Android
        // versions.
        mListAssignedVehicles.addFooterView(new View(getContext()));
        mListAssignedVehicles.setAdapter(mAdapterVehicles);
        mListAssignedVehicles.post(this::initData);
    }

    private void initToolbar() {
        TextView toolbarTitle = mToolbar.findViewById(R.id.toolbar_text_title);
        toolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_VEHICULOS_ASIGNADOS));

        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    }

    private void initComponents() {
        mListAssignedVehicles = findViewById(R.id.underground_parking_assigned_vehicles_list_vehicles);
        mButtonNewCar = findViewById(R.id.underground_parking_assigned_vehicles_button_new_vehicle);
        mToolbar = findViewById(R.id.underground_parking_assigned_vehicles_toolbar);
    }

    @Override
    public void onBackPressed() {
        // The selected ids are copied into a new ArrayList for the extra, and the result is OK
        // even when nothing changed.
        setResult(Activity.RESULT_OK, new Intent().putExtra(ARGS_SELECTED_VEHICLES, new ArrayList<>(mAdapterVehicles.getSelectedIds())));
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQ_CODE_NEW_VEHICLE:
                    // A missing extra yields Long.MIN_VALUE; whenever the lookup returns null, the
                    // list is left unchanged.
                    long vehicleId = data.getLongExtra("ARGS_VEHICLE_ID", Long.MIN_VALUE);
                    UserVehicle newVehicle = (UserVehicle) UserVehicleTable.getCurrent().findOneByPk(vehicleId);
                    if (newVehicle != null) {
                        // The new row's checked state comes from the vehicle's stored
                        // underground-parking flag.
                        mAdapterVehicles.addItem(newVehicle, newVehicle.getAcceptsUndergroundParking());
                        mAdapterVehicles.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
