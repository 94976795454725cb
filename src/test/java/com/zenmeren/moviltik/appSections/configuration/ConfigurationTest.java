/*
 * Logs in, opens the configuration screen from the drawer and works its controls. The language
 * checkboxes reload the texts, and screens opened later follow them. The notification switches are
 * stored in MoviltikApplicationCache and reflected in the channels of the Parse installation. The
 * PIN and fingerprint switches are driven through the PIN dialogs and Robolectric's
 * BiometricManager shadow. Each test runs on a 360 by 800 dp screen.
 */
package com.zenmeren.moviltik.appSections.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.parse.ParseInstallation;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.util.List;

@Config(qualifiers = "w360dp-h800dp")
public class ConfigurationTest extends AppTest {

    @Test
    public void changingLanguageLoadsTranslationsAndScreensFollow() {
        MoviltikDrawerActivity drawer = openConfiguration();
        // The PIN reminder's text shows which language is loaded: English at start, then Catalan
        // once the valenciano box is ticked.
        View pinReminder = drawer.findViewById(R.id.configuration_button_no_lo_recuerdas);
        assertTrue(AppDriver.shows(pinReminder, "Forgot it?"));
        AppDriver.click(drawer, R.id.configuration_checkbox_valenciano);
        // The texts change after the click returns, so the test waits for them before checking the
        // language and the boxes.
        AppDriver.waitUntil("the Catalan texts", () -> AppDriver.shows(pinReminder, "No te'n recordes?"));
        assertEquals("ca", MoviltikApplication.getCurrent().getLanguage());
        assertTrue(((CheckBox) drawer.findViewById(R.id.configuration_checkbox_valenciano)).isChecked());
        assertFalse(((CheckBox) drawer.findViewById(R.id.configuration_checkbox_ingles)).isChecked());

        // Logging out afterwards shows a confirmation with the Catalan "Acceptar", showing that
        // screens opened after the change follow it.
        AppDriver.click(drawer, R.id.drawer_button_log_out);
        AppDriver.dialogShowing("Acceptar");
    }

    @Test
    public void notificationSwitchesAreStoredAndSubscribeTheirChannels() {
        MoviltikDrawerActivity drawer = openConfiguration();
        // The channels set at login arrive after it, so the test waits for the park-end one before
        // working the switches.
        AppDriver.waitUntil("the channels of the login", () -> channels().contains("PARKING_TICKET_FINISHED"));
        MoviltikApplicationCache cache = MoviltikApplicationCache.getInstance();

        // Unticking park-end removes its channel and clears its flag in the cache.
        AppDriver.click(drawer, R.id.config_check_finalizacion_de_estacionamiento);
        AppDriver.waitUntil("the park-end channel to go", () -> !channels().contains("PARKING_TICKET_FINISHED"));
        assertFalse(cache.isParkEndNotificationEnabled());

        // The main switch off empties the channel list and also clears and unticks the complaints
        // option.
        AppDriver.click(drawer, R.id.configuration_switch_notifications);
        AppDriver.waitUntil("every channel to go", () -> channels().isEmpty());
        assertFalse(cache.isNotificationsEnabled());
        assertFalse(cache.isComplaintNotificationEnabled());
        assertFalse(((CheckBox) drawer.findViewById(R.id.config_check_denuncias)).isChecked());

        // Turning the main switch back on and ticking complaints brings back ALLOW_NOTIFICATIONS
        // and COMPLAINT and sets both flags.
        AppDriver.click(drawer, R.id.configuration_switch_notifications);
        AppDriver.click(drawer, R.id.config_check_denuncias);
        AppDriver.waitUntil("the channels back", () -> channels().contains("ALLOW_NOTIFICATIONS") && channels().contains("COMPLAINT"));
        assertTrue(cache.isNotificationsEnabled());
        assertTrue(cache.isComplaintNotificationEnabled());
    }

