/*
 * Parses the reply to an add-card request with the payment parsing it inherits, then takes the
 * stored card from the resulting payment.
 */
package com.zenmeren.copayland.webservice.creditcard.add;

import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;

public class AddCreditCardResponse extends PaymentResponse {
    private CreditCard creditCard;

    public AddCreditCardResponse(String encryptData, String pnpDigest) {
        super(encryptData, pnpDigest);
    }

    public AddCreditCardResponse(String data) {
        super(data);
        if (isSuccess()) {
            if (getPayment() != null && getPayment().getCreditCard() != null) {
                creditCard = getPayment().getCreditCard();
            } else {
                // A reply that passed the payment checks but carries no payment or no card still
                // counts as failed, because there is no card to return.
                success = false;
            }
        }
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }
}
