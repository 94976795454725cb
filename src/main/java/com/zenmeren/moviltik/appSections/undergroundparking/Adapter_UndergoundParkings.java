/*
 * List adapter for underground parkings that groups rows under headers by lowercased city name.
 * The sorter and the header rule compare the same lowercased city key, so parkings in one city end
 * up next to each other under one header. Each row shows the name, the address and a pin bitmap
 * taken from the map passed to setPins, keyed by oid. Tapping a row opens the details screen for
 * that parking's oid. Pins are read only when a row is drawn, so rows drawn before setPins use the
 * fallback pin.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;
import com.zenmeren.moviltik.utils.listViewAdapter.HeaderListViewAdapter;

import java.util.Comparator;
import java.util.Map;

import java9.util.Optional;

class Adapter_UndergoundParkings extends HeaderListViewAdapter<UndergroundParking> {
    /**
     * Keyed by parking oid; stays null until setPins is called.
     */
    private Map<Long, Bitmap> mPinsForMapList;
    @Override
    protected long getItemId(int position, UndergroundParking entity) {
        return entity.getOid();
    }

    @Override
    protected void addViewsToViewHolder(CompactListViewAdapter.ViewHolder holder) {
        holder.addView(R.id.underground_parking_place_text_parking_name);
        holder.addView(R.id.underground_parking_place_text_place);
        holder.addView(R.id.underground_parking_place_icon_pin);

    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_place,parent,false);
    }

    @Override
    protected void configureViewForDrawing(int position, UndergroundParking entity, CompactListViewAdapter.ViewHolder parent) {
        // The listener captures this row's entity, so a recycled view is re-bound to the parking
        // it now shows.
        parent.getParent().setOnClickListener(
                (v)->Activity_UndergroundParkingDetails.startActivity(parent.getContext(), entity.getOid()));
        ((TextView)parent.getView(R.id.underground_parking_place_text_parking_name)).setText(entity.getName());
        ((TextView)parent.getView(R.id.underground_parking_place_text_place)).setText(entity.getAddress());
        // Falls back to a generic pin when no pin map is set or the parking has no pin of its own
        ((ImageView)parent.getView(R.id.underground_parking_place_icon_pin)).setImageBitmap(
                Optional.ofNullable(mPinsForMapList).map(
                        (map) -> Optional.ofNullable(entity)
                                .map((e) -> e.getOid())
                                .map((oid) -> map.get(oid))
                                .orElse(MoviltikMapUtils.createBitmapPin(parent.getContext(),"..."))
                )
                        .orElse(MoviltikMapUtils.createBitmapPin(parent.getContext(),"..."))
        );

    }

    /**
     * A null parking, city or city name sorts as the empty string, ahead of every named city. Case
     * is ignored: "Bilbao" and "bilbao" compare equal.
     */
    @Override
    protected Comparator<UndergroundParking> getAutoSorter() {
        return (parkingLeft,parkingRight)->
                 Optional.ofNullable(parkingLeft).map(UndergroundParking::getCity).map(City::getName).map(String::toLowerCase).orElse("")
                .compareTo(Optional.ofNullable(parkingRight).map(UndergroundParking::getCity).map(City::getName).map(String::toLowerCase).orElse(""));
    }

    /**
     * A header is needed when left is null, or when both rows are present and their city keys
     * differ. If right is null and left is not, the result is false. For example, left city
     * "Madrid" and right city "madrid" give no header between them.
     */
    @Override
    public boolean shouldThereBeAHeaderBetween(int positionLeft, UndergroundParking left, int positionRight, UndergroundParking right) {
        return
                left==null || (right!=null &&
                !Optional.ofNullable(left).map(UndergroundParking::getCity).map(City::getName).map(String::toLowerCase).orElse("")
                        .equals(Optional.ofNullable(right).map(UndergroundParking::getCity).map(City::getName).map(String::toLowerCase).orElse(""))
        );
    }

    /**
     * The header shows the lowercased city name of the row below it. A missing city leaves the
     * header text empty.
     */
    @Override
    protected void configureHeaderForDrawing(int position, UndergroundParking previous, UndergroundParking current, CompactListViewAdapter.ViewHolder header) {
   ((TextView)header.getView(R.id.underground_parking_header_text_city))
                .setText(Optional.ofNullable(current).map(UndergroundParking::getCity).map(City::getName).map(String::toLowerCase).orElse(""));
    }

    @Override
    protected void addHeaderViewsToViewHolder(CompactListViewAdapter.ViewHolder  holder) {
        holder.addView(R.id.underground_parking_header_text_city);
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_header,parent,false);
    }

    /**
     * Pins are looked up by oid at draw time. A parking whose oid has no entry, or a null map,
     * gets the generic pin.
     */
    public void setPins(Map<Long, Bitmap> bitmaps) {
        mPinsForMapList=bitmaps;
    }
}
