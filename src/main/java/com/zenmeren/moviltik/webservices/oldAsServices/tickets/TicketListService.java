/*
 * Requests the user's park tickets from the park-ticket-list endpoint and passes each reply,
 * wrapped as a TicketListResponse, to the listener; a new request cancels any request still
 * running.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.tickets;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class TicketListService extends BaseMoviltikService {
	private ITicketListListener mTicketListListener;
	/**
	 * The flag is static, so it is shared by every TicketListService instance, not just this one.
	 */
	private static volatile boolean isProcessing;

	public TicketListService() {
		super("MOVILTIK-TICKET-RECORD", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()
				+ "/park-ticket-list", true);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_PARK_TICKETS_WS_ERROR));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse receivedResponse) {
		ITicketListListener ticketListListener = mTicketListListener;
		if (ticketListListener != null) {
			ticketListListener.onTicketListReceived(new TicketListResponse(receivedResponse));
		}
		isProcessing = false;
	}

	public void setTicketListListener(ITicketListListener ticketRecordListener) {
		mTicketListListener = ticketRecordListener;
	}

	public void requestUserTickets(TicketListRequest request) {
		// A newer request replaces the one still running
		if (isProcessing) {
			cancelRequest();
		}

		processServiceRequest(request);
		// Set after the request is handed off, marking it as the request a later call will cancel.
		isProcessing = true;
	}

}
