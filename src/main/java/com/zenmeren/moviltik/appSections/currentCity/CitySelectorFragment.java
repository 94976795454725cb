/*
 * Lists the stored cities sorted by name, marking the user's current city and showing an icon for
 * cities with active parking and one for active underground parking. Tapping a different city
 * stores its id, sets a static changed flag and reloads masterdata, vehicles, tickets and
 * underground tickets in parallel, overwriting the local copies. After that it broadcasts a local
 * city-changed intent and replaces this fragment with another screen. The dialog methods are
 * overridden to post to the UI thread because the reload chain calls them from background threads.
 */
package com.zenmeren.moviltik.appSections.currentCity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

public class CitySelectorFragment extends DrawerFragment
{
    /**
     * Argument key: when true, a successful reload ends with replaceMeWithFragment(9) instead of
     * replaceMeWithFragment(0).
     */
    public static final String ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING = "ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING";
    public static final String INTENT_FILTER_CITY_CHANGED = "INTENT_FILTER_CITY_CHANGED";

    /**
     * Static, so it is shared by every instance and outlives any single fragment; code here only
     * ever sets it to true, and other callers read it through hasCityChanged.
     */
    private static boolean sCityChanged;

    protected View mParent;
    private ListView mListView;


    /**
     * Arguments and controller are attached before the fragment is returned, so both are in place
     * by the time onCreateView runs.
     */
    public static CitySelectorFragment newInstance(IFragmentController fragmentController, Bundle args)
    {
        CitySelectorFragment fragment = new CitySelectorFragment();
        fragment.setArguments(args);
        fragment.setFragmentController(fragmentController);
        return fragment;
    }

    public static void setCityChanged(boolean bValue)
    {
        sCityChanged = bValue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base class inflates the layout from getLayoutResource; initComponents must run
        // before initListView because the latter uses mListView.
        mParent = super.onCreateView(inflater, container, savedInstanceState);
        initComponents();
        initListView();
        return mParent;
    }

    private void initListView()
    {
        // The header is added before setAdapter and marked not selectable, so taps on it never
        // reach the city rows.
        mListView.addHeaderView(getListHeaderView(), null, false);
        // sort orders the list returned by findAll in place and returns that same list.
        mListView.setAdapter(new CityAdapter(getContext(), sort(CityTable.getCurrent().findAll())));
    }

    private View getListHeaderView()
    {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_city_selector_header, null);

        // 20 dp is converted to pixels and applied to all four sides of the header.
        int mediumMargin = MetricUtils.dp(20);
        header.setPadding(mediumMargin, mediumMargin, mediumMargin, mediumMargin);

