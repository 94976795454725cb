/*
 * Lists electric charge tickets, newest start date first, in rows built from the parking ticket
 * item layout. Each row shows the start hour, the date, the vehicle plate and name (or "--"
 * placeholders), and the charge's location address. Tapping a row opens
 * Activity_ElectricalTicketDetail with the charge, its charge point and the vehicle when one can
 * be resolved.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

public class Adapter_ElectricalVehiclesTickets extends CompactListViewAdapter<Charge>{

    public Adapter_ElectricalVehiclesTickets(){
        // Comparing the second charge to the first sorts by descending start date.
        setAutoSort((charge, otherCharge) -> otherCharge.getStartDate().compareTo(charge.getStartDate()));
    }
    
    @Override
    protected long getItemId(int i, Charge charge) {
        // The charge's oid is unboxed to serve as the row id.
        return charge.getOid();
    }
    
    @Override
    protected void addViewsToViewHolder(ViewHolder holder) {
        holder.addView(R.id.vehicle_event_text_hour);
        holder.addView(R.id.vehicle_event_text_date);
        holder.addView(R.id.vehicle_event_text_vehicle_licplate);
        holder.addView(R.id.vehicle_event_text_vehicle_model);
        holder.addView(R.id.vehicle_event_text_zone_type);
    }
    
    @Override
    protected View instantiateParentView(int i, Context context, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.item_parking_ticket, viewGroup, false);
    }
    
    @Override
    protected void configureViewForDrawing(int i, Charge charge, ViewHolder holder) {
        // The listener is reattached on every bind, so a recycled row always opens the charge
        // currently drawn in it.
        holder.getParent().setOnClickListener(v -> {
            // The vehicle is fetched only when the charge holds a vehicle reference with an oid;
            // otherwise null is passed, and the detail screen leaves its vehicle fields untouched.
            UserVehicle vehicle = (charge.getUserVehicleWithoutFetch() != null && charge.getUserVehicleWithoutFetch().getOid() != null) ? charge.getUserVehicle() : null;
            Activity_ElectricalTicketDetail.start(holder.getContext(), charge, charge.getChargePoint(), vehicle);
        });
        ((TextView) holder.getView(R.id.vehicle_event_text_hour)).setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_HORA_PLACEHOLDER).format(StaticResources.FORMAT_HOUR.format(charge.getStartDate())));
        ((TextView) holder.getView(R.id.vehicle_event_text_date)).setText(StaticResources.FORMAT_DATE.format(charge.getStartDate()));
        // Uses the same reference check as the click handler, plus a non-null fetched vehicle; if
        // any part fails, both vehicle fields show "--".
        if(charge.getUserVehicleWithoutFetch() != null && charge.getUserVehicleWithoutFetch().getOid() != null && charge.getUserVehicle() != null){
            ((TextView) holder.getView(R.id.vehicle_event_text_vehicle_licplate)).setText(charge.getUserVehicle().getLicplate());
            ((TextView) holder.getView(R.id.vehicle_event_text_vehicle_model)).setText(charge.getUserVehicle().getName());
        }else{
            ((TextView) holder.getView(R.id.vehicle_event_text_vehicle_licplate)).setText("--");
            ((TextView) holder.getView(R.id.vehicle_event_text_vehicle_model)).setText("--");
        }
        ((TextView) holder.getView(R.id.vehicle_event_text_zone_type)).setText(charge.getLocationAddress());
    }  
}
