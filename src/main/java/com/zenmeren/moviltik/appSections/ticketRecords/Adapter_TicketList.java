/*
 * Lists both regular and underground parking tickets in one list, newest start time first. The row
 * type is chosen per item by whether the item is a UserParkTicket. That type decides both the
 * layout that is inflated and which detail screen a tap opens; the tap passes the ticket's oid.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.ParkingTicket;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

/**
 * Adapter used for underground park tickets and park tickets
 **/
public class Adapter_TicketList extends CompactListViewAdapter<ParkingTicket> {
    
    /**
     * getItemViewType only ever returns these two values, which is why getViewTypeCount reports 2.
     */
    private static final int TYPE_UNDERGROUND_TICKET = 0;
    private static final int TYPE_PARK_TICKET = 1;
    
    public Adapter_TicketList() {
        // Compares o2 to o1, so later start times sort first.
        setAutoSort((o1, o2) -> o2.getStartTime().compareTo(o1.getStartTime()));
    }
    
    //==============================================================================================
    // METHODS
    //==============================================================================================
    
    @Override
    protected long getItemId(int i, ParkingTicket parkingTicket) {
        return parkingTicket.getOid();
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
    protected View instantiateParentView(int viewType, Context context, ViewGroup viewGroup) {
        // The value TYPE_PARK_TICKET inflates the parking ticket row; any other value inflates the
        // underground row.
        return viewType == TYPE_PARK_TICKET ? LayoutInflater.from(context).inflate(R.layout.item_parking_ticket, viewGroup, false)
                                            : LayoutInflater.from(context).inflate(R.layout.item_underground_parking_ticket, viewGroup, false);
    }
    
    @Override
    protected void configureViewForDrawing(int position, ParkingTicket parkingTicket, ViewHolder holder) {
        holder.getParent().setOnClickListener(v -> {
            // The type is recomputed from the position at tap time.
            if (getItemViewType(position) == TYPE_PARK_TICKET) {
                // The holder's context is unwrapped to its base context before launching.
                // Activity_UndergroundTicketDetails.startActivity applies its slide transition
                // only when the context it receives is an Activity.
                Activity_ParkingTicketDetail.startActivity(((ContextWrapper) holder.getContext()).getBaseContext(), parkingTicket.getOid().longValue());
            } else {
                Activity_UndergroundTicketDetails.startActivity(((ContextWrapper) holder.getContext()).getBaseContext(), parkingTicket.getOid().longValue());
            }
        });
    
        ((TextView) holder.getView(R.id.vehicle_event_text_vehicle_licplate)).setText(parkingTicket.getUserVehicle().getLicplate());
        ((TextView) holder.getView(R.id.vehicle_event_text_vehicle_model)).setText(parkingTicket.getUserVehicle().getName());
        ((TextView) holder.getView(R.id.vehicle_event_text_zone_type)).setText(parkingTicket.getPlace());
        ((TextView) holder.getView(R.id.vehicle_event_text_hour)).setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_HORA_PLACEHOLDER).format(StaticResources.FORMAT_HOUR.format(parkingTicket.getStartTime())));
        ((TextView) holder.getView(R.id.vehicle_event_text_date)).setText(StaticResources.FORMAT_DATE.format(parkingTicket.getStartTime()));
    }

    @Override
    public int getItemViewType(int position) {
        // Any ticket that is not a UserParkTicket counts as underground.
        return getItem(position) instanceof UserParkTicket ? TYPE_PARK_TICKET : TYPE_UNDERGROUND_TICKET;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
