/*
 * Tests the four-digit PIN that guards parking and extending: setting it, the errors for short or
 * mismatched entries, wrong-PIN refusal, and fingerprint use in its place.
 * setPinInTheConfiguration turns the PIN on from the drawer and types it twice. enter fills a
 * dialog's digit fields and taps the accept button that matches the field set. A PIN is stored as
 * its MD5 hash. The fingerprint test installs DeviceKeyStore, and an @After hook removes it again.
 */
package com.zenmeren.moviltik.appSections.pin;

import static com.zenmeren.moviltik.appSections.park.ParkDriver.CENTRE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.PLATE;
import static com.zenmeren.moviltik.appSections.park.ParkDriver.tr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;

import android.app.Dialog;
import android.widget.TextView;

import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.ParkDriver;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.security.Security;

/** The PIN that guards parking and extending. */
public class PinTest extends AppTest {

    /**
     * NEW_PIN holds the fields of the new-PIN dialog and PIN those of the dialog that asks for an
     * existing PIN. enter compares against PIN by reference, so callers must pass these arrays
     * themselves.
     */
    private static final int[] NEW_PIN = {R.id.change_pin_input_digit_1, R.id.change_pin_input_digit_2, R.id.change_pin_input_digit_3, R.id.change_pin_input_digit_4};
    private static final int[] PIN = {R.id.add_pin_input_digit_1, R.id.add_pin_input_digit_2, R.id.add_pin_input_digit_3, R.id.add_pin_input_digit_4};

    @Test
    public void aPinSetTwiceIsStoredAndAskedBeforeParkingAndExtending() throws Exception {
        ParkDriver park = ParkDriver.logIn(PLATE);
        ParkDriver.addCard("454881******0004");
        setPinInTheConfiguration(park, "1234");
        // Only the MD5 hash of the digits is kept, never the digits themselves.
        assertEquals(MD5Utils.calculateMD5("1234"), LoginUtils.getPin());

        AppDriver.click(park.drawer, R.id.drawer_button_parking);
        park.moveMapTo(CENTRE);
        park.next();
        // The 45 minutes asserted below follow from this slider position of 0.3.
        park.pickTime(0.3f);
        park.pay();
        Dialog pin = AppDriver.dialogShowing(tr(R.string.TR_INTRODUCE_TU_PIN));
        enter(pin, PIN, "4321");
        // A wrong PIN brings an error and stores no ticket, while the PIN dialog stays open for
        // another try.
        ParkDriver.accept(AppDriver.dialogShowing(tr(R.string.TR_EL_PIN_INTRODUCIDO_ES_INCORRECTO)));
        assertEquals(0, ParkDriver.storedTickets());
        enter(pin, PIN, "1234");
        park.activeTickets();
        // The right PIN on that same dialog completes the payment.
        assertEquals(45, ParkDriver.storedTicket().getInt("minutes"));

        AppDriver.click(park.drawer, R.id.parked_vehicle_button_extend_time);
        Dialog extend = AppDriver.dialogShowing(tr(R.string.TR_AMPLIAR_PLAZO).toUpperCase());
        // The confirm button is pressed only after the prices have loaded, which shows once the
        // price text holds a euro sign.
        AppDriver.waitUntil("the extension prices", () -> ((TextView) extend.findViewById(R.id.extend_text_price)).getText().toString().contains("€"));
        extend.findViewById(R.id.extend_button_confirmar_pago).performClick();
        enter(AppDriver.dialogShowing(tr(R.string.TR_INTRODUCE_TU_PIN)), PIN, "1234");
        // optInt reads 0 while there is no minutes field, so the wait goes on until the extension
        // has raised the ticket to 120 minutes.
        AppDriver.waitUntil("the extended ticket", () -> ParkDriver.storedTicket().optInt("minutes") == 120);
    }

