/*
 * Downloads the current user's saved cards as a list. The request sends the credentials with an
 * empty "criteria" object. parseResponse expects a JSON array and turns each element into a card,
 * keeping the server's order. This is the only task in this set whose configuration sets the
 * save-to-cache flag to true.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetUserCreditCards extends JsonWebServiceTask<List<MoviltikCreditCard>> {

    public TaskGetUserCreditCards() {
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_USER_CARDS_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("username", LoginUtils.getCurrentUser());
        request.put("password", LoginUtils.getCurrentUserPassword());
        request.put("criteria", new JSONObject());
        return request;
    }

    @Override
    protected List<MoviltikCreditCard> parseResponse(Object object) throws JSONException {
        // The cast throws ClassCastException if the reply is not an array. An empty array gives an
        // empty list.
        JSONArray jsonArray = (JSONArray)object;
        List<MoviltikCreditCard> cards = new LinkedList<MoviltikCreditCard>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject auxObject = jsonArray.getJSONObject(i);
            // is_default is optional here and defaults to false, unlike in the single-card tasks,
            // which require it. A missing id, holder, pan or hash still throws JSONException and
            // aborts the whole list, not just that card.
            MoviltikCreditCard card = new MoviltikCreditCard(
                    auxObject.getLong("id"),
                    auxObject.getString("payment_card_holder"),
                    auxObject.getString("payment_card_pan"),
                    auxObject.getString("payment_card_hash"),
                    auxObject.optBoolean("is_default", false));
            cards.add(card);
        }

        return cards;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/user-card-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
        config.setSaveResponseToCache(true);
        config.setInstantiateMode(1);
        return config;
    }
}
