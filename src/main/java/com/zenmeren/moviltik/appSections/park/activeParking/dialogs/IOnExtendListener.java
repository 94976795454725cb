/*
 * Callback through which the extend dialog returns the extended ticket.
 */
package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import com.zenmeren.moviltik.model.UserParkTicket;

public interface IOnExtendListener {
    void ticketExtended(UserParkTicket ticket);
}
