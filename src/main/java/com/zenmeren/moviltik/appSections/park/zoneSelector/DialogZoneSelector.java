/*
 * Dialog that takes a list of zones as its argument, shows them through AdapterZoneSelector and
 * returns the checked zone with RESULT_OK when the accept view is tapped. Both constructors run
 * the same setup, and the returned zone is null if no row was checked.
 */
package com.zenmeren.moviltik.appSections.park.zoneSelector;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.Zone;

import java.util.List;

public class DialogZoneSelector extends UpdatedBaseDialog<List<Zone>, Zone> {

    private View mButtonAccept;
    private ListView mListViewZones;

    private AdapterZoneSelector mAdapterZones;

    public DialogZoneSelector(Context context) {
        super(context);
        initialize();
    }

    public DialogZoneSelector(Context context, int themeResId) {
        super(context, themeResId);
        initialize();
    }

    /**
     * Order matters: the list view and accept button must be found before the adapter is attached
     * and the click listener is set.
     */
    private void initialize() {
        initComponents();
        initAdapter();
        initListView();
        initButtons();
    }

    private void initButtons() {
        mButtonAccept.setOnClickListener(v -> dismissWithResults());
    }

    private void dismissWithResults() {
        // The result is whatever the adapter holds, which can be null when the user accepts
        // without choosing.
        dismissWithCode(Activity.RESULT_OK, mAdapterZones.getSelectedZone());
    }

    private void initListView() {
        mListViewZones.setAdapter(mAdapterZones);
    }

    private void initAdapter() {
        mAdapterZones = new AdapterZoneSelector();
    }

    private void initComponents() {
        mButtonAccept = findViewById(R.id.dialog_zone_selector_button_accept);
        mListViewZones = (ListView) findViewById(R.id.dialog_zone_selector_listview);
    }

    /**
     * Replaces the rows and redraws them; the adapter's current selection is not cleared, so a
     * zone chosen earlier stays checked if it is still in the new list.
     */
    @Override
    protected void onArgsReceived(List<Zone> zones) {
        super.onArgsReceived(zones);
        this.mAdapterZones.setItems(zones);
        this.mAdapterZones.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_zone_selector;
    }
}
