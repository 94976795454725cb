/*
 * Builds the add-card request, naming AddCreditCardResponse as the reply type and setting the
 * request id and the charge endpoint.
 */
package com.zenmeren.copayland.webservice.creditcard.add;

import com.zenmeren.copayland.webservice.base.BasePayLandRequest;

public class AddCreditCardRequest extends BasePayLandRequest {

    public static final String ID = "ADD_CREDIT_CARD";

    public AddCreditCardRequest(String userId, String pnpKey) {
        super(AddCreditCardResponse.class, userId, pnpKey);
        setId(ID);
        setUrl("https://gateway.paynopain.com/ws/charge");
    }

}
