/*
 * Lists the user's parking tickets, fetching them from the web service on every resume. Each
 * result is passed to MoviltikDatabaseUtils.overrideTickets before it is displayed. onCreateView
 * inflates the shared list layout, then initComponents finds the views and initListView attaches
 * an adapter whose observer toggles the "no items" label. That order matters because initListView
 * uses mListView. initData runs from onResume, so the views already exist when its callbacks fire.
 * A failed load shows a translated error in the label and hides the progress bar.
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
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;

import java.util.LinkedList;
import java.util.List;

public class Fragment_ParkingTicketList extends MoviltikBaseFragment {


    /**
     * Root view returned by onCreateView; initComponents finds its children through it, so it must
     * be assigned first.
     */
    private View mParent;
    private Adapter_TicketList mAdapter;
    private TextView mTextNoItems;
    /**
     * The label's layout text, kept so each successful load can restore it after an error message
     * replaced it.
     */
    private CharSequence mNoItemsText;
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



    public static Fragment_ParkingTicketList newInstance() {

        // An empty Bundle is attached, so getArguments() on this fragment returns a Bundle rather
        // than null.
        Bundle args = new Bundle();
        Fragment_ParkingTicketList fragment = new Fragment_ParkingTicketList();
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

        return mParent;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen sends a new request and stores its
        // result again.
        initData();
    }

    private void initData() {

        TaskGetUserTickets task = new TaskGetUserTickets();
        task.onSuccess(tickets -> {

            // The fetched tickets go to MoviltikDatabaseUtils.overrideTickets before the adapter
            // sees them.
            MoviltikDatabaseUtils.overrideTickets(tickets);

            // The tickets are copied into a new raw LinkedList. The adapter therefore gets its own
            // list, separate from the collection passed to the database call.
            List ticketList = new LinkedList<>();
            ticketList.addAll(tickets);

            // Putting the default text back means an empty result after an earlier failure shows
            // "no items" and not the old error.
            mTextNoItems.setText(mNoItemsText);
            mAdapter.setItems(ticketList);
            // The notify runs the observer below, which sets the label's visibility from the new
            // count.
            mAdapter.notifyDataSetChanged();
            mProgressBar.setVisibility(View.GONE);

        }).onFail(exception -> {

            // The adapter keeps any tickets loaded before, but the label is forced visible with
            // the error text.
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
                // With zero tickets the label shows; otherwise GONE removes it from the layout
                // completely.
                if(mAdapter.getCount() == 0){
                    mTextNoItems.setVisibility(View.VISIBLE);
                } else{
                    mTextNoItems.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                // Handled the same as a change, so the label always follows the current count.
                onChanged();
            }
        });
        mListView.setAdapter(mAdapter);

    }

    private void initComponents() {

        mProgressBar = mParent.findViewById(R.id.list_items_progress_bar);
        mTextNoItems = mParent.findViewById(R.id.list_items_text_no_items);
        // Read right after the lookup, so this is the text defined in the layout before any
        // callback changes it.
        mNoItemsText = mTextNoItems.getText();
        mListView = mParent.findViewById(R.id.list_items_listview);

    }

}