        return header;
    }

    private List<City> sort(ArrayList<City> cities)
    {
        // String.compareTo is case sensitive, so names starting with an uppercase letter sort
        // before names starting with a lowercase one.
        Collections.sort(cities, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        return cities;
    }

    private void initComponents()
    {
        mListView = (ListView) findViewById(R.id.city_selector_listview);
    }

    @Override
    public ToolbarOptions getToolbarOptions()
    {
        return new ToolbarTitle(I18nUtils.getTranslatedResource(R.string.TR_OTRAS_CIUDADES));
    }

    public static boolean hasCityChanged()
    {
        return sCityChanged;
    }


    // Reloads masterdata, vehicles and tickets for the newly selected city, then leaves the selector
    private void reloadData()
    {
        // The loading dialog is requested first; thenCompose then waits for all four fetches, each
        // writing its result to the database on a pool thread. If any fetch fails, the UI step is
        // skipped and exceptionally shows the error and returns null. The final thenRun therefore
        // dismisses the dialog on both the success and the failure path.
        CompletableFuture.runAsync(this::showLoadingDialog)
                .thenCompose(result -> CompletableFuture.allOf(
                        new TaskGetMasterdata().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideMasterdata),
                        new TaskGetUserVehicles().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideVehicles),
                        new TaskGetUserTickets().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideTickets),
                        new TaskGetUndergroundParkingTickets(true).getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideUndergroundTickets))
                )
                .thenRun(() -> Optional.ofNullable(getActivity())
                        .ifPresent(activity -> activity.runOnUiThread(() ->
                        {
                            // This only runs while the fragment still has an activity; if it has
                            // been detached, the flag, broadcast and navigation are all skipped.
                            setCityChanged(true);
                            notifyCityChanged();

                            // When there are no arguments, or the key is absent, the default false
                            // leads to fragment 0.
                            if (getArguments() != null && getArguments().getBoolean(ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING, false))
                                replaceMeWithFragment(9);
                            else
                                replaceMeWithFragment(0);
                        })))
                .exceptionally((Throwable exception) ->
                {
                    showSimpleErrorDialog(exception);
                    return null;
                }).thenRun(this::dismissLoadingDialog);
    }

    @Override
    public void showSimpleErrorDialog(Throwable exception)
    {
        // Posted to the UI thread because this runs inside the background chain; nothing is shown
        // if the fragment is detached.
        Optional.ofNullable(getActivity()).ifPresent(activity -> activity.runOnUiThread(() -> super.showSimpleErrorDialog(exception)));
    }

    @Override
    public void showLoadingDialog()
    {
        Optional.ofNullable(getActivity()).ifPresent(activity -> activity.runOnUiThread(() -> super.showLoadingDialog()));
    }

    @Override
    public void dismissLoadingDialog()
    {
        Optional.ofNullable(getActivity()).ifPresent(activity -> activity.runOnUiThread(() -> super.dismissLoadingDialog()));
    }

    private void updateCityChangedFlag()
    {
        setCityChanged(true);
        notifyCityChanged();
    }

    public static void notifyCityChanged()
    {

        // Uses the application context, so the broadcast can be sent with no activity; receivers
        // registered for INTENT_FILTER_CITY_CHANGED are notified.
        LocalBroadcastManager.getInstance(MoviltikApplication.getCurrent())
                .sendBroadcast(new Intent(INTENT_FILTER_CITY_CHANGED));
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_city_selector;
    }

    class CityAdapter extends ArrayAdapter<City>
    {
        CityAdapter(Context context, List<City> objects)
        {
            // Resource id 0 is passed because getView inflates item_city_selector itself.
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = Optional.ofNullable(convertView)
                    .orElse(LayoutInflater.from(getContext()).inflate(R.layout.item_city_selector, parent, false));

            ImageView selectImage = view.findViewById(R.id.item_city_selector_image_check);
            TextView cityText = view.findViewById(R.id.item_city_selector_text_city);
            View parkImage = view.findViewById(R.id.item_city_selector_image_park_machine);
            View pImage = view.findViewById(R.id.item_city_selector_image_p);
            Optional<City> optionalItem = getOptionalItem(position);

            // The listener is rebuilt on every bind so that a recycled row points at the city it
            // now shows; a missing item passes -1.
            view.setOnClickListener(v -> changeCityToId(optionalItem
                    .map(City::getOid)
                    .orElse(-1L))
            );

            cityText.setTypeface(FontUtils.getInstance().getMontserratLightTypeface());

            cityText.setText(optionalItem.map(City::getName).orElse("---"));
            // A row is teal when its oid equals the current user city id, otherwise grey; for
            // example, with current city 5, the row for oid 5 is teal and every other row is grey.
            cityText.setTextColor(ContextCompat.getColor(
                    parent.getContext(),
                    optionalItem.map(City::getOid)
                            .map(LoginUtils.getCurrentUserCityId()::equals)
                            .filter(b -> b)
                            .<Integer>map(b -> R.color.color_1BBFA4)
                            .orElse(R.color.grey_58595A)
            ));

            // The same oid comparison shows the check mark only on the current city's row.
            selectImage.setVisibility(
                    optionalItem.map(City::getOid)
                            .map(LoginUtils.getCurrentUserCityId()::equals)
                            .filter(b -> b)
                            .<Integer>map(b -> View.VISIBLE)
                            .orElse(View.GONE)
            );

            // The P icon follows getActiveUnderground, while the parking-machine icon below
            // follows getActive.
            pImage.setVisibility(
                    optionalItem.filter(City::getActiveUnderground)
                            .map(city -> View.VISIBLE)
                            .orElse(View.GONE)
            );

            parkImage.setVisibility(
                    optionalItem.filter(City::getActive)
                            .map(city -> View.VISIBLE)
                            .orElse(View.GONE)
            );

            return view;
        }

        private void changeCityToId(Long cityId)
        {
            // Objects.equals also matches two nulls, so tapping the current city does nothing and
            // starts no reload.
            if (Objects.equals(cityId, LoginUtils.getCurrentUserCityId()))
                return;

            LoginUtils.setUserCityId(cityId);
            // The flag is set before the reload starts, so hasCityChanged reports true even if the
            // reload later fails.
            CitySelectorFragment.sCityChanged = true;
            CitySelectorFragment.this.reloadData();
            // Redraws the rows so the highlight moves to the new city at once, while the reload is
            // still running.
            notifyDataSetChanged();
        }

        private Optional<City> getOptionalItem(int position)
        {
            // getOptionalItem wraps getItem so that a null entry falls back to "---" and -1 in
            // getView.
            return Optional.ofNullable(getItem(position));
        }
    }
}
