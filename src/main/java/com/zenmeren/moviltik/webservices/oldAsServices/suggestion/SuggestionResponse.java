/*
 * Wraps a suggestion reply and adds nothing to the base response it is built from.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.suggestion;

import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

public class SuggestionResponse extends BaseMoviltikResponse {
	public SuggestionResponse(BaseMoviltikResponse receivedResponse) {
		super(receivedResponse);
	}
}
