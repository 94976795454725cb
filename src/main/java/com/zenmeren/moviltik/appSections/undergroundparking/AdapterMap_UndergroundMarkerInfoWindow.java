/*
 * Supplies the map's marker popup by inflating a layout that shows the marker's title and snippet,
 * so each popup reads its text straight from the Marker it was opened for.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class AdapterMap_UndergroundMarkerInfoWindow implements GoogleMap.InfoWindowAdapter {
    private Context mContext;

    public AdapterMap_UndergroundMarkerInfoWindow(Context context) {
        super();
        mContext=context;

    }

    /**
     * Returning a view here replaces the whole popup, frame included, with the inflated layout.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View current= LayoutInflater.from(mContext).inflate(R.layout.item_map_markerinfo,null,false);
        TextView place=current.findViewById(R.id.marker_info_text_place);
        place.setText(marker.getSnippet());
        TextView name=current.findViewById(R.id.marker_info_text_title);
        name.setText(marker.getTitle());
        return current;
    }

    /**
     * The Maps API only asks for contents when getInfoWindow returns null, so this method does not
     * shape the popups.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
