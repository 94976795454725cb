/*
 * Shows zones as rows with a name and a radio button, and keeps at most one selected zone. Tapping
 * a row toggles its button. Checking a button stores that row's zone and redraws the list, so each
 * row sets its own button by comparing its zone with the stored one. The dialog reads the choice
 * back through getSelectedZone.
 */
package com.zenmeren.moviltik.appSections.park.zoneSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

import java9.util.Optional;

class AdapterZoneSelector extends CompactListViewAdapter<Zone> {

    /**
     * Stays null until a row's button is checked; the adapter never sets it back to null.
     */
    private Zone mSelectedZone;

    @Override
    protected long getItemId(int position, Zone item) {
        // Row ids come from the zone oid rather than the list position.
        return item.getOid();
    }

    @Override
    protected void addViewsToViewHolder(ViewHolder holder) {
        holder.addView(R.id.item_zone_selector_text_name);
        holder.addView(R.id.item_zone_selector_radiobutton);
    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_zone_selector, parent, false);
    }

    @Override
    protected void configureViewForDrawing(int position, Zone item, ViewHolder holder) {
        View root = holder.getParent();
        RadioButton rb = (RadioButton) holder.getView(R.id.item_zone_selector_radiobutton);
        TextView name = (TextView) holder.getView(R.id.item_zone_selector_text_name);
        name.setText(item.getName());
        // RadioButton.toggle only turns an unchecked button on, so tapping a row that is already
        // selected leaves it selected.
        root.setOnClickListener(v -> rb.toggle());
        // The listener is attached before setChecked, so when a recycled button changes state the
        // callback acts on this row's zone, not the zone the view showed before.
        rb.setOnCheckedChangeListener(generateCheckChangedListenerForItem(item));
        // With no selection every row is unchecked; otherwise only rows whose zone equals the
        // stored zone are checked.
        rb.setChecked(Optional.ofNullable(mSelectedZone).map(item::equals).orElse(false));
    }

    private CompoundButton.OnCheckedChangeListener generateCheckChangedListenerForItem(Zone item) {
        return (buttonView, isChecked) -> {
            if (isChecked) {
                this.mSelectedZone = item;
                // The buttons sit in separate rows and are not grouped, so this redraw is what
                // unchecks the previously selected row; unchecking runs this listener but changes
                // nothing.
                this.notifyDataSetChanged();
            }
        };
    }

    public Zone getSelectedZone() {
        return mSelectedZone;
    }

}
