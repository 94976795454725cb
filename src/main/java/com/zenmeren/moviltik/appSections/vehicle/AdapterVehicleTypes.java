/*
 * Lists vehicle types as rows that each show a radio button and a name, and tracks one selected
 * type by its oid. Tapping a row or its radio button stores that oid and redraws every row, so
 * only the matching radio button stays checked. When the adapter runs inside
 * VehicleTypeSelectorActivity, a tap also returns the chosen id under "ARGS_VEHICLE_TYPE_ID" and
 * closes that screen. Callers can preset the checked row with setSelectedId before the list is
 * drawn.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

class AdapterVehicleTypes
        extends CompactListViewAdapter<VehicleType> {

    /**
     * -1 means nothing is selected, because no row is checked unless its oid equals -1.
     */
    private long mSelectedId = -1L;

    @Override
    protected long getItemId(int position, VehicleType item) {
        // Rows are identified by the vehicle type's oid, which is the same value used for
        // selection.
        return item.getOid();
    }

    @Override
    protected void addViewsToViewHolder(ViewHolder holder) {
        holder.addView(R.id.vehicle_type_radiobutton);
        holder.addView(R.id.vehicle_type_text_vehicle_type_name);
    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_vehicle_type, parent, false);
    }

    @Override
    protected void configureViewForDrawing(final int position, final VehicleType vehicleType, final ViewHolder holder) {
        // The radio button gets its own listener because a clickable child handles its own taps,
        // so the row's listener would not fire for them.
        holder.getParent().setOnClickListener((view) -> selectItem(holder, vehicleType));
        holder.getView(R.id.vehicle_type_radiobutton).setOnClickListener((view) -> selectItem(holder, vehicleType));
        ((RadioButton)holder.getView(R.id.vehicle_type_radiobutton)).setChecked(vehicleType.getOid() == mSelectedId);
        ((TextView) holder.getView(R.id.vehicle_type_text_vehicle_type_name)).setText(vehicleType.getName());
    }

    private void selectItem(ViewHolder holder,  VehicleType vehicleType) {
        mSelectedId = vehicleType.getOid();
        // Redrawing all rows is what clears the check mark on the row that was selected before.
        notifyDataSetChanged();

        // Under any other host, a tap only changes the selection and the screen stays open.
        if(holder.getContext() instanceof VehicleTypeSelectorActivity) {
            ((VehicleTypeSelectorActivity)holder.getContext()).setResult(Activity.RESULT_OK, (new Intent()).putExtra("ARGS_VEHICLE_TYPE_ID", mSelectedId));
            ((VehicleTypeSelectorActivity)holder.getContext()).finish();
        }
    }

    public void setSelectedId(long selectedId) {
        mSelectedId = selectedId;
    }
}
