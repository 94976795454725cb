/*
 * Shows the settings screen and keeps three groups of controls in step with stored preferences:
 * notification toggles, the app language, and the security PIN with fingerprint unlock.
 * onCreateView binds the views, loads each group's saved state into them and only then attaches
 * listeners, so those first setChecked calls do not run any save or dialog logic. Picking a
 * language runs a translations download whose success handlers store the language, tables and
 * version and then start app-info and master-data downloads. Afterwards the boxes are rechecked
 * and LANGUAGE_UPDATED is broadcast. Notification and PIN state is read from and written to
 * MoviltikApplicationCache and LoginUtils, and the fingerprint box is kept off while the PIN
 * switch is off.
 */
package com.zenmeren.moviltik.appSections.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zenmeren.commons.BaseApplication
import com.zenmeren.commons.i18n.I18nUtils
import com.zenmeren.moviltik.MoviltikApplication
import com.zenmeren.moviltik.MoviltikApplicationCache
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.pin.ActivityPinInfo
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinAuth
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinChange
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle
import com.zenmeren.moviltik.custom.views.UsefulSwitchCompat
import com.zenmeren.moviltik.model.TranslationsTable
import com.zenmeren.moviltik.model.TranslationsVersionsTable
import com.zenmeren.moviltik.settings.AppSettings
import com.zenmeren.moviltik.utils.DialogUtils
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetAppInfo
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata
import com.zenmeren.moviltik.webservices.newAsTasks.translations.TaskGetTranslations

import java9.util.Optional

/**
 * Fragment behind the configuration screen; build it through newInstance so the fragment
 * controller is attached.
 */
class ConfigurationFragment : DrawerFragment() {

    /**
     * Master notification switch; the two sub-option boxes below may only be on while it is on.
     */
    private var mSwitchNotifications: UsefulSwitchCompat? = null
    private var mCheckParkEnd: CheckBox? = null
    private var mCheckComplaint: CheckBox? = null

    /**
     * Language boxes. German, French, Italian and Dutch are bound only in the Vilanova app and
     * stay null otherwise, so every ?. call on them is skipped there.
     */
    private var mCheckValenciano: AppCompatCheckBox? = null
    private var mCheckGallego: AppCompatCheckBox? = null
    private var mCheckEspanol: AppCompatCheckBox? = null
    private var mCheckIngles: AppCompatCheckBox? = null
    private var mCheckGerman: AppCompatCheckBox? = null
    private var mCheckFrances: AppCompatCheckBox? = null
    private var mCheckItaliano: AppCompatCheckBox? = null
    private var mCheckNeerlandes: AppCompatCheckBox? = null

    /**
     * The PIN switch gates mCheckTouchId: that box is forced off whenever this switch is off.
     */
    private var mSwitchPin: UsefulSwitchCompat? = null
    private var mButtonForgot: TextView? = null
    private var mCheckTouchId: CheckBox? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // initComponents must run first because every later step reads the fields it fills.
        initComponents()
        // Data is loaded before the listeners in initButtonsNotifications are attached, so
        // restoring the switch does not save the flag again or clear the sub-options.
        initDataNotifications()
        initButtonsNotifications()
        // Same order for the PIN: restoring the switch before initButtonsPin keeps the PIN dialogs
        // from opening on screen creation.
        initDataPin()
        initButtonsPin()
        initLanguage()
        initLanguageCheckboxes()

