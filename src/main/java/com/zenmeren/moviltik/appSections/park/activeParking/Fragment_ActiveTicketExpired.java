package com.zenmeren.moviltik.appSections.park.activeParking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.FormatUtils;

import java.util.Date;

import java9.util.Optional;

/**
 * The page that takes the place of an active ticket once its time is over: it shows the vehicle
 * and the end time, and its button takes the ticket out of the list.
 */
public class Fragment_ActiveTicketExpired extends MoviltikBaseFragment {

    private static final String ARGS_TICKET = "ARGS_TICKET";

    private UserParkTicket mTicket;

    public static Fragment_ActiveTicketExpired newInstance(UserParkTicket ticket) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_TICKET, ticket);
        Fragment_ActiveTicketExpired fragment = new Fragment_ActiveTicketExpired();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(inflater.inflate(R.layout.fragment_active_ticket_expired, container, false));
        mTicket = getArguments().getParcelable(ARGS_TICKET);

        Optional.ofNullable(mTicket)
                .map(UserParkTicket::getUserVehicle)
                .map(UserVehicle::getLicplateAndNameFormatted)
                .ifPresent(((TextView) findViewById(R.id.active_ticket_expired_text_vehicle))::setText);

        Optional.ofNullable(mTicket)
                .map(UserParkTicket::getEndTime)
                .map(Date::getTime)
                .map(FormatUtils::formatEndDate)
                .ifPresent(((TextView) findViewById(R.id.active_ticket_expired_text_end_date))::setText);

        // The parent list drops the page, as it does for an unparked ticket.
        findViewById(R.id.active_ticket_expired_button_accept).setOnClickListener(view ->
                Optional.ofNullable(getParentFragment())
                        .filter(Fragment_ActiveTicket.OnTicketUpdatedListener.class::isInstance)
                        .map(Fragment_ActiveTicket.OnTicketUpdatedListener.class::cast)
                        .ifPresent(listener -> listener.onTicketRemoved(mTicket)));

        return getRootView();
    }
}