    /**
     * With no PIN set, paying first asks whether to add one. Accepting opens the new-PIN dialog,
     * which checks the length and then that both typings match.
     */
    @Test
    public void aShortOrMismatchedPinShowsItsErrorAndIsNotStored() {
        ParkDriver park = ParkDriver.logIn(PLATE);
        ParkDriver.addCard("454881******0004");
        park.moveMapTo(CENTRE);
        park.next();
        park.pay();
        AppDriver.dialogShowing(tr(R.string.TR_QUIERES_INCLUIR_UN_PIN)).findViewById(R.id.pin_options_button_aceptar).performClick();

        Dialog newPin = AppDriver.dialogShowing(tr(R.string.TR_INTRODUCE_NUEVO_PIN));
        // "12" fills two of the four fields and leaves the rest empty, which fails the length
        // check.
        enter(newPin, NEW_PIN, "12");
        ParkDriver.accept(AppDriver.dialogShowing(tr(R.string.TR_EL_PIN_DEBE_CONTENER)));
        enter(newPin, NEW_PIN, "1234");
        enter(newPin, NEW_PIN, "1235");
        // A second typing that differs from the first is rejected and stores nothing.
        ParkDriver.accept(AppDriver.dialogShowing(tr(R.string.TR_EL_PIN_INTRODUCIDO_NO_COINCIDE)));
        assertNull(LoginUtils.getPin());

        // The new-PIN dialog is still open after the mismatch, so the same dialog object is typed
        // into again.
        AppDriver.dialogShowing(tr(R.string.TR_INTRODUCE_NUEVO_PIN));
        enter(newPin, NEW_PIN, "1234");
        enter(newPin, NEW_PIN, "1234");
        assertEquals(MD5Utils.calculateMD5("1234"), LoginUtils.getPin());
        park.activeTickets();
    }

    /**
     * The device is made to report a secure lock screen, hardware, enrolled prints, biometric
     * capability and the fingerprint permission. With the fingerprint switch on, paying then asks
     * for a scan rather than the PIN.
     */
    @Test
    public void whereThePrintsAreEnrolledTheFingerprintStandsForThePin() throws Exception {
        // The device: a key store, a secure lock screen, a sensor with enrolled prints that the app may use.
        Security.addProvider(new DeviceKeyStore());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);

        ParkDriver park = ParkDriver.logIn(PLATE);
        ParkDriver.addCard("454881******0004");
        setPinInTheConfiguration(park, "1234");
        // The fingerprint switch is only turned on after a PIN has been set.
        AppDriver.click(park.drawer, R.id.configuration_check_touch_id);
        assertTrue(MoviltikApplicationCache.getInstance().isTouchIdEnabled());

        AppDriver.click(park.drawer, R.id.drawer_button_parking);
        park.moveMapTo(CENTRE);
        park.next();
        park.pay();
        AppDriver.dialogShowing(tr(R.string.TR_ESCANEAR_HUELLA));
        // A successful scan on the sensor shadow takes the place of typing the PIN.
        sensor.authenticationSucceeds();
        park.activeTickets();
        assertEquals(1, ParkDriver.storedTickets());
    }

    /**
     * The provider is added to the JVM-wide Security list, so it is removed after every test to
     * keep later tests from finding it.
     */
    @After
    public void removeTheDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore");
    }

    /** Turns the PIN switch on in the configuration and sets the PIN, typed twice. */
    static void setPinInTheConfiguration(ParkDriver park, String digits) {
        // The switch is clicked only once the configuration view exists.
        AppDriver.click(park.drawer, R.id.drawer_button_configuration);
        AppDriver.waitUntil("the configuration", () -> park.drawer.findViewById(R.id.configuration_switch_security_pin) != null);
        AppDriver.click(park.drawer, R.id.configuration_switch_security_pin);
        Dialog newPin = AppDriver.dialogShowing(tr(R.string.TR_INTRODUCE_NUEVO_PIN));
        // The PIN is typed twice because the dialog asks for a confirmation.
        enter(newPin, NEW_PIN, digits);
        enter(newPin, NEW_PIN, digits);
    }

    /** Types the digits, one a field (fewer digits leave fields empty), and taps accept. */
    static void enter(Dialog dialog, int[] fields, String digits) {
        // One character goes into each field, and fields past the end of digits are emptied. For
        // example, "12" gives "1", "2", "", "". Any digits beyond the field count are ignored.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) dialog.findViewById(fields[i])).setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
        dialog.findViewById(fields == PIN ? R.id.add_pin_button_aceptar : R.id.change_pin_button_aceptar).performClick();
        AppDriver.waitUntil("the PIN taken", () -> true);
    }
}