    @Test
    public void pinAndFingerprintSwitches() {
        MoviltikDrawerActivity drawer = openConfiguration();
        // With no PIN set yet, tapping the fingerprint box leaves it unticked.
        AppDriver.click(drawer, R.id.configuration_check_touch_id);
        assertFalse(((CheckBox) drawer.findViewById(R.id.configuration_check_touch_id)).isChecked());

        // Setting a PIN takes it typed twice, and LoginUtils then holds its MD5 hash, not the
        // digits.
        AppDriver.click(drawer, R.id.configuration_switch_security_pin);
        typePin("1234");
        typePin("1234");
        assertEquals(MD5Utils.calculateMD5("1234"), LoginUtils.getPin());
        assertTrue(((CompoundButton) drawer.findViewById(R.id.configuration_switch_security_pin)).isChecked());

        // The shadow decides whether the device can authenticate; false makes the app show its
        // no-reader message and keep fingerprint off.
        ShadowBiometricManager fingerprintReader = Shadow.extract(drawer.getSystemService(BiometricManager.class));
        fingerprintReader.setCanAuthenticate(false);
        AppDriver.click(drawer, R.id.configuration_check_touch_id);
        AppDriver.dialogShowing("Tu dispositivo no dispone de lector de huella");
        assertFalse(((CheckBox) drawer.findViewById(R.id.configuration_check_touch_id)).isChecked());
        assertFalse(MoviltikApplicationCache.getInstance().isTouchIdEnabled());
        fingerprintReader.setCanAuthenticate(true);
        AppDriver.click(drawer, R.id.configuration_check_touch_id);
        assertTrue(MoviltikApplicationCache.getInstance().isTouchIdEnabled());

        // Turning the PIN off asks for it once, and removing it also turns fingerprint off in the
        // cache.
        AppDriver.click(drawer, R.id.configuration_switch_security_pin);
        typePin("1234");
        assertNull(LoginUtils.getPin());
        assertFalse(MoviltikApplicationCache.getInstance().isTouchIdEnabled());
        assertFalse(((CompoundButton) drawer.findViewById(R.id.configuration_switch_security_pin)).isChecked());
    }

    private static MoviltikDrawerActivity openConfiguration() {
        MoviltikDrawerActivity drawer = AppDriver.logIn("ana@example.com", "1234ABC");
        AppDriver.click(drawer, R.id.drawer_button_configuration);
        AppDriver.waitUntil("the configuration", () -> drawer.findViewById(R.id.configuration_checkbox_ingles) != null);
        return drawer;
    }

    /** Types the four digits into the PIN dialog shown and accepts. */
    private static void typePin(String pin) {
        View dialog = AppDriver.dialog();
        int[] digits = {R.id.change_pin_input_digit_1, R.id.change_pin_input_digit_2, R.id.change_pin_input_digit_3, R.id.change_pin_input_digit_4};
        int[] authDigits = {R.id.add_pin_input_digit_1, R.id.add_pin_input_digit_2, R.id.add_pin_input_digit_3, R.id.add_pin_input_digit_4};
        // The dialog is the change-PIN one when its change_pin digit field is found, and otherwise
        // the add-PIN one; the digit fields and accept button come from the matching set.
        boolean change = dialog.findViewById(digits[0]) != null;
        // Each field gets one character, so "1234" puts 1, 2, 3 and 4 into the four fields in
        // order.
        for (int i = 0; i < 4; i++) {
            ((TextView) dialog.findViewById(change ? digits[i] : authDigits[i])).setText(pin.substring(i, i + 1));
        }
        dialog.findViewById(change ? R.id.change_pin_button_aceptar : R.id.add_pin_button_aceptar).performClick();
        AppDriver.waitUntil("the PIN", () -> true);
    }

    private static List<Object> channels() {
        // The installation may hold no channels list at all, and that is read as empty so contains
        // and isEmpty still work.
        List<Object> channels = ParseInstallation.getCurrentInstallation().getList("channels");
        return channels == null ? List.of() : channels;
    }
}
