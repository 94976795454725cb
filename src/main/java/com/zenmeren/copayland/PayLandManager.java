/*
 * Singleton that turns card operations into encrypted PayLand requests and broadcasts the results
 * to registered listeners. Each operation builds a JSON field map (amount in cents, transaction
 * type, flags, card data), encrypts it with a cryptor derived from the API key and a fresh IV,
 * then signs it with a digest over client, gateway, ciphertext and key. The request then goes to a
 * lazily created service. configureManager or restoreState must run first; until then
 * checkConfiguration throws, and each public operation reports that as an error response to its
 * listener callback. Replies arrive in onCallObtained, which dispatches on the request identifier.
 */
package com.zenmeren.copayland;

import android.os.Bundle;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.copayland.encryptor.Cryptor;
import com.zenmeren.copayland.encryptor.Digester;
import com.zenmeren.copayland.encryptor.EncryptionException;
import com.zenmeren.copayland.encryptor.IvGenerator;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.copayland.utils.Constants;
import com.zenmeren.copayland.webservice.base.BasePayLandRequest;
import com.zenmeren.copayland.webservice.base.BasePayLandResponse;
import com.zenmeren.copayland.webservice.base.BasePayLandService;
import com.zenmeren.copayland.webservice.base.IPayLandServiceResponse;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardRequest;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardRequest;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentRequest;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayLandManager implements IPayLandServiceResponse {

    /**
     * Retention amount in cents sent when a card is added. onCallObtained undoes it with
     * cancelRetain(orderNum, 1), which also rounds to 100 cents.
     */
    private static final int  AMOUNT_RETAIN_WHEN_CREDITCARD_ADDED = 100;

    /**
     * Bundle keys used by saveState and restoreState; testMode and secureMode are not among the
     * saved values.
     */
    private static final String KEY_PAYLAND_API_KEY = "KEY_PAYLAND_API_KEY";
    private static final String KEY_PAYLAND_DEBUG_MODE = "KEY_PAYLAND_DEBUG_MODE";
    private static final String KEY_PAYLAND_CLIENT = "KEY_PAYLAND_CLIENT";
    private static final String KEY_PAYLAND_GATEWAY = "KEY_PAYLAND_GATEWAY";

    /**
     * Written in debug logs in place of any value whose key is not in LOGGABLE_PNP_FIELDS.
     */
    private static final String MASKED_LOG_VALUE = "***";

    /**
     * Keys whose values toLoggableString prints unchanged; every other key's value is replaced by
     * MASKED_LOG_VALUE.
     */
    private static final List<String> LOGGABLE_PNP_FIELDS = Arrays.asList(
            Constants.JSONPNPDataPayment.AMOUNT,
            Constants.JSONPNPDataPayment.SECURE,
            Constants.JSONPNPDataPayment.TRANSACTION_TYPE,
            Constants.JSONPNPDataPayment.PNP_URL_POST,
            Constants.JSONPNPDataPayment.PNP_URL_OK,
            Constants.JSONPNPDataPayment.PNP_URL_KO,
            Constants.JSONPNPDataPayment.DESCRIPTION,
            Constants.JSONPNPDataPayment.ADDITIONAL,
            Constants.JSONPNPDataPayment.TEST,
            Constants.JSONPNPDataPayment.USER_ID,
            Constants.JSONPNPDataPayment.CARD_SAVE,
            Constants.JSONPNPDataPayment.REFERENCE,
            Constants.JSONPNPDataPayment.ORDER_NUM);

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static PayLandManager ourInstance = new PayLandManager();

    private String pnpKey;
    private String pnpClient;
    private String pnpGateway;
    /**
     * Last user id passed to addCreditCardToUser or retrieveCreditCardList; stored here but not
     * read by the other request builders.
     */
    private String userId;
    /**
     * secureMode sets the SECURE field and picks TYPE_SECURE in doPaymentAsync, testMode adds
     * TEST=1 to payment data, and debugMode turns on the masked request logging.
     */
    private boolean secureMode;
    private boolean testMode;
    private boolean debugMode;

    /**
     * Built from the key bytes in configureManager or restoreState; non-null whenever
     * checkConfiguration passes, because that check requires a non-empty key.
     */
    private Cryptor cryptor;
    private Digester digester;

    /**
     * Created on first use by launchRequest and reused for every later request.
     */
    private BasePayLandService service;

    public static final String SERVICES_URL = "https://gateway.paynopain.com/ws/services";


    public static final String PAYMENT_SYNC_URL = "https://gateway.paynopain.com/ws/charge";
    public static final String PAYMENT_ASYNC_URL = "https://gateway.paynopain.com/ws/gateway";

    /**
     * Kept free of duplicates by addPayLandListener; every result or failure is delivered to all
     * entries in registration order.
     */
    private ArrayList<IPayLandManagerListener> payLandManagerListeners;

    public static PayLandManager getInstance() {
        return ourInstance;
    }

    private PayLandManager() {
        payLandManagerListeners = new ArrayList<>();
        digester = new Digester();
    }

    /**
     * Must run before any request. A null apiKey throws NullPointerException at getBytes.
     */
    public void configureManager(String pnpClient, String pnpGateway, String apiKey, boolean testMode) {
        this.pnpClient = pnpClient;
        this.pnpGateway = pnpGateway;
        this.pnpKey = apiKey;
        this.testMode = testMode;

        // Test configurations start with debug logging on; setDebugMode can change it later.
        this.debugMode = testMode;

        // getBytes uses the platform default charset, so the key bytes depend on it.
        cryptor = new Cryptor(pnpKey.getBytes());
    }

    public String getPnpKey() {
        return pnpKey;
    }

    public String getPnpClient() {
        return pnpClient;
    }

    public String getPnpGateway() {
        return pnpGateway;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isSecureMode() {
        return secureMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setSecureMode(boolean secureMode) {
        this.secureMode = secureMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void addPayLandListener(IPayLandManagerListener payLandListener) {
        // The contains check keeps one listener from receiving each callback twice.
        if (!payLandManagerListeners.contains(payLandListener)) {
            payLandManagerListeners.add(payLandListener);
        }
    }

    public void removePayLandListener(IPayLandManagerListener payLandListener) {
        if (payLandManagerListeners.contains(payLandListener)) {
            payLandManagerListeners.remove(payLandListener);
        }
    }

    /**
     * Saves a card by sending a retain of AMOUNT_RETAIN_WHEN_CREDITCARD_ADDED cents with USER_ID
     * and CARD_SAVE=1. When the reply succeeds, onCallObtained cancels that retain. Any failure
     * while building or encrypting, including missing configuration, reaches
     * onPayLandUserCreditCardAdded with an empty code and the exception message.
     */
    public void addCreditCardToUser(String userId, CreditCard card) {
        this.userId = userId;
        try {
            JSONObject pnpJSON = buildBasePNPPaymentData(AMOUNT_RETAIN_WHEN_CREDITCARD_ADDED, Constants.TransactionType.TYPE_RETAIN, card, null, null, null, null, null);
            pnpJSON.put(Constants.JSONPNPDataPayment.USER_ID, userId);
            pnpJSON.put(Constants.JSONPNPDataPayment.CARD_SAVE, 1);
            // Goes through toLoggableString so only whitelisted fields reach the log.
            if (isDebugMode()) {
                LogUtils.d("COPayLand - PNPData plain:" + toLoggableString(pnpJSON));
            }

            // Encryption comes first because the digest is computed over the encrypted text, not
            // the plain JSON.
            String pnpData = encrypt(pnpJSON.toString());
            String sentDigest = generateSentDigest(pnpData);

            AddCreditCardRequest request = new AddCreditCardRequest(pnpData, sentDigest);
            launchRequest(request);

        } catch (Exception e) {
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandUserCreditCardAdded(new AddCreditCardResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Synchronous charge. For example, 9.99f times 100 is 998.9999 in float and rounds to 999
     * cents. The transaction type is TYPE_NO_SECURE whatever secureMode is, while the SECURE field
     * still follows secureMode. Failures are logged and reported through onPayLandPaymentDone.
     */
    public void doPayment(CreditCard card, float amountFloat) {
        // The amount is rounded to the nearest cent.
        int amount = Math.round(amountFloat * 100);

        try {
            JSONObject pnpJSON = buildBasePNPPaymentData(amount, Constants.TransactionType.TYPE_NO_SECURE, card, null, null, null, null, null);
            // false selects the synchronous PaymentRequest.
            doPaymentRequest(pnpJSON, false);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandPaymentDone(new PaymentResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Passes null description and additional; buildBasePNPPaymentData leaves empty values out of
     * the JSON.
     */
    public void doPaymentAsync(CreditCard card, float amountFloat, String pnpUrlPost, String pnpUrlOk, String pnpUrlKo) {
        doPaymentAsync(card, amountFloat, pnpUrlPost, pnpUrlOk, pnpUrlKo, null, null);
    }

    /**
     * Asynchronous payment whose transaction type follows secureMode. The three URLs, description
     * and additional go into the JSON only when non-empty. Failures are reported through
     * onPayLandPaymentAsyncDone instead of onPayLandPaymentDone.
     */
    public void doPaymentAsync(CreditCard card, float amountFloat, String pnpUrlPost, String pnpUrlOk, String pnpUrlKo, String description, String additional) {
        int amount = Math.round(amountFloat * 100);

        try {
            JSONObject pnpJSON = buildBasePNPPaymentData(amount, isSecureMode() ? Constants.TransactionType.TYPE_SECURE : Constants.TransactionType.TYPE_NO_SECURE, card, pnpUrlPost, pnpUrlOk, pnpUrlKo, description, additional);
            doPaymentRequest(pnpJSON, true);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandPaymentAsyncDone(new PaymentResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Retain without a reference; the overload below leaves REFERENCE out when it is null.
     */
    public void retainAmount(CreditCard card, float amountFloat) {
        retainAmount(card, amountFloat, null);
    }

    /**
     * Blocks an amount on the card with TYPE_RETAIN; reference is added only when non-empty. The
     * result is handled by confirmRetain or cancelRetain using the order number.
     */
    public void retainAmount(CreditCard card, float amountFloat, String reference) {
        int amount = Math.round(amountFloat * 100);

        try {
            JSONObject pnpJSON = buildBasePNPPaymentData(amount, Constants.TransactionType.TYPE_RETAIN, card, null, null, null, null, null);
            if (!StringUtils.isEmpty(reference)) {
                pnpJSON.put(Constants.JSONPNPDataPayment.REFERENCE, reference);
            }

            doPaymentRequest(pnpJSON, false);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandPaymentDone(new PaymentResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Releases an earlier retention identified by orderNum; no card data is sent. An amount that
     * rounds to 0 or less omits the AMOUNT field entirely, since buildBasePNPPaymentData only adds
     * positive amounts.
     */
    public void cancelRetain(String orderNum, float amountFloat) {
        int amount = Math.round(amountFloat * 100);

        try {
            JSONObject pnpJSON = buildBasePNPPaymentData(amount, Constants.TransactionType.TYPE_RETAIN_CANCEL, null, null, null, null, null, null);
            pnpJSON.put(Constants.JSONPNPDataPayment.ORDER_NUM, orderNum);
            doPaymentRequest(pnpJSON, false);

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandPaymentDone(new PaymentResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Commits an earlier retention identified by orderNum, with the same amount handling as
     * cancelRetain. Failures also surface through onPayLandPaymentDone.
     */
    public void confirmRetain(String orderNum, float amountFloat) {
        int amount = Math.round(amountFloat * 100);

        try {
            JSONObject pnpJSON = buildBasePNPPaymentData(amount, Constants.TransactionType.TYPE_RETAIN_COMMIT, null, null, null, null, null, null);
            pnpJSON.put(Constants.JSONPNPDataPayment.ORDER_NUM, orderNum);
            doPaymentRequest(pnpJSON, false);

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandPaymentDone(new PaymentResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Builds its JSON directly rather than through buildBasePNPPaymentData, so no amount, SECURE
     * or TEST fields are sent.
     */
    public void retrieveCreditCardList(String userId) {
        this.userId = userId;
        try {
            // Failures here are printed and reported to listeners.
            checkConfiguration();

            JSONObject pnpJSON = new JSONObject();

            // Names the service to call; payment requests carry a transaction type instead.
            pnpJSON.put("PNPService", "getCreditCards");
            pnpJSON.put(Constants.JSONPNPDataPayment.USER_ID, userId);

            String pnpData = encrypt(pnpJSON.toString());
            String sentDigest = generateSentDigest(pnpData);

            ListCreditCardRequest request = new ListCreditCardRequest(pnpData, sentDigest);
            launchRequest(request);

        } catch (Exception e) {
            e.printStackTrace();
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandUserCreditCardsRetrieved(new ListCreditCardResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Common payment fields. Configuration is checked first so an unconfigured manager fails
     * before any JSON is built. AMOUNT is added only when positive (0 gives no key), SECURE is
     * always present, optional strings only when non-empty, and TEST only in test mode. A null
     * card, as in cancelRetain, adds no card fields.
     */
    public JSONObject buildBasePNPPaymentData(int amount, String transactionType, CreditCard card, String pnpUrlPost, String pnpUrlOk, String pnpUrlKo, String description, String additional) throws EncryptionException, JSONException {
        checkConfiguration();
        JSONObject fieldsMap = new JSONObject();

        if (amount > 0) {
            fieldsMap.put(Constants.JSONPNPDataPayment.AMOUNT, amount);
        }
        fieldsMap.put(Constants.JSONPNPDataPayment.SECURE, isSecureMode() ? 1 : 0);
        fieldsMap.put(Constants.JSONPNPDataPayment.TRANSACTION_TYPE, transactionType);

        if (!StringUtils.isEmpty(pnpUrlPost)) {
            fieldsMap.put(Constants.JSONPNPDataPayment.PNP_URL_POST, pnpUrlPost);
        }
        if (!StringUtils.isEmpty(pnpUrlOk)) {
            fieldsMap.put(Constants.JSONPNPDataPayment.PNP_URL_OK, pnpUrlOk);
        }
        if (!StringUtils.isEmpty(pnpUrlKo)) {
            fieldsMap.put(Constants.JSONPNPDataPayment.PNP_URL_KO, pnpUrlKo);
        }

        if (!StringUtils.isEmpty(description)) {
            fieldsMap.put(Constants.JSONPNPDataPayment.DESCRIPTION, description);
        }
        if (!StringUtils.isEmpty(additional)) {
            fieldsMap.put(Constants.JSONPNPDataPayment.ADDITIONAL, additional);
        }

        if (isTestMode()) {
            fieldsMap.put(Constants.JSONPNPDataPayment.TEST, 1);
        }

        if (card != null) {
            card.fillJSONData(fieldsMap);
        }

        return fieldsMap;
    }

    /**
     * Encrypts and signs an arbitrary JSON, sending it as a ListCreditCardRequest, so its reply
     * arrives as LIST_CREDIT_CARD. Unlike doPaymentRequest it writes no debug log. Only
     * EncryptionException is caught, and it is reported through onPayLandUserCreditCardsRetrieved.
     */
    public void doMovementRequest(JSONObject pnpJSON) {
        try {
            String pnpData = encrypt(pnpJSON.toString());

            String sentDigest = generateSentDigest(pnpData);
            // Movements are sent through the credit card list request
            ListCreditCardRequest request = new ListCreditCardRequest(pnpData, sentDigest);
            launchRequest(request);
        } catch (EncryptionException e) {
            e.printStackTrace();
            for (IPayLandManagerListener listener : payLandManagerListeners) {
                listener.onPayLandUserCreditCardsRetrieved(new ListCreditCardResponse("", e.getMessage()));
            }
        }
    }

    /**
     * Throws instead of reporting, so each public caller can turn the failure into the listener
     * callback that matches its operation.
     */
    public void doPaymentRequest(JSONObject pnpJSON, boolean doAsync) throws EncryptionException {

        if (isDebugMode()) {
            LogUtils.d("COPayLand - Raw JSON Request:" + toLoggableString(pnpJSON));
        }

        String pnpData = encrypt(pnpJSON.toString());

        String sentDigest = generateSentDigest(pnpData);

        PaymentRequest request = new PaymentRequest(pnpData, sentDigest, doAsync);
        launchRequest(request);
    }

    /**
     * Builds a copy in which non-whitelisted values become MASKED_LOG_VALUE. If reading any key
     * fails, the whole result is MASKED_LOG_VALUE, so no partial data leaks into the log.
     */
    private static String toLoggableString(JSONObject json) {
        JSONObject masked = new JSONObject();
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                masked.put(key, LOGGABLE_PNP_FIELDS.contains(key) ? json.get(key) : MASKED_LOG_VALUE);
            }
        } catch (JSONException e) {
            return MASKED_LOG_VALUE;
        }
        return masked.toString();
    }

    /**
     * A new IV is generated for every call, so encrypting the same JSON twice gives different
     * ciphertexts and digests.
     */
    private String encrypt(String stringToEncrypt) throws EncryptionException {
        checkConfiguration();
        byte[] iv = new IvGenerator().generate();
        return cryptor.encrypt(stringToEncrypt, iv);
    }

    /**
     * Requires configuration like encrypt, but takes no IV argument.
     */
    public String decrypt(String stringToDecrypt) throws EncryptionException{
        checkConfiguration();
        return cryptor.decrypt(stringToDecrypt);
    }

    /**
     * All three of key, client and gateway must be non-empty. It throws EncryptionException so the
     * existing encryption catch blocks also handle the unconfigured case.
     */
    private void checkConfiguration() throws EncryptionException {
        if (StringUtils.isEmpty(pnpKey) || StringUtils.isEmpty(pnpClient) || StringUtils.isEmpty(pnpGateway)) {
            throw new EncryptionException("PayLandManager not configured!");
        }
    }

    /**
     * Concatenates client, gateway, ciphertext and key in that order; any change to the order or
     * content gives a different digest. Any digesting error is logged and rethrown as
     * EncryptionException.
     */
    private String generateSentDigest(String pnpData) throws EncryptionException {
        String rawDigest = pnpClient + pnpGateway + pnpData + pnpKey;
        try {
            if (debugMode) {
                // The API key is left out of the log
                LogUtils.d("COPayLand - RawDigest:" + pnpClient + pnpGateway + pnpData);
            }

            // getBytes uses the platform default charset here as well.
            return this.digester.digest(rawDigest.getBytes());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            throw new EncryptionException(e.getMessage());
        }

    }

    @Override
    public void onCallObtained(String requestUUID, BasePayLandResponse response) {

        if (isDebugMode()) {
            LogUtils.d("COPayLand - Response " + response.toString());
        }


        switch (requestUUID) {
            case "LIST_CREDIT_CARD": {
                ListCreditCardResponse lccResponse = (ListCreditCardResponse) response;
                for (IPayLandManagerListener listener : payLandManagerListeners) {
                    listener.onPayLandUserCreditCardsRetrieved(lccResponse);
                }
                break;
            }
            case "PAYMENT_SYNC":
            case "PAYMENT_ASYNC": {
                // Keeps the payment callbacks typed even when the service returns a base response,
                // such as for a failure.
                PaymentResponse paymentResponse = response instanceof PaymentResponse ? (PaymentResponse) response : new PaymentResponse(response.getErrorCode(), response.getErrorMessage());
                for (IPayLandManagerListener listener : payLandManagerListeners) {
                    if ("PAYMENT_SYNC".equals(requestUUID)) {
                        listener.onPayLandPaymentDone(paymentResponse);
                    } else if ("PAYMENT_ASYNC".equals(requestUUID)) {
                        listener.onPayLandPaymentAsyncDone(paymentResponse);
                    }
                }
                break;
            }
            case "ADD_CREDIT_CARD": {
                AddCreditCardResponse accResponse = (AddCreditCardResponse) response;
                if (response.isSuccess()) {
                    if (isDebugMode()) {
                        LogUtils.d("COPayLand - Tarjeta añadida correctamente, realizamos devolucion de la retencion incial");
                    }
                    // Amount 1 becomes Math.round(100) = 100 cents, matching
                    // AMOUNT_RETAIN_WHEN_CREDITCARD_ADDED. The cancellation is only launched here;
                    // if it fails, listeners receive onPayLandPaymentDone.
                    cancelRetain(accResponse.getPayment().getOrderNum(), 1);
                }
                // Listeners get the add result whether or not it succeeded; the cancel request
                // above has already been started by then.
                for (IPayLandManagerListener listener : payLandManagerListeners) {
                    listener.onPayLandUserCreditCardAdded(accResponse);
                }
            }
        }
    }

    /**
     * Writes state only when configured, so an unconfigured manager leaves the bundle untouched.
     * The API key is stored in the bundle in plain form.
     */
    public void saveState(Bundle bundle) {
        try {
            checkConfiguration();
            bundle.putString(KEY_PAYLAND_API_KEY, pnpKey);
            bundle.putString(KEY_PAYLAND_CLIENT, pnpClient);
            bundle.putString(KEY_PAYLAND_GATEWAY, pnpGateway);
            bundle.putBoolean(KEY_PAYLAND_DEBUG_MODE, debugMode);
        } catch (EncryptionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites fields only if the current configuration is incomplete, so a configured manager
     * keeps its values. A null bundle leaves it unconfigured, and the cryptor is rebuilt only when
     * a key was saved.
     */
    public void restoreState(Bundle bundle) {
        try {
            checkConfiguration();
        } catch (EncryptionException e) {
            if (bundle != null) {
                pnpKey = bundle.getString(KEY_PAYLAND_API_KEY);
                pnpClient = bundle.getString(KEY_PAYLAND_CLIENT);
                pnpGateway = bundle.getString(KEY_PAYLAND_GATEWAY);
                debugMode = bundle.getBoolean(KEY_PAYLAND_DEBUG_MODE, false);
                if (pnpKey != null) {
                    cryptor = new Cryptor(pnpKey.getBytes());
                }
            }
        }
    }

    /**
     * Passes this manager as the response handler, so every reply comes back through
     * onCallObtained.
     */
    private void launchRequest(BasePayLandRequest request) {
        if (service == null) {
            service = new BasePayLandService();
        }
        service.getAsync(request, this);
    }

}
