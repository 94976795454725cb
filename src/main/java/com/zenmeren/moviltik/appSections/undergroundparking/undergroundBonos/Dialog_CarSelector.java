/*
 * Lets the user pick one or more of their vehicles assigned for underground parking from a
 * full-screen list, and returns the selection as the dismissal result. The constructor finds the
 * views, creates the adapter, loads the vehicles into it, then attaches the accept handler, and
 * each step needs the fields set by the one before. Pressing accept with nothing selected shows an
 * error and keeps the dialog open.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.Set;

import java9.util.Optional;

public class Dialog_CarSelector extends UpdatedBaseDialog<Void, Set<UserVehicle>> {

    private RecyclerView mListCars;
    private RecyclerViewAdapter_CarSelector mListCarsAdapter;
    private TextView mButtonAccept;

    public Dialog_CarSelector(Context context) {
        super(context, R.style.ThemeDialogFullwindowFix);
        initComponents();
        initCarListAdapter();
        initData();
        initButtons();
    }

    private void initButtons() {
        mButtonAccept.setOnClickListener(v -> {
            // An empty selection never dismisses the dialog. Otherwise the adapter's selected set
            // is passed back with code -1.
            if (mListCarsAdapter.getSelectedVehicles().isEmpty()) {
                showDialogNoSelectionError();
            } else {
                dismissWithCode(-1, mListCarsAdapter.getSelectedVehicles());
            }
        });
    }

    private void showDialogNoSelectionError() {
        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_SELECCIONE_AL_MENOS_UN_VEHICULO));
    }

    private void initData() {
        // Vehicles are loaded once, at construction, and notifyDataSetChanged makes the list
        // redraw with them.
        mListCarsAdapter.setListCars(UserVehicleTable.getAssignedForUndergroundVehicles());
        mListCarsAdapter.notifyDataSetChanged();
    }

    private void initCarListAdapter() {
        mListCarsAdapter = new RecyclerViewAdapter_CarSelector();
        mListCars.setAdapter(mListCarsAdapter);
        mListCars.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
    }

    private void initComponents() {
        mButtonAccept = findViewById(R.id.dialog_car_selector_button_accept);
        mListCars = findViewById(R.id.dialog_car_selector_recyclerview_cars);
    }

    @Override
    public void show() {
        // The size is set after super.show() so that the full-window layout set here is not
        // replaced by the default dialog layout applied when showing. The window is checked for
        // null before resizing.
        super.show();
        Optional.ofNullable(this.getWindow()).ifPresent(window -> window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_car_selector;
    }
}
