/*
 * Displays a list of vehicles handed in as the dialog's arguments and returns no result. The list
 * view and its adapter are set up in the constructor, so onArgsReceived can pass the list straight
 * to the adapter.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.widget.ListView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UserVehicle;

import java.util.List;

public class Dialog_CarVehicleList extends UpdatedBaseDialog<List<UserVehicle>,Void> {

    private ListView mListView;
    private ListAdapter_CarVehicleList mListViewAdapter;

    public Dialog_CarVehicleList(Context context) {
        super(context);
        initComponents();
        initListView();
    }

    private void initListView() {
        mListViewAdapter = new ListAdapter_CarVehicleList();
        mListView.setAdapter(mListViewAdapter);
    }

    private void initComponents() {
        mListView = findViewById(R.id.dialog_list_vehicles_listview);
    }

    @Override
    protected void onArgsReceived(List<UserVehicle> data) {
        // Each call replaces the adapter's items with the given list.
        mListViewAdapter.setItems(data);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_list_vehicles;
    }
}
