package com.zenmeren.moviltik.appSections.profile.creditCard;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.PLATE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.zenmeren.copayland.IPayLandManagerListener;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;
import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.ParkDriver;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The native card form, which the app reaches only when isNewPaymentApiEnabled() is false,
 * so it is opened directly. Its card goes to the PayLand payment gateway through PayLandManager;
 * the gateway is a billing service and is not rebuilt: the stand-in's app info has no PayLand
 * client, gateway or key, so PayLandManager refuses the request before anything is encrypted or
 * sent, and no network is reached.
 */
public class NewCreditCardActivityTest extends AppTest {

    @Test
    public void theGatewayRequestIsRefusedAndTheFormSaysSo() throws Exception {
        ParkDriver.logIn(PLATE);
        NewCreditCardActivity form = Robolectric.buildActivity(NewCreditCardActivity.class).setup().get();
        AddCreditCardResponse[] answer = new AddCreditCardResponse[1];
        IPayLandManagerListener gatewayAnswers = new IPayLandManagerListener() {
            public void onPayLandPaymentDone(PaymentResponse response) { }
            public void onPayLandUserCreditCardsRetrieved(ListCreditCardResponse response) { }
            public void onPayLandPaymentAsyncDone(PaymentResponse response) { }
            public void onPayLandUserCreditCardAdded(AddCreditCardResponse response) { answer[0] = response; }
        };
        PayLandManager.getInstance().addPayLandListener(gatewayAnswers);

        type(form, R.id.new_card_input_titular, "Ana Puig");
        type(form, R.id.new_card_input_numero_tarjeta, "4548810000000004");
        type(form, R.id.new_card_input_exp_month, "12");
        type(form, R.id.new_card_input_exp_year, "30");
        type(form, R.id.new_card_input_cvv, "123");
        AppDriver.click(form, R.id.new_card_button_aceptar);

        AppDriver.dialogShowing(tr(R.string.TR_ERROR_AL_GUARDAR_LA_TARJETA));
        PayLandManager.getInstance().removePayLandListener(gatewayAnswers);
        assertEquals(String.valueOf(LoginUtils.getCurrentUserId()), PayLandManager.getInstance().getUserId());
        assertFalse(answer[0].isSuccess());
        assertEquals("PayLandManager not configured!", answer[0].getErrorMessage());
        assertFalse(form.isFinishing());
        assertEquals(0, new JSONObject(ParkDriver.stored("user-card-list")).getJSONArray("data").length());
    }

    private static void type(NewCreditCardActivity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }
}
