/*
 * Posts a suggestion to the send-suggestion endpoint under the configured base URL, and passes
 * each reply, wrapped as a SuggestionResponse, to the listener.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.suggestion;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class SuggestionService extends BaseMoviltikService {
	private ISuggestionListener mSuggestionListener;
	
	public SuggestionService(){
		super("SEND-SUGGESTION", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() +
				"/send-suggestion", false);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_SEND_SUGGESTION_WS_ERROR));
	}
	
	@Override
	protected void processServiceResponse(BaseMoviltikResponse receivedResponse) {
		// Unlike the list services, there is no null check here, so setSuggestionListener must be
		// called before a request is sent.
		mSuggestionListener.onSuggestionSent(new SuggestionResponse(receivedResponse));
	}

	public void setSuggestionListener(ISuggestionListener suggestionListener){
		mSuggestionListener = suggestionListener;
	}
	
	public void sendSuggestion(SuggestionRequest sugggestionRequest){
		// Ignore the request while a previous one is still running
		if (!hasFinished()){
			// The dropped request is not queued, and the caller gets no callback for it.
			return;
		}
		processServiceRequest(sugggestionRequest);
	}

}
