/*
 * Lists the underground parkings stored locally and then adds live availability pins to them.
 * onCreateView looks up the ListView, attaches a fresh adapter and then calls initData, which
 * relies on that adapter already existing. initData loads the table into the adapter. When the
 * table is empty under a FragmentDrawer_UndergroundParking parent, it tells that parent instead of
 * fetching. Otherwise a TaskGetUndergroundParkingAvailability builds a map of pin bitmaps, puts it
 * into the same adapter and redraws the list.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;

import java.util.ArrayList;
import java.util.Map;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class Fragment_UndergroundParkingList extends MoviltikBaseFragment {
    private ListView mListUndergroundParkings;
    /**
     * Created in initListUndergroundParkings, then given the items in initData and later the pins.
     */
    private Adapter_UndergoundParkings mAdapterUndergroundParkings;

    public static Fragment_UndergroundParkingList newInstance() {

        Bundle args = new Bundle();

        Fragment_UndergroundParkingList f = new Fragment_UndergroundParkingList();
        f.setArguments(args);
        return f;
    }

    public Fragment_UndergroundParkingList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_underground_parking_list, container, false);

        initComponents(rootView);
        initListUndergroundParkings();

        initData();

        return rootView;
    }

    private void initData() {
        ArrayList<UndergroundParking> parkings = UndergroundParkingTable.getCurrent().findAll();
        mAdapterUndergroundParkings.setItems(parkings);
        mAdapterUndergroundParkings.notifyDataSetChanged();

        // An empty list under any other parent still falls through to the availability request.
        if (parkings.isEmpty() && getParentFragment() instanceof FragmentDrawer_UndergroundParking) {
            ((FragmentDrawer_UndergroundParking) getParentFragment()).notifyThereAreNoUndergroundParkingsInThisCity();
        } else {
            new TaskGetUndergroundParkingAvailability()
                    .onSuccess(parkingsAvailability -> {
                        // Keys are taken from the availability map's entries, so toMap never meets
                        // a duplicate key; each value is turned into a pin bitmap.
                        Map<Long, Bitmap> pins =
                                StreamSupport
                                        .stream(parkingsAvailability.entrySet())
                                        .collect(Collectors
                                                .toMap(e -> e.getKey(),
                                                        e -> {
                                                            // Pin text is the parking count as a string, so a
                                                            // count of 12 becomes "12"; a null availability
                                                            // entry gives "..." instead of failing.
                                                            String text =
                                                                    Optional
                                                                            .ofNullable(e.getValue()).map(UndergroundParkingAvailability::getNumberOfParkings)
                                                                            .map(String::valueOf)
                                                                            .orElse("...");
                                                            return MoviltikMapUtils.createBitmapPin(getContext(), text);
                                                        }));
                        // Pins are set after the items, so the list first draws without them and
                        // redraws when the request succeeds; no failure handler is registered
                        // here.
                        mAdapterUndergroundParkings.setPins(pins);
                        mAdapterUndergroundParkings.notifyDataSetChanged();
                    })
                    .execute();
        }
    }

    private void initListUndergroundParkings() {
        mAdapterUndergroundParkings = new Adapter_UndergoundParkings();
        mListUndergroundParkings.setAdapter(mAdapterUndergroundParkings);
    }

    private void initComponents(View rootView) {
        mListUndergroundParkings = rootView.findViewById(R.id.underground_parking_list_list_parkings);
    }
}
