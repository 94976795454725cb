/*
 * Fetches the passes the logged-in user has bought by posting only the identification JSON to the
 * retrieve-user-parking-passes endpoint. parseResponse maps each object of the returned array to a
 * BoughtBonoData. The configuration caches the response and uses instantiate mode 1.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.JsonUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.List;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task to get user's bonos
 */

public class TaskGetUserBonos extends JsonWebServiceTask<List<BoughtBonoData>> {
    @Override
    protected JSONObject getRequest() throws JSONException {
        // The request holds nothing beyond the identification fields.
        return LoginUtils.getIdentificationJsonCopy();
    }

    @Override
    protected List<BoughtBonoData> parseResponse(Object response) throws JSONException {
        // A null response gives an empty list. Every entry goes to the BoughtBonoData constructor with
        // no null filter, unlike the parking task.
        return Optional.ofNullable(response)
                .map(JSONArray.class::cast)
                .map(JsonUtils::jsonArrayOfJsonObectsStream)
                .orElse(Stream.empty())
                .map(BoughtBonoData::new)
                .collect(Collectors.toList());
    }

    @Override
    protected String getUrl() {
        return AppSettings
                .getInstance()
                .getCOMoviltikWebserviceBaseURL() + "/retrieve-user-parking-passes";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        // Caching is on here, as in the other list lookups, while the edit and cancel tasks turn
        // it off.
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return  configuration;
    }
}
