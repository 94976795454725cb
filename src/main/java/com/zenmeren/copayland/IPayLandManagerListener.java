/*
 * Callbacks through which PayLandManager reports results. Each method gets either a response from
 * the service or one built locally with an empty code and an exception message when the request
 * could not be built or sent.
 */
package com.zenmeren.copayland;

import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;

public interface IPayLandManagerListener {

    void onPayLandPaymentDone(PaymentResponse response);
    void onPayLandUserCreditCardsRetrieved(ListCreditCardResponse response);
    void onPayLandPaymentAsyncDone(PaymentResponse response);
    void onPayLandUserCreditCardAdded(AddCreditCardResponse response);

}
