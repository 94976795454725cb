/*
 * Base for request bodies: each subclass supplies the JSON object the service posts.
 */
package com.zenmeren.moviltik.webservices.oldAsServices;

import org.json.JSONException;
import org.json.JSONObject;

	public abstract class BaseMoviltikRequest {
	
	public abstract JSONObject getJSONObject() throws JSONException;
	
}
