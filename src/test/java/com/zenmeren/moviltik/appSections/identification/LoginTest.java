/*
 * Exercises the login screen end to end through AppDriver: a good login opens the drawer with the
 * user's name, city and vehicle, refused logins leave the user logged out with nothing started,
 * and password recovery answers with a confirmation dialog. Each test registers its users at the
 * backend that AppDriver.post reaches and opens the login screen from the welcome screen's button.
 * It then fills both fields through logIn and finds each resulting dialog by a text it shows.
 */
package com.zenmeren.moviltik.appSections.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void emailAndPasswordLeadToDrawerWithUsersNameAndCity() {
        // The second argument is the vehicle's plate, as ParkDriver.logIn passes it, not a
        // password. That is why the same value is checked below as the licplate of the first
        // vehicle stored locally.
        MoviltikDrawerActivity drawer = AppDriver.logIn("ana@vilanova.example", "1234ABC");

        assertEquals("Ana", ((TextView) drawer.findViewById(R.id.drawer_text_user_name)).getText().toString());
        assertEquals("Vilanova de Mar", ((TextView) drawer.findViewById(R.id.drawer_text_city)).getText().toString());
        assertTrue(LoginUtils.isUserLogged());
        assertEquals("1234ABC", UserVehicleTable.getCurrent().findAll().get(0).getLicplate());
    }

    @Test
    public void malformedEmailSendsNothingAndWrongPasswordShowsStandInsError() {
        // The stand-in takes this address; the app's check does not, so a sent request would log in.
        AppDriver.registerUser("ana!@vilanova.example", null);
        AppDriver.registerUser("ana@vilanova.example", null);
        IdentificationActivity login = AppDriver.welcome(R.id.splash_button_iniciar_sesion);

        logIn(login, "ana!@vilanova.example", AppDriver.PASSWORD);
        AppDriver.dialogShowing("El correo electrónico no es válido").dismiss();

        // The address is now well formed and registered, but "otra-clave" differs from
        // AppDriver.PASSWORD, which the first attempt uses as the registered password, so only the
        // password is wrong.
        logIn(login, "ana@vilanova.example", "otra-clave");
        AppDriver.dialogShowing("El correo electrónico o la contraseña no son correctos");

        assertFalse(LoginUtils.isUserLogged());
        // Neither attempt may leave the login screen: a null from peekNextStartedActivity means no
        // intent was recorded on the login activity.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void passwordRecoveryShowsStandInsMessage() {
        AppDriver.registerUser("ana@vilanova.example", null);
        IdentificationActivity login = AppDriver.welcome(R.id.splash_button_iniciar_sesion);

        AppDriver.click(login, R.id.login_text_recuperar_contrasena);
        AlertDialog recovery = (AlertDialog) AppDriver.dialogShowing("Recuperar contraseña");
        editText(recovery.getWindow().getDecorView()).setText("ana@vilanova.example");
        recovery.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppDriver.dialogShowing("Te hemos enviado a ana@vilanova.example las instrucciones para recuperar la contraseña");
    }

    private static void logIn(IdentificationActivity login, String email, String password) {
        ((TextView) login.findViewById(R.id.login_input_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_input_contrasena)).setText(password);
        AppDriver.click(login, R.id.map_button_siguiente);
    }

    /**
     * Depth-first search of the view tree. It returns the view itself if it is an EditText,
     * otherwise the first EditText found among its children in child order, or null when the tree
     * holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
