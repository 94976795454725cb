/*
 * Fetches the content the app shows so the user can save a new card; the server may send it as a
 * link or as HTML. The request carries only the user's credentials. parseResponse reduces the
 * reply to a pair of (isUrl, text). Unlike the other card tasks, this one sets no general error
 * response.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import android.util.Pair;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetHtmlCodeToSaveCard extends JsonWebServiceTask<Pair<Boolean, String>> {

    public TaskGetHtmlCodeToSaveCard() {}

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("username", LoginUtils.getCurrentUser());
        request.put("password", LoginUtils.getCurrentUserPassword());
        return request;
    }

    /**
     * The returned pair contains whether the data received is a url (true) or plain text (false), and the actual html/url received
     */
    @Override
    protected Pair<Boolean, String> parseResponse(Object object) throws JSONException {
        Pair<Boolean, String> pair = null;

        // A JSON object may carry "url", "data" or both, and a non-empty url wins. For
        // {"url":"","data":"<form>"} the url is empty, so the result is (false, "<form>"). A
        // missing key leaves its variable null.
        if (object instanceof JSONObject) {
            JSONObject jsonResponse = ((JSONObject) object);
            String url = null;
            if (jsonResponse.has("url"))
                url = jsonResponse.optString("url");
            String data = null;
            if (jsonResponse.has("data"))
                data = jsonResponse.optString("data");
            if (!StringUtils.isEmpty(url))
                pair = Pair.create(true, url);
            else if (!StringUtils.isEmpty(data))
                pair = Pair.create(false, data);
        } else if (object instanceof String) {
            pair = Pair.create(false, (String) object);
        }
        // Any other reply type, or an object with neither field filled, gives (false, ""), so this
        // method never returns null.
        if (pair == null)
            pair = Pair.create(false, "");

        return pair;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/build-save-card-html";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
        config.setSaveResponseToCache(false);
        config.setInstantiateMode(1);
        return config;
    }
}
