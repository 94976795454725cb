/*
 * Callback given the response to each sent suggestion.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.suggestion;

public interface ISuggestionListener {
	public void onSuggestionSent(SuggestionResponse suggestionResponse);
}