        return view
    }

    /**
     * Click listeners rather than checked-change listeners, so the programmatic setChecked calls
     * in updateAllLanguageChecks never start a download.
     */
    private fun initLanguageCheckboxes() {
        mCheckValenciano?.setOnClickListener { _ -> tryToCheckLanguage("ca") }
        mCheckGallego?.setOnClickListener { _ -> tryToCheckLanguage("gl") }
        mCheckEspanol?.setOnClickListener { _ -> tryToCheckLanguage("es") }
        mCheckIngles?.setOnClickListener { _ -> tryToCheckLanguage("en") }
        mCheckGerman?.setOnClickListener { _ -> tryToCheckLanguage("de") }
        mCheckFrances?.setOnClickListener { _ -> tryToCheckLanguage("fr") }
        mCheckItaliano?.setOnClickListener { _ -> tryToCheckLanguage("it") }
        mCheckNeerlandes?.setOnClickListener { _ -> tryToCheckLanguage("nl") }
    }

    /**
     * The click has already toggled the box. The box is left like that until post-execution
     * redraws every box from the application's language.
     */
    private fun tryToCheckLanguage(lang: String) {
        TaskGetTranslations(lang)
            .onPreExecution { showLoadingDialog() }
            .onSuccess(
                    { _ -> MoviltikApplication.getCurrent().setCurrentLanguage(lang) },
                    { _ -> MoviltikApplicationCache.getInstance().setLanguage(lang) },
                    { result -> TranslationsTable.saveTranslationsTableForCurrentLanguage(result) },
                    { result -> updateLanguagesMap(result)},
                    { result -> updateLanguagesVersion(result)},
                    { result -> updateAppInfo(result)},
                    { result -> updateMasterData(result)})
            .onFail { exception -> showSimpleErrorDialog(exception) }
            .onPostExecution(
                    { dismissLoadingDialog() },
                    { updateAllLanguageChecks() },
                    { reloadTranslations() })
            .execute()
    }

    /**
     * Starts its own download with its own loading dialog and replaces the stored app info with
     * the result. It is launched from inside the translations success handler.
     */
    private fun updateAppInfo(languagesMap: Map<String, String>) {
        TaskGetAppInfo()
            .onPreExecution { showLoadingDialog() }
            .onSuccess { result -> MoviltikDatabaseUtils.overrideAppInfo(result) }
            .onFail { exception -> showSimpleErrorDialog(exception) }
            .onPostExecution ( { dismissLoadingDialog() } )
            .execute()
    }

    /**
     * Same pattern as updateAppInfo, but it replaces the stored master data.
     */
    private fun updateMasterData(languagesMap: Map<String, String>) {
        TaskGetMasterdata()
            .onPreExecution { showLoadingDialog() }
            .onSuccess { result -> MoviltikDatabaseUtils.overrideMasterdata(result) }
            .onFail { exception -> showSimpleErrorDialog(exception) }
            .onPostExecution ( { dismissLoadingDialog() } )
            .execute()
    }

    private fun updateLanguagesVersion(languagesMap: Map<String, String>) {
        // The version comes from the "LANGUAGES_VERSION" entry of the translations map; if that
        // key is missing, get returns null and that null is what gets saved.
        TranslationsVersionsTable.saveCurrentLanguageVersion(languagesMap.get("LANGUAGES_VERSION"))
    }

    private fun reloadTranslations() {
        // When the fragment has no context, as after detaching, the Optional is empty and no
        // broadcast is sent. Otherwise local receivers for LANGUAGE_UPDATED are told to refresh
        // their texts.
        Optional.ofNullable<Context>(context)
                .map{ context -> LocalBroadcastManager.getInstance(context) }
                .ifPresent { localBroadcastManager -> localBroadcastManager.sendBroadcast(Intent("LANGUAGE_UPDATED")) }
    }

    private fun updateLanguagesMap(languagesMap: Map<String, String>) {
        MoviltikApplication.getCurrent().setRemoteLanguageTables(languagesMap)
    }

    /**
     * At most one box ends up checked. If the current language is none of these eight codes, all
     * boxes are unchecked.
     */
    private fun updateAllLanguageChecks() {
        val language = MoviltikApplication.getCurrent().language
        mCheckValenciano?.isChecked = "ca" == language
        mCheckGallego?.isChecked = "gl" == language
        mCheckEspanol?.isChecked = "es" == language
        mCheckIngles?.isChecked = "en" == language
        mCheckGerman?.isChecked = "de" == language
        mCheckFrances?.isChecked = "fr" == language
        mCheckItaliano?.isChecked = "it" == language
        mCheckNeerlandes?.isChecked = "nl" == language
    }

    private fun initLanguage() {
        updateAllLanguageChecks()
    }

    /**
     * Runs after DialogFragmentPinChange returns RESULT_OK. It ticks the switch, then re-attaches
     * the PIN-section listeners.
     */
    private fun enablePin() {
        mSwitchPin?.silentlySetChecked(true)
        initButtonsPin()
    }

    /**
     * Runs after DialogFragmentPinAuth returns RESULT_OK. It clears the saved PIN and the
     * fingerprint flag.
     */
    private fun disablePin() {
        mSwitchPin?.silentlySetChecked(false)
        LoginUtils.savePin(null)
        MoviltikApplicationCache.getInstance().saveTouchIdEnabled(false)
        // This fires the fingerprint checked-change listener. Since the PIN switch is already off
        // there, the listener just keeps the box off and saves nothing.
        mCheckTouchId?.isChecked = false
        mCheckTouchId?.setOnClickListener {  }
    }

    private fun initButtonsPin() {
        mSwitchPin?.setOnCheckedChangeListener { _, isChecked ->
            // Undo the toggle; the PIN dialogs apply the change on success
            mSwitchPin?.silentlySetChecked(!isChecked)

            // The switch was on, so the user is turning the PIN off and must first pass PIN
            // authentication.
            if (mSwitchPin?.isChecked == true) { // Enabled now
                DialogFragmentPinAuth(activity)
                    .onResult(Activity.RESULT_OK, Runnable { disablePin() })
                    .show()
            } else { // Disabled now
                // The switch was off, so the user is turning the PIN on and must first set a PIN
                // in the change dialog.
                DialogFragmentPinChange(activity)
                    .onResult(Activity.RESULT_OK, Runnable { enablePin() })
                    .show()
            }
        }

        mCheckTouchId?.setOnCheckedChangeListener { buttonView, _ ->
            val context = context
            // Re-checking false inside the listener fires it once more, but CompoundButton only
            // notifies on a real change, so the loop stops there.
            if (mSwitchPin?.isChecked == false) {
                buttonView.isChecked = false
                return@setOnCheckedChangeListener
            }
            // Android Q and later ask BiometricManager, M to P use FingerprintManager, and older
            // versions refuse the option.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val biometricManager = context?.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager?
                if (biometricManager != null) {
                    // This runs on both ticking and unticking, so even turning the box off on a
                    // device without enrolment shows the dialog. Results not listed here, or a
                    // null manager, leave the box as the user set it and save nothing.
                    when(biometricManager.canAuthenticate()) {
                        BiometricManager.BIOMETRIC_SUCCESS-> {
                            // Saves the box's current state, so a tap that unticks it stores
                            // false.
                            MoviltikApplicationCache.getInstance().saveTouchIdEnabled(mCheckTouchId?.isChecked == true)
                        }
                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                            DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_PARA_USAR_ESTA_OPCION))
                            buttonView.isChecked = false
                            MoviltikApplicationCache.getInstance().saveTouchIdEnabled(false)
                        }

                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                            DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_TU_DISPOSITIVO_NO_DISPONE))
                            buttonView.isChecked = false
                            MoviltikApplicationCache.getInstance().saveTouchIdEnabled(false)
                        }

                    }
                }
            } else {
                // Hardware is checked before enrolment, so a device without a sensor gets the
                // TR_TU_DISPOSITIVO_NO_DISPONE text rather than the enrolment one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val fingerprintManager = context?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
                    if (fingerprintManager != null) {
                        if (!fingerprintManager.isHardwareDetected) {
                            DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_TU_DISPOSITIVO_NO_DISPONE))
                            buttonView.isChecked = false
                            MoviltikApplicationCache.getInstance().saveTouchIdEnabled(false)
                        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                            DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_PARA_USAR_ESTA_OPCION))
                            buttonView.isChecked = false
                            MoviltikApplicationCache.getInstance().saveTouchIdEnabled(false)
                        } else {
                            MoviltikApplicationCache.getInstance().saveTouchIdEnabled(mCheckTouchId?.isChecked == true)
                        }
                    }
                } else {
                    // Here the box is forced off but the stored fingerprint flag is not written.
                    DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_VERSIONES_ANTERIORES))
                    buttonView.isChecked = false
                }
            }
        }

        mButtonForgot?.setOnClickListener { _ ->
            val intent = Intent(context, ActivityPinInfo::class.java)
            // overridePendingTransition must follow startActivity directly to replace the default
            // animation of that start.
            startActivity(intent)
            val activity = context as Activity?
            activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    private fun initDataPin() {
        val moviltikApplicationCache = MoviltikApplicationCache.getInstance()
        // The switch shows whether LoginUtils holds a PIN, not a separate cache flag.
        mSwitchPin?.isChecked = LoginUtils.isPinSetUP()
        mCheckTouchId?.isChecked = moviltikApplicationCache.isTouchIdEnabled
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_configuration
    }

    override fun getToolbarOptions(): ToolbarOptions {
        // The Moviltik app gets a title toolbar with the translated title plus the plain resource
        // string; other apps get the bell toolbar.
        return if (AppSettings.isMoviltikApp()) {
            ToolbarTitle(I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION), BaseApplication.getCurrent().getString(R.string.TR_CONFIGURACION))
        } else {
            ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION))
        }
    }

    private fun initButtonsNotifications() {
        // The master flag is saved before the sub-options are cleared or listeners re-attached.
        mSwitchNotifications?.setOnCheckedChangeListener { _, isChecked ->
            val moviltikApplicationCache = MoviltikApplicationCache.getInstance()
            moviltikApplicationCache.saveNotificationEnabled(isChecked)
            if (!isChecked) {
                disableNotifications()
            } else {
                enableNotifications()
            }
        }
        mCheckParkEnd?.setOnCheckedChangeListener { buttonView, _ ->
            if (!mSwitchNotifications!!.isChecked) {
                buttonView.isChecked = false
            } else {
                val moviltikApplicationCache = MoviltikApplicationCache.getInstance()
                moviltikApplicationCache.saveParkEndNotificationEnabled(mCheckParkEnd?.isChecked == true)
            }
        }
        mCheckComplaint?.setOnCheckedChangeListener { buttonView, _ ->
            if (!mSwitchNotifications!!.isChecked) {
                buttonView.isChecked = false
            } else {
                val moviltikApplicationCache = MoviltikApplicationCache.getInstance()
                moviltikApplicationCache.saveComplaintNotificationEnabled(mCheckComplaint?.isChecked == true)
            }
        }
    }

    private fun enableNotifications() {
        // Re-registers all three notification listeners, replacing the current ones. It does not
        // re-tick the sub-options, which disableNotifications left unchecked.
        initButtonsNotifications()
    }

    private fun disableNotifications() {
        // Unticking fires the sub-option listeners, which save nothing because the master switch
        // is already off, so the false flags are saved explicitly below.
        mCheckParkEnd?.isChecked = false
        mCheckComplaint?.isChecked = false
        MoviltikApplicationCache.getInstance().saveParkEndNotificationEnabled(false)
        MoviltikApplicationCache.getInstance().saveComplaintNotificationEnabled(false)
        // Only click listeners are cleared; the checked-change listeners stay and their
        // master-switch guard keeps the boxes off.
        mCheckParkEnd?.setOnClickListener(null)
        mCheckComplaint?.setOnClickListener(null)
    }

    private fun initDataNotifications() {
        val moviltikApplicationCache = MoviltikApplicationCache.getInstance()
        mSwitchNotifications?.isChecked = moviltikApplicationCache.isNotificationsEnabled
        // Sub-option boxes are restored from their own flags, independent of the master flag.
        mCheckComplaint?.isChecked = moviltikApplicationCache.isComplaintNotificationEnabled
        mCheckParkEnd?.isChecked = moviltikApplicationCache.isParkEndNotificationEnabled
    }

    private fun initComponents() {
        mSwitchNotifications =
                findViewById(R.id.configuration_switch_notifications) as UsefulSwitchCompat?
        mCheckValenciano = findViewById(R.id.configuration_checkbox_valenciano) as AppCompatCheckBox?
        mCheckComplaint = findViewById(R.id.config_check_denuncias) as CheckBox?
        mCheckParkEnd = findViewById(R.id.config_check_finalizacion_de_estacionamiento) as CheckBox?
        mButtonForgot = findViewById(R.id.configuration_button_no_lo_recuerdas) as TextView?
        mCheckTouchId = findViewById(R.id.configuration_check_touch_id) as CheckBox?
        mCheckGallego = findViewById(R.id.configuration_checkbox_gallego) as AppCompatCheckBox?
        mCheckEspanol = findViewById(R.id.configuration_checkbox_espanol) as AppCompatCheckBox?
        mCheckIngles = findViewById(R.id.configuration_checkbox_ingles) as AppCompatCheckBox?
        mSwitchPin = findViewById(R.id.configuration_switch_security_pin) as UsefulSwitchCompat?

        if (AppSettings.isVilanovaApp()) {
            mCheckGerman = findViewById(R.id.configuration_checkbox_german) as AppCompatCheckBox?
            mCheckGerman?.visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_text_label_german).visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_separator_german).visibility = View.VISIBLE

            mCheckFrances = findViewById(R.id.configuration_checkbox_frances) as AppCompatCheckBox?
            mCheckFrances?.visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_text_label_frances).visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_separator_frances).visibility = View.VISIBLE

            mCheckItaliano = findViewById(R.id.configuration_checkbox_italiano) as AppCompatCheckBox?
            mCheckItaliano?.visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_text_label_italiano).visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_separator_italiano).visibility = View.VISIBLE

            mCheckNeerlandes = findViewById(R.id.configuration_checkbox_neerlandes) as AppCompatCheckBox?
            mCheckNeerlandes?.visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_text_label_neerlandes).visibility = View.VISIBLE
            findViewById<View>(R.id.configuration_separator_neerlandes).visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(fragmentController: IFragmentController?, args: Bundle?): DrawerFragment {
            val fragment = ConfigurationFragment()
            fragment.setArguments(args)
            fragment.setFragmentController(fragmentController)
            return fragment
        }
    }
}
