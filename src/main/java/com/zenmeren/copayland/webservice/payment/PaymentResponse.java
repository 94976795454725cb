/*
 * Interprets the reply to a payment request. When the base class marks the reply successful, the
 * decoded payload becomes a Payment. The signature is checked first and then the bank response
 * code, and success reflects both. A failed reply that is an HTML page is kept in html and treated
 * as success instead, so a successful result holds either a payment or a page. The add-card reply
 * builds on the payment this class leaves behind.
 */
package com.zenmeren.copayland.webservice.payment;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.encryptor.Digester;
import com.zenmeren.copayland.model.Payment;
import com.zenmeren.copayland.webservice.base.BasePayLandResponse;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import org.json.JSONException;

public class PaymentResponse extends BasePayLandResponse {

    private String baseUrl = "https://gateway.paynopain.com/";
    private Payment payment;
    /**
     * Set only when the reply was an HTML page; null otherwise.
     */
    private String html;

    public PaymentResponse(final String pnpData, final String pnpDigest) {
        super(pnpData, pnpDigest);
    }

    public PaymentResponse(final String data) {
        super(data);
        // Vamos a ver si la respuesta es la página de pago o hay errores.
        if (isSuccess()) {
            processData();
        } else if (!StringUtils.isEmpty(data) && data.startsWith("<!DOCTYPE html>")) {
            success = true;
            // nos guardamos el html
            html = data;
        }
    }

    private void processData() {
        try {
            // The payment is built first because checkDigest needs its authorisation code and
            // checkResponse needs its response code. A JSON error leaves success false, with the
            // exception message in errorMessage.
            payment = new Payment(getPNPData());
            // The && stops at a bad signature, so checkResponse runs and sets bank messages only
            // for replies whose signature matched.
            success = checkDigest() && checkResponse();
        } catch (JSONException e) {
            e.printStackTrace();
            success = false;
            errorMessage = e.getMessage();
        }
    }

    protected boolean checkDigest() {
        if (StringUtils.isEmpty(getPnpDigest())) {
            return false;
        }

        // The authorisation code sits between the encrypted data and the key. If that code is
        // null, concatenation inserts the text null.
        final String digestIn = getEncryptData() + payment.getAuthorisationCode() + PayLandManager.getInstance().getPnpKey();
        String digestOut = null;
        try {
            final Digester digester = new Digester();
            digestOut = digester.digest(digestIn.getBytes());
        } catch (final NoSuchProviderException e) {
            e.printStackTrace();
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // If the digester could not be created, digestOut stays null and equals returns false, so
        // the check fails instead of throwing.
        return getPnpDigest().equals(digestOut);
    }

    protected boolean checkResponse() {
        try {
            // A null or non-numeric code throws NumberFormatException, which is handled below.
            int resCode = Integer.valueOf(payment.getResponseCode());
            // Listed denial codes set a specific message and return false; unlisted codes fall
            // through to the range test.
            switch (resCode) {
                case 101:
                case 201:
                    errorMessage = "La tarjeta está caducada";
                    return false;
                case 102:
                case 202:
                case 167:
                    errorMessage = "Tarjeta bajo sospecha de fraude";
                    return false;
                case 104:
                case 204:
                    errorMessage = "Transacción no permitida";
                    return false;
                case 107:
                case 207:
                    errorMessage = "Contact the card issuer";
                    return false;
                case 109:
                    errorMessage = "Identificación no válida por el comercio or por el terminal";
                    return false;
                case 110:
                    errorMessage = "CVV2 o importe inválidos";
                    return false;
                case 184:
                    errorMessage = "La terminal requiere validación del titular mediante CVV2";
                    return false;
                case 116:
                case 118:
                    errorMessage = "Crédito insuficiente";
                    return false;
                case 125:
                    errorMessage = "CRAD NOT EFFECTIVE";
                    return false;
                case 129:
                case 280:
                    errorMessage = "Código de seguridad (CVV2) incorrecto";
                    return false;
                case 180:
                    errorMessage = "Tarjeta ajena al servicio";
                    return false;
                case 181:
                case 182:
                    errorMessage = "Tarjeta con restricciones de crédito o débito";
                    return false;
                case 191:
                    errorMessage = "La fecha de caducidad es errónea";
                    return false;
                case 208:
                case 209:
                    errorMessage = "Tarjeta perdida o robada";
                    return false;
                case 114:
                    errorMessage = "La transacción requiere verificación 3DS (modo seguro)";
                    return false;
                case 190:
                case 290:
                    errorMessage = "Declinada general sin especificar el motivo";
                    return false;
                case 480:
                case 503:
                case 501:
                    errorMessage = "Transacción original no encontrada";
                    return false;
            }

            // 0-99, 400, 481, 500 and 900 are accepted; any other code is a denial
            if ((resCode < 0 || resCode > 99) && !(resCode == 900 || resCode == 400 || resCode == 500 || resCode == 481)) {
                errorMessage = "Transacción denegada";
                return false;
            } else {
                return true;
            }
        } catch (NumberFormatException e) {
            // A non-numeric code is kept as errorCode with no errorMessage, and the method falls
            // through to return false.
            errorCode = payment.getResponseCode();
        }

        return false;
    }

    public Payment getPayment() {
        return payment;
    }

    public String getHtml() {
        return html;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
