/*
 * Overwrites an existing saved card on the server and marks it as the default. The card's id comes
 * from the constructor argument, and its holder, pan and hash come from the CreditCard. All of
 * these go under "user_card" next to the user's credentials. The reply is parsed back into the
 * card as the server returns it.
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

public class TaskEditCard extends JsonWebServiceTask<MoviltikCreditCard> {

    private CreditCard mCreditCard;
    /**
     * Selects which stored card is overwritten. It is sent as "id" and is kept separate from the
     * CreditCard, which supplies only the holder, pan and hash.
     */
    private long mCardID;

    public TaskEditCard(CreditCard card, long mCardID) {
        this.mCreditCard = card;
        this.mCardID = mCardID;
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject userCardJson = new JSONObject();
        userCardJson.put("id", this.mCardID);
        userCardJson.put("payment_card_holder", this.mCreditCard.getCardHolder());
        userCardJson.put("payment_card_pan", this.mCreditCard.getCardPan());
        userCardJson.put("payment_card_hash", this.mCreditCard.getCardHash());
        // Sent as true on every edit, so editing a card also asks for it to become the default.
        // The is_default value in the reply is what the returned card carries.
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

        // Any missing field makes a get call throw JSONException, which fails the task instead of
        // returning a partial card.
        return new MoviltikCreditCard(
                jsonResponse.getLong("id"),
                jsonResponse.getString("payment_card_holder"),
                jsonResponse.getString("payment_card_pan"),
                jsonResponse.getString("payment_card_hash"),
                jsonResponse.getBoolean("is_default"));
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/edit-user-card";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration config = new WebServiceTaskConfiguration();
        config.setSaveResponseToCache(false);
        config.setInstantiateMode(2);
        return config;
    }
}
