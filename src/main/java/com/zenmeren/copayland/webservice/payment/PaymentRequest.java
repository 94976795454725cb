/*
 * Builds a payment request in one of two modes: async uses the gateway endpoint and the
 * PAYMENT_ASYNC id, while sync uses the charge endpoint and PAYMENT_SYNC.
 */
package com.zenmeren.copayland.webservice.payment;

import com.zenmeren.copayland.webservice.base.BasePayLandRequest;

public class PaymentRequest extends BasePayLandRequest {

    public static final String ID_SYNC = "PAYMENT_SYNC";
    public static final String ID_ASYNC = "PAYMENT_ASYNC";

    public PaymentRequest(String userId, String pnpKey, boolean async) {
        super(PaymentResponse.class, userId, pnpKey);
        setId(async ? ID_ASYNC : ID_SYNC);
        setUrl("https://gateway.paynopain.com/" + (async ? "ws/gateway" : "ws/charge"));
    }

}
