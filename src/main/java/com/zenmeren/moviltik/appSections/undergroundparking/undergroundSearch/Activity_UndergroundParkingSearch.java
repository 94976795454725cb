/*
 * Shows a searchable list of underground parkings and returns the one the user taps to the caller.
 * onCreate binds the views, builds the adapter and its filter, wires the search box, the clear
 * button and a data-set observer, then loads data. initData fills the list at once from
 * UndergroundParkingTable and, when the availability task succeeds, adds per-parking pin bitmaps
 * and redraws. Typing refilters the adapter, and each change shows either the list or the
 * no-results text. A tap sets RESULT_OK with the parking id under
 * ARGS_SELECTED_UNDERGROUND_PARKING_ID and finishes the screen.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundSearch;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.utils.simple.TextWatcherAdapter;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;

import java.util.Map;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class Activity_UndergroundParkingSearch extends MoviltikBaseActivity {

    private LinearLayout mParent;
    private ListView mListParkings;
    private Toolbar mToolbar;

    /**
     * Intent extra key for the chosen parking's id, a long taken from the adapter's item id (the
     * parking oid).
     */
    public static final String ARGS_SELECTED_UNDERGROUND_PARKING_ID = "ARGS_SELECTED_UNDERGROUND_PARKING_ID";
    private TextView mTextWithoutFilterResult;
    private ImageView mButtonCross;
    private EditText mInputSearch;
    private Adapter_UndergroundParkingSearch mAdapterUndergroundParkings;

    /** PUBLIC METHODS  *******************************************************************/

    public static void start(Context context) {
        // Opens the screen without asking for a result, so the selected id is not delivered back
        // to anyone.
        context.startActivity(new Intent(context, Activity_UndergroundParkingSearch.class));
    }

    public static void start(Fragment fragment, int requestCode) {
        // Opens the screen so that the fragment's onActivityResult receives requestCode and, on a
        // tap, RESULT_OK with the selected id extra.
        fragment.startActivityForResult(new Intent(fragment.getContext(), Activity_UndergroundParkingSearch.class), requestCode);
    }

    /*************************************************************************************/
    /** ON CREATE  *************************************************************************/
    /*************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponents, because findViewById returns null until
        // then.
        setContentView(R.layout.activity_underground_parking_search);
        /* instantiate class properties */
        initComponents();
        /* init views and properties */
        initToolbar();
        // The adapter must exist before initDatasetListener registers on it and before initData
        // fills it.
        initListView();
        initButtons();
        initTextWatcher();
        /* listeners */
        initDatasetListener();
        /* data call */
        initData();
    }

    /*************************************************************************************/
    /** INIT  *****************************************************************************/
    /*************************************************************************************/

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initDatasetListener() {
        // Toggles between the list and the no-results text on every notifyDataSetChanged,
        // including the two calls in initData.
        mAdapterUndergroundParkings.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapterUndergroundParkings.getCount() == 0) {
                    mListParkings.setVisibility(View.GONE);
                    mTextWithoutFilterResult.setVisibility(View.VISIBLE);
                } else {
                    mListParkings.setVisibility(View.VISIBLE);
                    mTextWithoutFilterResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                // Invalidation reuses the same visibility rule, so an invalidated adapter with
                // zero items also shows the no-results text.
                onChanged();
            }
        });
    }

    private void initTextWatcher() {
        mInputSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // After filtering, the visibility is set here directly as well as in the observer,
                // so the right view shows even if filter does not notify observers.
                mAdapterUndergroundParkings.filter(editable.toString());
                if (mAdapterUndergroundParkings.getCount() == 0) {
                    mListParkings.setVisibility(View.GONE);
                    mTextWithoutFilterResult.setVisibility(View.VISIBLE);
                } else {
                    mListParkings.setVisibility(View.VISIBLE);
                    mTextWithoutFilterResult.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initButtons() {
        // Clearing the text fires afterTextChanged, which refilters the list with the new query.
        mButtonCross.setOnClickListener(view -> mInputSearch.setText(""));
        mInputSearch.setOnEditorActionListener((view, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // Only the search action gets extra handling: the no-results text is shown if
                    // the current filter matches nothing.
                    if (mAdapterUndergroundParkings.getCount() == 0) mTextWithoutFilterResult.setVisibility(View.VISIBLE);
                    break;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden for every editor action, not just search.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Returning false leaves the action unconsumed, so the default handling of the editor
            // still runs.
            return false;
        });
    }

    /** DATA  *****************************************************************************/

    private void initData() {
        new TaskGetUndergroundParkingAvailability()
                .onSuccess(result -> {
                    // Builds one pin per entry of the availability result, keyed by the same id as
                    // the map; a null availability gives a pin labelled "..." and otherwise the
                    // number of parkings, for example 12 becomes "12".
                    Map<Long, Bitmap> pins = StreamSupport.stream(result.entrySet())
                            .collect(Collectors.toMap(
                                    Map.Entry::getKey,
                                    entry -> MoviltikMapUtils.createBitmapPin(getContext(),
                                            Optional.ofNullable(entry.getValue())
                                                    .map(UndergroundParkingAvailability::getNumberOfParkings)
                                                    .map(String::valueOf)
                                                    .orElse("..."))));
                    mAdapterUndergroundParkings.setPins(pins);
                    // Redraws the rows so the new pins replace the placeholder pins.
                    mAdapterUndergroundParkings.notifyDataSetChanged();
                })
                .execute();
        // The list is filled here right after execute is called, so rows can show with placeholder
        // pins before onSuccess sets the real ones.
        mAdapterUndergroundParkings.setItems(UndergroundParkingTable.getCurrent().findAll());
        mAdapterUndergroundParkings.notifyDataSetChanged();
    }

    /*************************************************************************************/
    /** LIST VIEW  *************************************************************************/
    /*************************************************************************************/

    private void initListView() {
        mAdapterUndergroundParkings = new Adapter_UndergroundParkingSearch();
        // A parking matches when the normalized query is a substring of its normalized name,
        // address or city name, checked in that order.
        mAdapterUndergroundParkings.setFilter((charSequence, undergroundParking) -> {
            if (StringUtils.prepareForComparing(undergroundParking.getName()).contains(StringUtils.prepareForComparing(charSequence))) return true;
            if (StringUtils.prepareForComparing(undergroundParking.getAddress()).contains(StringUtils.prepareForComparing(charSequence))) return true;
            if (StringUtils.prepareForComparing(undergroundParking.getCity().getName()).contains(StringUtils.prepareForComparing(charSequence))) return true;
            return false;
        });
        mAdapterUndergroundParkings.setOnItemClickListener((view, viewHolder, index, id) -> {
            // The id passed here is the adapter's item id, which is the parking oid.
            setResult(RESULT_OK, new Intent().putExtra(ARGS_SELECTED_UNDERGROUND_PARKING_ID, id));
            finish();
        });
        mListParkings.setAdapter(mAdapterUndergroundParkings);
        /* empty header and footer views around the list */
        mListParkings.addFooterView(new View(getContext()));
        mListParkings.addHeaderView(new View(getContext()));
    }

    /*************************************************************************************/
    /** INSTANTIATE COMPONENTS  ************************************************************/
    /*************************************************************************************/

    private void initComponents() {
        mTextWithoutFilterResult = (TextView) findViewById(R.id.parking_search_list_text_without_filter_results);
        mListParkings = (ListView) findViewById(R.id.parking_search_list_parkings);

        mButtonCross = (ImageView) findViewById(R.id.parking_search_button_cross);
        mInputSearch = (EditText) findViewById(R.id.parking_search_input_search);
        mToolbar = (Toolbar) findViewById(R.id.parking_search_toolbar);
        mParent = (LinearLayout) findViewById(R.id.parking_search_parent);
    }

}
