/*
 * Callback handed each park ticket list response, successful or not.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.tickets;

public interface ITicketListListener {
	public void onTicketListReceived(TicketListResponse response);
}
