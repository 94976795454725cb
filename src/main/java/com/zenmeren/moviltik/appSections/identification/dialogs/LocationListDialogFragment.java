/*
 * Builds a dialog that lists every city from CityTable, sorted by name, and stores the city the
 * user taps as the user's city. The constructor finds the views first, then fills the ListView
 * through CityAdapter and adds a scroll listener that shows or hides the divider above the list.
 * Tapping a row sets the city-changed flag on CitySelectorFragment, saves the city id through
 * LoginUtils and closes the dialog with Activity.RESULT_OK.
 */
package com.zenmeren.moviltik.appSections.identification.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java9.util.Optional;

public class LocationListDialogFragment extends UpdatedBaseDialog<Void, Void> {

    private ListView mListView;
    private View mListViewTopDivisor;

    public LocationListDialogFragment(@NonNull Context context) {
        super(context);

        // Order matters: initComponents must run before initListView, which uses mListView
        // directly and mListViewTopDivisor through the scroll listener.
        this.initConfig();
        this.initComponents();
        this.initListView();
    }

    private void initConfig() {
        // Neither a back press nor a touch outside closes the dialog, so within this class it
        // closes when a city row is tapped.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    private void initListView() {
        // A 10dp empty spacer is added as a footer with no data and isSelectable false, so it adds
        // room below the last city without reacting to taps.
        this.mListView.addFooterView(this.createListFooter(), null, false);
        this.mListView.setAdapter(new CityAdapter(this.getContext(), this.sort(CityTable.getCurrent().findAll())));
        // The cast turns the method reference into the single abstract isAtTop of
        // ScrollListenerIsAtTopChecker, and that interface's default onScroll calls it on every
        // scroll callback.
        this.mListView.setOnScrollListener((ScrollListenerIsAtTopChecker) this::changeListTopDivisorVisibilityDependingOnScroll);
    }

    private View createListFooter() {
        View view = new View(this.getContext());
        view.setMinimumHeight(MetricUtils.dp(10));

        return view;
    }

    /**
     * Receives true when the list sits at its top, which removes the divider from layout (GONE);
     * once rows scroll under it, the divider shows again.
     */
    private void changeListTopDivisorVisibilityDependingOnScroll(boolean isNotScrollableUp) {
        this.mListViewTopDivisor.setVisibility(isNotScrollableUp ? View.GONE : View.VISIBLE);
    }

    /**
     * Sorts the given list in place and returns that same list. String.compareTo orders by
     * character code, so the sort is case-sensitive and "Madrid" comes before "avila".
     */
    private List<City> sort(ArrayList<City> cities) {
        Collections.sort(cities, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        return cities;
    }

    private void initComponents() {
        this.mListViewTopDivisor = this.findViewById(R.id.city_selector_listview_top_divisor);
        this.mListView = this.findViewById(R.id.city_selector_listview);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_city_selector;
    }

    /**
     * Binds City items to item_city_selector rows; the resource id is 0 because getView inflates
     * its own row layout.
     */
    class CityAdapter extends ArrayAdapter<City> {

        CityAdapter(Context context, List<City> cities) { super(context, 0, cities); }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A recycled row is reused when the ListView passes one; otherwise a new
            // item_city_selector row is inflated.
            View view = Optional.ofNullable(convertView).orElse(LayoutInflater.from(this.getContext()).inflate(R.layout.item_city_selector, parent, false));

            ImageView mCheckImageView = view.findViewById(R.id.item_city_selector_image_check);
            TextView mCityTextView = view.findViewById(R.id.item_city_selector_text_city);
            View mParkMachineImageView = view.findViewById(R.id.item_city_selector_image_park_machine);
            View mPImageView = view.findViewById(R.id.item_city_selector_image_p);

            // getItem may return null, and wrapping it lets each binding below fall back to a
            // default value.
            Optional<City> oCity = this.getOptionalItem(position);

            // A row with no city stores -1 as the user's city id.
            view.setOnClickListener((View innerView) -> this.selectCity(oCity.map(City::getOid).orElse(-1L)));
            // Padding is set again on every bind so recycled rows keep the same spacing.
            view.setPadding(MetricUtils.dp(20), MetricUtils.dp(15), MetricUtils.dp(20), MetricUtils.dp(10));

            mCityTextView.setText(oCity.map(City::getName).orElse("---"));
            mCityTextView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.grey_58595A));

            // The check mark is hidden on every row in this dialog.
            mCheckImageView.setVisibility(View.GONE);

            // A flag set to true shows the icon; false or no value hides it.
            mPImageView.setVisibility(oCity.map(City::getActiveUnderground).filter(Boolean::booleanValue).map(activeUnderground -> View.VISIBLE).orElse(View.GONE));
            mParkMachineImageView.setVisibility(oCity.map(City::getActive).filter(Boolean::booleanValue).map(canGiveTicket -> View.VISIBLE).orElse(View.GONE));

            return view;
        }

        private Optional<City> getOptionalItem(int position) { return Optional.ofNullable(this.getItem(position)); }

        /**
         * Records the choice: sets the CitySelectorFragment flag, saves the id, refreshes the
         * rows, and then closes the enclosing dialog with RESULT_OK.
         */
        private void selectCity(Long id) {
            CitySelectorFragment.setCityChanged(true);
            LoginUtils.setUserCityId(id);

            this.notifyDataSetChanged();
            LocationListDialogFragment.this.dismissWithCode(Activity.RESULT_OK);
        }
    }

    /**
     * Lets a lambda or method reference serve as a full OnScrollListener: onScroll passes the
     * at-top state to isAtTop, and scroll-state changes are ignored.
     */
    @FunctionalInterface
    interface ScrollListenerIsAtTopChecker extends AbsListView.OnScrollListener {

        // A negative direction checks whether the list can still scroll up
        @Override
        default void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { this.isAtTop(!view.canScrollVertically(-1)); }

        /**
         * Receives true when the list cannot scroll any further up.
         */
        void isAtTop(boolean isNotScrollableUp);

        @Override
        default void onScrollStateChanged(AbsListView view, int scrollState) {}
    }
}
