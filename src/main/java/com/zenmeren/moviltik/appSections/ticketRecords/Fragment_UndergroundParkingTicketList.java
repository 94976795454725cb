/*
 * Lists underground parking tickets, fetched once when the view is created rather than on every
 * resume. onCreateView calls initComponents, initListView and initData in that order. The views
 * must exist before the adapter is attached, and both must exist before the task's callbacks touch
 * them. A successful fetch is first written through AsyncDatabaseUtils.overrideUndergroundTickets,
 * and the adapter gets the tickets and the progress bar hides only when that write finishes. The
 * adapter's observer toggles the "no items" label, and a failure shows a translated error there
 * instead.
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
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;

import java.util.LinkedList;
import java.util.List;

public class Fragment_UndergroundParkingTicketList extends MoviltikBaseFragment {


    /**
     * Root view from onCreateView; every view lookup in initComponents goes through it.
     */
    private View mParent;
    private Adapter_TicketList mAdapter;
    private TextView mTextNoItems;
    private ProgressBar mProgressBar;
    private ListView mListView;


    // #####################################################################################
    // #####################################################################################
    // #####################################################################################
    // ###############                                             #########################
    // ###############                      FRAGMENT               #########################
    // ###############                                             #########################
    // #####################################################################################
    // #####################################################################################
    // #####################################################################################



    public static Fragment_UndergroundParkingTicketList newInstance() {

        // An empty Bundle is attached, so getArguments() returns a Bundle rather than null for
        // this fragment.
        Bundle args = new Bundle();
        Fragment_UndergroundParkingTicketList fragment = new Fragment_UndergroundParkingTicketList();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        mParent = inflater.inflate(R.layout.fragment_list_items, container, false);
        initComponents();
        initListView();
        // Loading starts here and not in onResume, so the list is fetched once per created view
        // and is not refreshed when the user comes back to a view that still exists.
        initData();

        return mParent;

    }

    private void initData() {

        TaskGetUndergroundParkingTickets task = new TaskGetUndergroundParkingTickets(false);
        task.onSuccess(tickets -> {

            // The UI update waits for the write's onFinish callback. Until storage completes, the
            // progress bar stays visible and the list stays empty.
            AsyncDatabaseUtils.overrideUndergroundTickets(tickets).onFinish(() -> {

                // The tickets are copied into a new raw LinkedList, so the adapter holds a list
                // separate from the collection given to the storage call.
                List ticketList = new LinkedList<>();
                ticketList.addAll(tickets);

                // The label's text is never reset here; an empty result shows whatever text the
                // label holds, which is the layout's own text since the failure path is the only
                // one that changes it.
                mAdapter.setItems(ticketList);
                mAdapter.notifyDataSetChanged();
                mProgressBar.setVisibility(View.GONE);

            });

        }).onFail(exception -> {

            // On failure nothing is stored, the adapter stays empty, and the label is forced
            // visible with the error text.
            mTextNoItems.setText(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
            mTextNoItems.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);

        }).execute();
    }

    private void initListView() {

        mAdapter = new Adapter_TicketList();
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // No tickets shows the label; at least one removes it from the layout with GONE.
                if(mAdapter.getCount() == 0){
                    mTextNoItems.setVisibility(View.VISIBLE);
                } else{
                    mTextNoItems.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                // Handled as a change, so the label is recomputed from the current count.
                onChanged();
            }
        });
        mListView.setAdapter(mAdapter);

    }

    private void initComponents() {

        mProgressBar = mParent.findViewById(R.id.list_items_progress_bar);
        mTextNoItems = mParent.findViewById(R.id.list_items_text_no_items);
        mListView = mParent.findViewById(R.id.list_items_listview);

    }

}
