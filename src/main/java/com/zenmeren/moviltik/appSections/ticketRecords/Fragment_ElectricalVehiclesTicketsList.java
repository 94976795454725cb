/*
 * Shows the user's completed electric-vehicle charges as a list and fetches them again each time
 * the fragment resumes. onCreateView inflates the shared list layout, and initUI finds the views
 * and attaches an adapter. An observer on that adapter shows the empty-state label only while the
 * adapter has no items. onResume starts a retrieval task: on success it fills the adapter, and on
 * failure it puts an error message in the empty-state label. initUI must run first because both
 * callbacks use the view fields it sets.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;

public class Fragment_ElectricalVehiclesTicketsList extends MoviltikBaseFragment {

    private Adapter_ElectricalVehiclesTickets mAdapter;
    private TextView mTv_NoItems;
    private ProgressBar mPb_loading;
    private ListView mLv_items;
    /**
     * Holds the label's text from the layout, so a later successful load can put it back after an
     * error message has replaced it.
     */
    private CharSequence mNoItemsText;

    public static Fragment_ElectricalVehiclesTicketsList newInstance() {

        Fragment_ElectricalVehiclesTicketsList fragment = new Fragment_ElectricalVehiclesTicketsList();
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_items, container, false);
        initUI(view);

        return view;

    }

    @Override
    public void onResume() {

        super.onResume();

        // Only charges with COMPLETED status are requested, and a new request is made on every
        // resume.
        TaskRetrieveCharges taskRetrieveCharges = new TaskRetrieveCharges(new Charge.Status[]{Charge.Status.COMPLETED});
        taskRetrieveCharges
                .onSuccess(t -> {

                    // Restoring the default text matters after an earlier failure, so an empty
                    // result shows this text and not the old error.
                    mTv_NoItems.setText(mNoItemsText);
                    mAdapter.setItems(t);
                    // The notify runs the observer registered in initUI, and that observer sets
                    // the label's visibility; the success path never sets it directly.
                    mAdapter.notifyDataSetChanged();
                    mPb_loading.setVisibility(View.GONE);

                })
                .onFail(t -> {

                    // On failure the adapter keeps whatever it held before, and the label is
                    // forced visible with the error text whatever the item count.
                    mTv_NoItems.setText(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                    mTv_NoItems.setVisibility(View.VISIBLE);
                    mPb_loading.setVisibility(View.GONE);

                }).execute();

    }

    private void initUI(View view) {

        mTv_NoItems = view.findViewById(R.id.list_items_text_no_items);
        mNoItemsText = mTv_NoItems.getText();
        mPb_loading = view.findViewById(R.id.list_items_progress_bar);
        mLv_items = view.findViewById(R.id.list_items_listview);

        mAdapter = new Adapter_ElectricalVehiclesTickets();
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // INVISIBLE keeps the label's space in the layout, where the other ticket lists
                // use GONE.
                mTv_NoItems.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                // Invalidation is handled as a change, so the label is recomputed from the current
                // count.
                onChanged();
            }
        });
        mLv_items.setAdapter(mAdapter);

    }

}
