/*
 * Exercises the registration form. A complete form passes through the legal terms screen, logs the
 * user in and opens vehicle registration over the drawer, while empty or malformed fields are
 * answered by one error dialog and start nothing. Robolectric records started activities without
 * launching them. The test therefore builds the legal screen itself from the recorded intent and
 * hands that screen's result back to the form.
 */
package com.zenmeren.moviltik.appSections.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.info.ScrollableInfoScreen;
import com.zenmeren.moviltik.appSections.legal.LegalApprobationActivity;
import com.zenmeren.moviltik.appSections.vehicle.RegisterVehicleActivity;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class RegisterTest extends AppTest {

    @Test
    public void formWithLegalTermsAcceptedCreatesUserAndLeadsToVehicleRegistration() throws JSONException {
        IdentificationActivity register = AppDriver.welcome(R.id.splash_button_registrate);
        fill(register, "600111222", "ana@vilanova.example", AppDriver.PASSWORD, "Ana", "Puig", "12345678Z");
        AppDriver.click(register, R.id.register_button_aceptar);

        // The form starts the legal screen for a result, so the intent is taken together with its
        // request; the same intent is used below to return the answer.
        ShadowActivity.IntentForResult request = shadowOf(register).getNextStartedActivityForResult();
        LegalApprobationActivity legal = Robolectric.buildActivity(LegalApprobationActivity.class, request.intent).setup().get();
        assertTrue(AppDriver.shows(legal.getWindow().getDecorView(), "Al registrarte aceptas las condiciones de uso"));
        AppDriver.click(legal, R.id.legal_approbation_check_legal_info);
        Intent legalText = shadowOf(legal).getNextStartedActivity();
        assertEquals(ScrollableInfoScreen.class.getName(), legalText.getComponent().getClassName());
        assertTrue(legalText.getStringExtra(ScrollableInfoScreen.EXTRA_ARGS_DESCRIPTION).startsWith("Condiciones de uso del servicio"));
        AppDriver.click(legal, R.id.legal_approbation_button_accept);
        // Delivers the legal screen's result code and intent to the form as a device would on
        // return, which is what lets registration carry on.
        shadowOf(register).receiveResult(request.intent, shadowOf(legal).getResultCode(), shadowOf(legal).getResultIntent());

        // The form finishes itself after registering; the two screens it started are read only
        // once that has happened.
        AppDriver.waitUntil("the drawer", register::isFinishing);
        // The last one started comes first.
        assertEquals(RegisterVehicleActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MoviltikDrawerActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoginUtils.isUserLogged());
        // Logging in at the backend with the new account's credentials returns the stored user
        // under data. This shows that the last name, DNI and phone were sent exactly as typed.
        JSONObject user = new JSONObject(AppDriver.post("moviltik-login", "{" + AppDriver.credentials("ana@vilanova.example") + "}")).getJSONObject("data");
        assertEquals("Puig", user.getString("last_name"));
        assertEquals("12345678Z", user.getString("dni"));
        assertEquals("600111222", user.getString("phone"));
    }

    @Test
    public void emptyOrMalformedFieldsShowTheirErrorsAndSendNothing() {
        IdentificationActivity register = AppDriver.welcome(R.id.splash_button_registrate);

        AppDriver.click(register, R.id.register_button_aceptar);
        // One dialog gathers every missing field. It is found by the phone's message, and the loop
        // checks the five other required messages in the same dialog, labelling each assert with
        // its field name.
        Dialog errors = AppDriver.dialogShowing("The field Teléfono is required");
        for (String field : new String[] {"Email", "Contraseña", "Nombre y apellidos", "Apellidos", "DNI"}) {
            assertTrue(field, AppDriver.shows(errors.getWindow().getDecorView(), "The field " + field + " is required"));
        }
        errors.dismiss();

        // Every field is filled this time, but the phone has no digits, the email has no dot in
        // its domain and the DNI is nine digits without a letter. These three values bring the
        // three messages checked below in one dialog.
        fill(register, "teléfono", "ana@vilanova", AppDriver.PASSWORD, "Ana", "Puig", "123456789");
        AppDriver.click(register, R.id.register_button_aceptar);
        errors = AppDriver.dialogShowing("El teléfono no es válido");
        assertTrue(AppDriver.shows(errors.getWindow().getDecorView(), "El correo electrónico no es válido"));
        assertTrue(AppDriver.shows(errors.getWindow().getDecorView(), "Introduce un DNI válido"));

        // Neither submission got past validation, so the form started no screen.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    private static void fill(IdentificationActivity register, String phone, String email, String password, String name, String lastName, String dni) {
        ((TextView) register.findViewById(R.id.register_input_telefono)).setText(phone);
        ((TextView) register.findViewById(R.id.register_input_email)).setText(email);
        ((TextView) register.findViewById(R.id.register_input_contrasena)).setText(password);
        ((TextView) register.findViewById(R.id.register_input_nombre)).setText(name);
        ((TextView) register.findViewById(R.id.et_register_apellidos)).setText(lastName);
        ((TextView) register.findViewById(R.id.et_register_dni)).setText(dni);
    }
}
