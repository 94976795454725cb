/*
 * Builds the JSON body for sending a suggestion: type, text and city are nested under a suggestion
 * key, beside the identification fields.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.suggestion;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionRequest extends BaseMoviltikRequest {
	private String mTextBody;
	/**
	 * Defaults to 0 when setType is never called.
	 */
	private long mSuggestionTypeId;

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject suggestionJsonObject = new JSONObject();
		suggestionJsonObject.put("suggestion_type_id", mSuggestionTypeId);
		// With org.json, putting a null text removes the key, so an unset body sends no text
		// field.
		suggestionJsonObject.put("text", mTextBody);
		suggestionJsonObject.put("city_id", LoginUtils.getCurrentUserCityId());
		
		JSONObject suggestionRequestJsonObject = LoginUtils.getIdentificationJsonCopy();
		suggestionRequestJsonObject.put("suggestion", suggestionJsonObject);

		return suggestionRequestJsonObject;
	}

	/**
	 * A null argument throws NullPointerException when it is unboxed.
	 */
	public void setType(Long suggestionTypeId) {
		this.mSuggestionTypeId = suggestionTypeId;
	}

	public void setBody(String textBody) {
		this.mTextBody = textBody;
	}
}
