/*
 * Turns the reply to a list-cards request into CreditCard objects. The one-argument constructor
 * lets the base class decide initial success. It then compares the payload's SHA-1 signature with
 * one built from the shared key held by PayLandManager. Only a matching signature with the success
 * code fills the list. Otherwise success is cleared, and errorCode and, for known codes,
 * errorMessage explain why.
 */
package com.zenmeren.copayland.webservice.creditcard.list;

import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.encryptor.Digester;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.copayland.webservice.base.BasePayLandResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCreditCardResponse extends BasePayLandResponse {

    /**
     * Only this PNPCode value counts as a successful listing; any other code is stored in
     * errorCode.
     */
    private static final String SUCCESS_CODE = "PNP5001";

    private ArrayList<CreditCard> creditCards;

    public ListCreditCardResponse(final String pnpData, final String pnpDigest) {
        super(pnpData, pnpDigest);
    }

    public ListCreditCardResponse(final String result) {
        super(result);

        // The list is created before the success check, so this constructor never leaves
        // getCreditCards returning null.
        creditCards = new ArrayList<>();

        if (isSuccess()) {
            try {
                // Keeps the decoded payload in the inherited field; the code and card reads below
                // use it.
                pnpData = getPNPData();
                // The expected signature is the SHA-1 digest of the encrypted data with the shared
                // key appended. A mismatch is rejected with PNP4003 before any card is read.
                final String digestIn = getEncryptData() + PayLandManager.getInstance().getPnpKey();
                final Digester digester = new Digester("SHA-1");
                final String digestOut = digester.digest(digestIn.getBytes());
                // A null received digest throws here and ends in the catch, so a missing signature
                // also fails.
                if (!getPnpDigest().equals(digestOut)) {
                    success = false;
                    errorCode = "PNP4003";
                    errorMessage = "The message signature received does not match";
                } else {
                    final String pnpCode = pnpData.getString("PNPCode");
                    if (ListCreditCardResponse.SUCCESS_CODE.equals(pnpCode)) {
                        success = true;
                        final JSONArray cards = pnpData.getJSONArray("PNPResponse");
                        // Each array entry becomes one CreditCard tagged with PayLandManager's
                        // current user id. A malformed entry throws and clears success, but cards
                        // added before it stay in the list.
                        for (int i = 0; i < cards.length(); i++) {
                            JSONObject card = cards.getJSONObject(i);
                            creditCards.add(new CreditCard(PayLandManager.getInstance().getUserId(), card));
                        }
                    } else {
                        success = false;
                        errorCode = pnpCode;
                        // Codes not listed keep the raw code in errorCode and leave errorMessage
                        // unchanged.
                        switch (pnpCode) {
                            case "PNP5000":
                            case "PNP5999":
                            case "PNP5006":
                                errorMessage = "Error inesperado. Contactar con PayNoPain";
                                break;
                            case "PNP5002":
                                errorMessage = "El servicio solicitado no existe";
                                break;
                            case "PNP5003":
                                errorMessage = "Se requiere el campo PNPExternalId";
                                break;
                            case "PNP5004":
                                errorMessage = "No se pudo guardar la tarjeta";
                                break;
                            case "PNP5005":
                                errorMessage = "La tarjeta que desea guardar ya existe para el usuario indicado";
                                break;
                            case "PNP5007":
                                errorMessage = "Alguno de los campos requeridos está vacío";
                                break;
                            case "PNP5008":
                                errorMessage = "Tarjeta con longitud inválida";
                                break;
                            case "PNP5009":
                                errorMessage = "Fecha de caducidad inválida";
                                break;
                            case "PNP5010":
                                errorMessage = "No se han recibido datos o se está accediendo sin HTTPS";
                                break;
                            case "PNP5011":
                                errorMessage = "No se permiten consultas con intervalos superiores a 30 días";
                                break;
                        }
                    }
                }
            } catch (final Exception e) {
                // Parse, digest and algorithm errors end here without setting errorCode or
                // errorMessage here.
                success = false;
            }
        }
    }

    public ArrayList<CreditCard> getCreditCards() {
        return creditCards;
    }
}
