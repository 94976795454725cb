/*
 * Adapts UndergroundParking items to list rows showing name, "address. city." and a map pin
 * bitmap. The base adapter uses addViewsToViewHolder to register the three views that
 * configureViewForDrawing later fills, and getItemId to give each row its parking oid. Pins come
 * from a map that setPins fills, keyed by oid; until it is set, or for an oid that is missing, a
 * "..." pin is drawn instead.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundSearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

import java.util.Map;

import java9.util.Optional;

public class Adapter_UndergroundParkingSearch extends CompactListViewAdapter<UndergroundParking> {

    /**
     * Null until setPins is called; keys are parking oids.
     */
    private Map<Long, Bitmap> mPinsForMapList;

    public void setPins(Map<Long, Bitmap> pinsForMapList) {
        mPinsForMapList = pinsForMapList;
    }

    @Override
    protected long getItemId(int position, UndergroundParking undergroundParking) {
        // The oid becomes the id the screen returns as its result.
        return undergroundParking.getOid();
    }

    @Override
    protected void addViewsToViewHolder(ViewHolder viewHolder) {
        // These ids must match the ones configureViewForDrawing looks up.
        viewHolder.addView(R.id.underground_parking_search_text_parking_name);
        viewHolder.addView(R.id.underground_parking_search_text_place);
        viewHolder.addView(R.id.underground_parking_search_image_pin);
    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup parent) {
        // attachToRoot is false, so the row is returned unattached for the list to place.
        return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_search, parent, false);
    }

    @Override
    protected void configureViewForDrawing(int position, UndergroundParking item, ViewHolder viewHolder) {
        ((TextView) viewHolder.getView(R.id.underground_parking_search_text_parking_name))
                .setText(item.getName());
        ((TextView) viewHolder.getView(R.id.underground_parking_search_text_place))
                .setText(String.format("%s. %s.", item.getAddress(), item.getCity().getName()));
        ((ImageView) viewHolder.getView(R.id.underground_parking_search_image_pin))
                .setImageBitmap(Optional.ofNullable(mPinsForMapList)
                        .map(pins -> Optional.ofNullable(item)
                                .map(UndergroundParking::getOid)
                                .map(pins::get)
                                .orElse(MoviltikMapUtils.createBitmapPin(viewHolder.getContext(), "...")))
                        .orElse(MoviltikMapUtils.createBitmapPin(viewHolder.getContext(), "..."))
                );
    }
}
