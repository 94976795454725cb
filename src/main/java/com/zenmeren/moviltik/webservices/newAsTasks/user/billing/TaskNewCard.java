/*
 * Registers a new card for the current user and makes it the default. The holder, pan and hash
 * come from the CreditCard given to the constructor and go under "user_card" with the credentials.
 * The reply is parsed into the stored card, including the id the server gives it.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskNewCard extends JsonWebServiceTask<MoviltikCreditCard> {

    private CreditCard mCreditCard;

    public TaskNewCard(CreditCard card) {
        this.mCreditCard = card;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_ADD_CARD_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        // No id is sent, unlike in TaskEditCard; the card's id is read only from the reply.
        JSONObject userCardJson = new JSONObject();
        userCardJson.put("payment_card_holder", this.mCreditCard.getCardHolder());
        userCardJson.put("payment_card_pan", this.mCreditCard.getCardPan());
        userCardJson.put("payment_card_hash", this.mCreditCard.getCardHash());
        // Always true, so each card added is requested as the new default.
        userCardJson.put("is_default", true);

        JSONObject request = new JSONObject();
        request.put("username", LoginUtils.getCurrentUser());
        request.put("password", LoginUtils.getCurrentUserPassword());
        request.put("user_card", userCardJson);

        return request;
    }


    @Override
    protected MoviltikCreditCard parseResponse(Object object) throws JSONException {
        JSONObject jsonResponse = (JSONObject)object;

        // The get calls make every field mandatory in the reply, and any missing one throws
        // JSONException.
        return new MoviltikCreditCard(
                jsonResponse.getLong("id"),
                jsonResponse.getString("payment_card_holder"),
                jsonResponse.getString("payment_card_pan"),
                jsonResponse.getString("payment_card_hash"),
                jsonResponse.getBoolean("is_default"));
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/add-user-card";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
        config.setSaveResponseToCache(false);
        // Uses instantiate mode 2, the same as the edit card and unpark price tasks.
        config.setInstantiateMode(2);
        return config;
    }
}
