/*
 * Removes one of the current user's saved cards on the server by its id and returns the card
 * object from the reply. The username and password go at the top level of the request, with the
 * card id nested under "user_card"; the reply is a single card object.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDeleteCreditCard extends JsonWebServiceTask<MoviltikCreditCard> {

    private long mCardId;

    public TaskDeleteCreditCard(long cardId){
        this.mCardId = cardId;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_REMOVE_CARD_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject userCardJson = new JSONObject();
        // Unlike the add and edit card tasks, only the id goes into user_card.
        userCardJson.put("id", this.mCardId);

        JSONObject request = new JSONObject();
        request.put("username", LoginUtils.getCurrentUser());
        request.put("password", LoginUtils.getCurrentUserPassword());
        request.put("user_card", userCardJson);

        return request;
    }

    @Override
    protected MoviltikCreditCard parseResponse(Object object) throws JSONException {
        JSONObject jsonResponse = (JSONObject)object;
        // Each field uses a get call, so the reply must contain id, holder, pan, hash and
        // is_default or JSONException is thrown. The returned card is built from the reply, not
        // from mCardId.
        MoviltikCreditCard card = new MoviltikCreditCard(
                jsonResponse.getLong("id"),
                jsonResponse.getString("payment_card_holder"),
                jsonResponse.getString("payment_card_pan"),
                jsonResponse.getString("payment_card_hash"),
                jsonResponse.getBoolean("is_default"));
        return card;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/remove-user-card";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
        config.setSaveResponseToCache(false);
        // Uses instantiate mode 1, as do TaskUnpark, TaskGetHtmlCodeToSaveCard and
        // TaskGetUserCreditCards; the add and edit card tasks use 2.
        config.setInstantiateMode(1);
        return config;
    }
}
