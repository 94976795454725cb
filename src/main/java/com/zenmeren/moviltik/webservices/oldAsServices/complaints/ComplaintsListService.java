/*
 * Sends a complaints list request to the complaint-list endpoint under the configured base URL,
 * and hands each reply, wrapped as a ComplaintsListResponse, to the registered listener.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class ComplaintsListService extends BaseMoviltikService {
	private IComplaintsListListener mComplaintsListListener;
	
	public ComplaintsListService() {
		super("COMPLAINTS-LIST", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()
				+ "/complaint-list", true);
		// The error message is resolved at construction, from the translation current at that
		// moment.
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_COMPLAINTS_WS_ERROR));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse receivedResponse) {
		// The listener is read into a local once, so the null check and the call see the same
		// listener even if it is replaced in the meantime.
		IComplaintsListListener complaintsListListener = mComplaintsListListener;
		if (complaintsListListener != null) {
			complaintsListListener.onComplaintsListReceived(new ComplaintsListResponse(receivedResponse));
		}
	}

	public void setComplaintsListListener(IComplaintsListListener complaintsListListener) {
		mComplaintsListListener = complaintsListListener;
	}

	public void receiveComplaintsList(ComplaintsListRequest request) {
		processServiceRequest(request);
	}

}
