/*
 * Adapter that lists the user's vehicles, one inflated row per vehicle, each showing a single
 * translated line built from the plate and the name. The base adapter drives the hooks: it creates
 * a row view, registers its child views on a holder, then fills them for each position.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

public class ListAdapter_CarVehicleList extends CompactListViewAdapter<UserVehicle> {

    //<editor-fold desc="------ CUSTOM ADAPTERS METHODS ------">
    @Override
    protected long getItemId(int position, UserVehicle userVehicle) {
        // Row ids are the vehicle oids, so two vehicles with the same oid get the same id.
        return userVehicle.getOid();
    }

    @Override
    protected void addViewsToViewHolder(ViewHolder holder) {
        // Registers the only child that configureViewForDrawing later fetches by this id and casts
        // to I18nTextViewFormatted.
        holder.addView(R.id.view_vehicle_text_vehicle_name);
    }

    @Override
    protected View instantiateParentView(int position, Context contex, ViewGroup parent) {
        // Passing false inflates against the parent's layout params without attaching the row to
        // it.
        return LayoutInflater.from(contex).inflate(R.layout.view_vehicle, parent, false);
    }

    /**
     * Plate then name fill the format, and trim removes edge whitespace. For example, a space
     * before an empty name is dropped.
     */
    @Override
    protected void configureViewForDrawing(int position, UserVehicle userVehicle, ViewHolder holder) {
        ((I18nTextViewFormatted) holder.getView(R.id.view_vehicle_text_vehicle_name)).setTextFormatted(
                I18nUtils.getTransltedResourceForFormatting(R.string.TR_LICPLATE_FORMATED).format(
                        userVehicle.getLicplate(),
                        userVehicle.getName())
                        .trim()
        );
    }
    //</editor-fold>

}
