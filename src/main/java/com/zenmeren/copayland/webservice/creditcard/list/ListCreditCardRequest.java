/*
 * Builds the list-cards request, naming ListCreditCardResponse as the reply type and setting the
 * request id and the services endpoint.
 */
package com.zenmeren.copayland.webservice.creditcard.list;

import com.zenmeren.copayland.webservice.base.BasePayLandRequest;

public class ListCreditCardRequest extends BasePayLandRequest {

    public static final String ID = "LIST_CREDIT_CARD";

    public ListCreditCardRequest(String userId, String pnpKey) {
        super(ListCreditCardResponse.class, userId, pnpKey);
        setId(ID);
        setUrl("https://gateway.paynopain.com/ws/services");
    }

}
