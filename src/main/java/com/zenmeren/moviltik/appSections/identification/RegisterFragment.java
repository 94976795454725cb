/*
 * Runs the sign-up screen. It checks the form, and if the legal terms have not been accepted it
 * first opens an approval activity; then it sends a register request carrying an MD5 hash of the
 * password. On success the returned user is saved as the current one and a city is chosen,
 * automatically when only one city is stored or through a selector dialog otherwise. After that,
 * tickets, vehicles, notifications and the masterdata version are fetched in sequence, then the
 * masterdata itself, and finally the main drawer screen and the vehicle registration screen are
 * opened. The flag mIsRegisterProcessing blocks repeated submissions; validation failures and
 * showSimpleErrorDialog reset it. The access and fit listeners are used without null checks, so
 * they must be given through newInstance.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.identification.communicationInterfaces.IAccessButtonListener;
import com.zenmeren.moviltik.appSections.identification.communicationInterfaces.IFragmentFitListener;
import com.zenmeren.moviltik.appSections.identification.dialogs.DialogFragmentCitySelector;
import com.zenmeren.moviltik.appSections.identification.dialogs.LocationListDialogFragment;
import com.zenmeren.moviltik.appSections.info.Info2Activity;
import com.zenmeren.moviltik.appSections.legal.LegalApprobationActivity;
import com.zenmeren.moviltik.appSections.vehicle.RegisterVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.GoogleApiUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.NetworkTaskManager;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdataVersion;
import com.zenmeren.moviltik.webservices.newAsTasks.notifications.TaskGetUserNotifications;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.user.identification.TaskRegister;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;

import java.util.ArrayList;

public class RegisterFragment extends MoviltikBaseFragment {
    /**
     * Request code that onActivityResult matches to recognise the legal approval result.
     */
    private static final int REQ_CODE_ACCEPT_LEGAL_INFO = 0;

    private IAccessButtonListener mAccessButtonListener;
    private IFragmentFitListener mFragmentFitListener;

    private TextView mButtonAceptar;
    private TextView mTextYaTienesUsuario;
    private TextView mTextButtonAccede;
    private ImageView mButtonMostrarContrasena;
    private EditText mEmail;
    private EditText mNombre;
    private EditText mContrasena;
    private EditText mTelefono;
    private EditText mEtApellidos;
    private EditText mEtDNI;

    private RelativeLayout mAreaForm;
    private LinearLayout mAreaAccess;

    private View mLayout;

    /**
     * Whether the password is currently shown as plain text; the eye button flips it.
     */
    private boolean mPasswordVisible;
    /**
     * Set only when the approval activity returns OK with legal info checked; until then, Accept
     * opens that activity instead of registering.
     */
    private boolean mLegalInfoChecked;
    /**
     * Read from the approval result and sent with the register request; it stays false unless that
     * result sets it.
     */
    private boolean mCommercialCommunicationsChecked;
    /**
     * True from the moment a register request starts until validation fails or an error dialog is
     * shown; while it is true, Accept and the keyboard action do nothing.
     */
    private boolean mIsRegisterProcessing;

    private PermissionsUtils mPermissionHelper;
    private GoogleApiUtils mGoogleApiHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mLayout = inflater.inflate(R.layout.fragment_register, container, false);
        // Must run first, because every later init step uses the views it binds.
        initComponents(mLayout);
        initFonts();
        initButtons();
        initTranslations();
        initPermissionHelper();
        initGoogleApiHelper();
        checkIfElementsFit();

        return mLayout;
    }

    private void checkIfElementsFit() {
        // Posting defers the comparison until the layout has run; before that, the view edges are
        // still zero and the check would mean nothing.
        mLayout.post(
                () -> {
                    if (elementsDontFit()) {
                        // Called only when the form overlaps the access area; the listener must
                        // have been set through newInstance.
                        mFragmentFitListener.fragmentDoesNotFit();
                    }
                }
        );
    }

    private void initGoogleApiHelper() {
        mGoogleApiHelper = new GoogleApiUtils(getContext());
    }

    private void initPermissionHelper() {
        mPermissionHelper = new PermissionsUtils(this);
    }

    private void initTranslations() {
        mTextYaTienesUsuario.setText(I18nUtils.getTranslatedResource(R.string.TR_YA_TIENES_USUARIO));
        mTextButtonAccede.setText(I18nUtils.getTranslatedResource(R.string.TR_ACCEDE));
        mNombre.setHint(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE_Y_APELLIDOS));
        mButtonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mContrasena.setHint(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENYA));
        mTelefono.setHint(I18nUtils.getTranslatedResource(R.string.TR_TELEFONO));
        mEmail.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));
    }

    private void initButtons() {
        mButtonMostrarContrasena.setOnClickListener(
                v -> {
                    // Caret position is saved so it can be restored after the input type and
                    // typeface change below.
                    int selection = mContrasena.getSelectionStart();
                    if (mPasswordVisible) {
                        // Hidden mode combines the text class with the password variation; visible
                        // mode uses only the visible-password variation.
                        mContrasena.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        mButtonMostrarContrasena.setImageResource(R.drawable.ic_show_password);
                        mPasswordVisible = false;
                    } else {
                        mContrasena.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        mButtonMostrarContrasena.setImageResource(R.drawable.ic_eye);
                        mPasswordVisible = true;
                    }
                    // The font is set again because changing the input type can replace it.
                    mContrasena.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
                    mContrasena.setSelection(selection);
                }
        );
        mTextButtonAccede.setOnClickListener(
                v -> mAccessButtonListener.buttonAccessPressed()
        );
        mButtonAceptar.setOnClickListener(
                v -> {
                    // The same flow runs for the keyboard action below: validate, then either
                    // register directly or get legal approval first.
                    if (!mIsRegisterProcessing) {
                        if(!checkFieldsFormat()) return;

                        if (mLegalInfoChecked) {
                            sendRegisterRequest();
                        } else {
                            showLegalInfoApprobationScreen();
                        }
                    }
                }
        );

        mContrasena.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (!mIsRegisterProcessing) {
                        if(!checkFieldsFormat()) return false;

                        if (mLegalInfoChecked) {
                            sendRegisterRequest();
                        } else {
                            showLegalInfoApprobationScreen();
                        }
                    }
                    return false;
                }
        );
    }

    /**
     * Opens the approval screen for a result; onActivityResult continues the registration when it
     * comes back accepted.
     */
    private void showLegalInfoApprobationScreen() {
        LegalApprobationActivity.startForResult(
                this,
                REQ_CODE_ACCEPT_LEGAL_INFO
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored. If the terms come back unchecked,
        // nothing happens and the next Accept opens the approval screen again.
        if (requestCode == REQ_CODE_ACCEPT_LEGAL_INFO && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("EXTRA_LEGAL_INFO_CHECKED", false)) {
                mCommercialCommunicationsChecked = data.getBooleanExtra("EXTRA_COMERCIAL_COMMUNICATIONS_CHECKED", false);
                mLegalInfoChecked = true;
                // The form is validated again inside sendRegisterRequest before anything is sent.
                sendRegisterRequest();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded so the callbacks set up through newPermissionRequest in the dialogs below
        // actually fire.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Two-button dialog. The GPS button asks for fine and coarse location and runs the GPS lookup
     * if they are already granted or get granted; a denial leads to the required-permissions
     * dialog. The manual button opens the location list.
     */
    private void requestLocationPermissions() {
        DialogUtils.showDialog(getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_NECESITAMOS_SABER_TU_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_GPS).toUpperCase(),
                (dialogInterface, i) ->
                        mPermissionHelper
                                .newPermissionRequest()
                                .permissionsToRequest(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                                .ifAlreadyGranted(this::tryToObtainLocationGPS)
                                .onPermissionsGranted(this::tryToObtainLocationGPS)
                                .onPermissionsDenied(
                                        this::showDialogPermissionsRequired
                                )
                                .request()
                ,
                I18nUtils.getTranslatedResource(R.string.TR_MANUAL).toUpperCase(),
                (dialogInterface, i) -> tryToObtainLocationList()
        );
    }

    /**
     * Retry rebuilds the same request, so each denial shows this dialog again until permission is
     * granted or the manual path is taken.
     */
    private void showDialogPermissionsRequired() {
        DialogUtils.showDialog(getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_PERMISOS_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_REINTENTAR),
                (dialogInterface, i) ->
                        mPermissionHelper
                                .newPermissionRequest()
                                .permissionsToRequest(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                )
                                .ifAlreadyGranted(this::tryToObtainLocationGPS)
                                .onPermissionsGranted(this::tryToObtainLocationGPS)
                                .onPermissionsDenied(
                                        this::showDialogPermissionsRequired
                                )
                                .request()
                , I18nUtils.getTranslatedResource(R.string.TR_MANUAL),
                (dialogInterface, i) -> tryToObtainLocationList());
    }

    /**
     * The address's locality is compared case-insensitively with each stored city name, and the
     * first match wins. For example, locality "madrid" matches a city named "Madrid": its oid is
     * saved and a confirmation is shown. A null locality or no match shows the not-detected
     * message instead.
     */
    private void setCurrentAddress(Address address) {
        ArrayList<City> cities = CityTable.getCurrent().findAll();
        String city = address.getLocality();
        if (city != null) {
            for (City cityResult : cities) {
                if (cityResult.getName().toLowerCase().equals(city.toLowerCase())) {
                    LoginUtils.setUserCityId(cityResult.getOid());
                    showDialogAddressRetrieved(cityResult.getName());
                    // The loading dialog was opened in tryToObtainLocationGPS; it is closed on
                    // this path and by showMessageLocationNotDetected on the other.
                    dismissLoadingDialog();
                    return;
                }
            }
        }
        showMessageLocationNotDetected();
    }

    private void showDialogAddressRetrieved(String currentAddress) {
        DialogUtils.showDialog(getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                String.format(I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION_FIJADA), currentAddress));
    }


    private void tryToObtainLocationGPS() {
        // The loading dialog closes through setCurrentAddress on success or through
        // showSimpleErrorDialog on failure.
        showLoadingDialog();
        mGoogleApiHelper
                .requestCurrentAddress()
                .onSuccess(this::setCurrentAddress)
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private void showMessageLocationNotDetected() {
        dismissLoadingDialog();
        // The dialog's button falls back to choosing a location manually from the list.
        DialogUtils.showDialog(
                getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                I18nUtils.getTranslatedResource(getString(R.string.TR_TU_LOCALIZACION_NO_COINCIDE)),
                (dialog, i) -> tryToObtainLocationList()
        );
    }

    private void tryToObtainLocationList() {
        // An OK result from the list goes straight to overrideUserData, which downloads the user
        // data and opens the main screen.
        new LocationListDialogFragment(getContext())
                .onResult(Activity.RESULT_OK, this::overrideUserData)
                .show();
    }

    /**
     * Extras for Info2Activity. The body comes from the first stored AppInfo row, so at least one
     * row must exist or get(0) throws.
     */
    private void startLegalInfoActivity() {
        Bundle b = new Bundle();
        b.putInt("infotype", 0);
        b.putString("infokey", I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES));
        b.putString("infobody", ((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getLegalInfo());

        Intent intent = new Intent(getContext(), Info2Activity.class).putExtras(b);

        startActivity(intent);
    }

    private void sendRegisterRequest() {
        // Validation is repeated because this method is also reached from onActivityResult, not
        // only from the Accept button.
        if(!checkFieldsFormat()) return;

        showLoadingDialog();
        // Set only after validation passes; a failing check leaves it false.
        mIsRegisterProcessing = true;

        User user = new User();
        user.setEmail(mEmail.getText().toString());
        // Only the MD5 hash of the typed password goes into the request; saveLoggedUser stores the
        // same hash locally.
        user.setPassword(MD5Utils.calculateMD5(mContrasena.getText().toString()));
        user.setName(mNombre.getText().toString());
        user.setLastName(mEtApellidos.getText().toString());
        user.setDni(mEtDNI.getText().toString());
        user.setPhone(mTelefono.getText().toString());
        new TaskRegister(user,mCommercialCommunicationsChecked)
                .onSuccess(
                        user1 -> {
                            // The user is saved and marked current before the city step, which
                            // leads on to the data download.
                            saveLoggedUser(user1);
                            manageCityLocationSelection();
                        }
                )
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private void manageCityLocationSelection() {
        ArrayList<City> cities = CityTable.getCurrent().findAll();
        // With exactly one stored city, no dialog is shown: that city is set and marked changed.
        // With zero or two or more cities, the selector dialog is shown, and an OK result
        // continues to overrideUserData.
        if (cities.size() == 1) {
            CitySelectorFragment.setCityChanged(true);
            LoginUtils.setUserCityId(cities.get(0).getOid());
            overrideUserData();
        } else {
            new DialogFragmentCitySelector(getContext())
                    .onResult(Activity.RESULT_OK, this::overrideUserData)
                    .show();
        }
    }

    @Override
    public void showSimpleErrorDialog(Throwable throwable) {
        super.showSimpleErrorDialog(throwable);
        mIsRegisterProcessing = false;
        dismissLoadingDialog();
    }

    private void overrideUserData() {
        showLoadingDialog();

        // The tasks are submitted in order: tickets, vehicles, notifications, then the masterdata
        // version. Each success writes its data to the local database, and each failure goes to
        // showSimpleErrorDialog.
        NetworkTaskManager
                .newSequentialTaskManager()
                .submitTask(
                        new TaskGetUserTickets()
                                .onSuccess(MoviltikDatabaseUtils::overrideTickets)
                                .onFail(this::showSimpleErrorDialog))
                .submitTask(
                        new TaskGetUserVehicles()
                                .onSuccess(MoviltikDatabaseUtils::overrideVehicles)
                                .onFail(this::showSimpleErrorDialog))
                .submitTask(
                        new TaskGetUserNotifications()
                                .onSuccess(MoviltikDatabaseUtils::overrideNotifications)
                                .onFail(this::showSimpleErrorDialog)
                )
                .submitTask(
                        new TaskGetMasterdataVersion()
                                .onSuccess(
                                        result -> updateMasterdata()
                                )
                                .onFail(this::showSimpleErrorDialog)
                );
    }

    private void updateMasterdata() {
        new TaskGetMasterdata()
                .onSuccess(
                        c -> new Thread(
                                () -> {
                                    MoviltikDatabaseUtils.overrideMasterdata(c);
                                    startMainActivity();
                                }
                        ).start()
                )
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private void startMainActivity() {
        Intent intent = new Intent(getContext(), MoviltikDrawerActivity.class);
        // Clearing the task means that going back from the main screen does not return to
        // identification.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // Vehicle registration is started after the drawer activity, so it appears on top of it.
        startActivity(new Intent(getContext(), RegisterVehicleActivity.class));

        // The host activity is finished as well.
        getActivity().finish();
    }

    private void saveLoggedUser(User user) {
        user.linkIfExists();
        // The stored password is replaced with the local MD5 hash of the typed value before
        // saving.
        user.setPassword(MD5Utils.calculateMD5(mContrasena.getText().toString()));
        user.save();
        // The user's oid becomes the current user id; the second argument is null.
        LoginUtils.saveCurrentUserId(user.getOid(), null);
    }

    /**
     * Checks every field and gathers all errors into one message instead of stopping at the first.
     * Each field's hint serves as its name in the message, so the hints must not be null. For
     * example, an empty phone together with the email "abc" produces two lines: phone required and
     * invalid email.
     */
    private boolean checkFieldsFormat() {
        StringBuilder sb = new StringBuilder();
        if(mTelefono.getText().toString().isEmpty()){
            sb.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mTelefono.getHint().toString())).append('\n');
        }else if(!StringUtils.isValidPhoneNumber(mTelefono.getText().toString())){
            sb.append(I18nUtils.getTranslatedResource(R.string.TR_TELEFONO_INVALIDO)).append('\n');
        }

        if(mEmail.getText().toString().isEmpty()){
            sb.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mEmail.getHint().toString())).append('\n');
        }else if (!StringUtils.isEmailValid(mEmail.getText().toString())) {
            sb.append(I18nUtils.getTranslatedResource(R.string.TR_ERROR_CORREO_ELECTRONICO)).append('\n');
        }

        // The password is only checked for emptiness; there is no length or content rule.
        if(mContrasena.getText().toString().isEmpty()){
            sb.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mContrasena.getHint().toString())).append('\n');
        }

        if(mNombre.getText().toString().isEmpty()){
            sb.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mNombre.getHint().toString())).append('\n');
        }

        // Surname and DNI are required only when this setting is on, matching the fields
        // initComponents hides otherwise.
        if(AppSettings.isUserDniAndLastNameEnabled()) {
            if (mEtApellidos.getText().toString().isEmpty()) {
                sb.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mEtApellidos.getHint().toString())).append('\n');
            }

            if (mEtDNI.getText().toString().isEmpty()) {
                sb.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mEtDNI.getHint().toString())).append('\n');
            } else if (!isValidDNI(mEtDNI.getText().toString())) {
                sb.append(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UN_DNI_VALIDO)).append('\n');
            }
        }

        // If any error was collected, the dialog is shown, the loading dialog is closed and the
        // processing flag is reset, so the user can correct and resubmit.
        if (!sb.toString().isEmpty()) {
            DialogUtils.showDialog(getContext(), sb.toString());
            dismissLoadingDialog();
            mIsRegisterProcessing = false;

            return false;
        }else {
            return true;
        }
    }

    private boolean isValidDNI(String dni) {
        // Requires exactly nine characters with a letter last; the first eight are not checked.
        // "12345678Z" passes, while "1234567Z" (eight characters) and "123456789" (no final
        // letter) fail.
        return dni.length() == 9 && Character.isLetter(dni.charAt(8));
    }

    private void initFonts() {
        FontUtils fontUtils = FontUtils.getInstance();
        Typeface montserratRegular = fontUtils.getMontserratRegularTypeface();

        // Surname and DNI fields are not given a font here.
        mNombre.setTypeface(montserratRegular);
        mButtonAceptar.setTypeface(montserratRegular);
        mContrasena.setTypeface(montserratRegular);
        mTelefono.setTypeface(montserratRegular);
        mEmail.setTypeface(montserratRegular);

        Typeface montserratLight = fontUtils.getMontserratLightTypeface();
        mTextYaTienesUsuario.setTypeface(montserratLight);
        mTextButtonAccede.setTypeface(montserratLight);
    }

    private void initComponents(View v) {
        mButtonMostrarContrasena = v.findViewById(R.id.register_button_mostrar_contrasena);
        mTextYaTienesUsuario = v.findViewById(R.id.register_text_ya_tienes_usuario);
        mTextButtonAccede = v.findViewById(R.id.register_text_accede);
        mNombre = v.findViewById(R.id.register_input_nombre);
        mEtApellidos = v.findViewById(R.id.et_register_apellidos);
        mEtDNI = v.findViewById(R.id.et_register_dni);
        mButtonAceptar = v.findViewById(R.id.register_button_aceptar);
        mContrasena = v.findViewById(R.id.register_input_contrasena);
        mAreaAccess = v.findViewById(R.id.register_area_accede);
        mAreaForm = v.findViewById(R.id.register_area_form);
        mTelefono = v.findViewById(R.id.register_input_telefono);
        mEmail = v.findViewById(R.id.register_input_email);

        mPasswordVisible = false;
        mIsRegisterProcessing = false;

        // When the setting is off, both fields and their icons are removed from the layout, and
        // checkFieldsFormat skips them.
        if(!AppSettings.isUserDniAndLastNameEnabled()) {
            mEtApellidos.setVisibility(View.GONE);
            v.findViewById(R.id.img_frgm_register_surname).setVisibility(View.GONE);
            mEtDNI.setVisibility(View.GONE);
            v.findViewById(R.id.img_frgm_register_dni).setVisibility(View.GONE);
        }
    }

    public void setAcessButtonListener(IAccessButtonListener listener) {
        mAccessButtonListener = listener;
    }

    /**
     * This is the only place both listeners are set; an instance built any other way keeps them
     * null.
     */
    public static RegisterFragment newInstance(IAccessButtonListener acessButtonListener, IFragmentFitListener fitListener) {
        RegisterFragment instance = new RegisterFragment();
        instance.setAcessButtonListener(acessButtonListener);
        instance.setFragmentFitListener(fitListener);
        return instance;
    }

    /**
     * Returns true only when forced refresh is off and the last synced version equals the given
     * one. Either way, it clears the force flag and stores the version, so a second call with "7"
     * right after a first call with "7" returns true.
     */
    private boolean isMasterdataLatestVersion(String version) {
        boolean isLatestVersion = !MoviltikApplicationCache.getInstance().isForceMasterdataEnabled()
                && MoviltikApplicationCache.getInstance().getAppVersionLastSync().equals(version);

        MoviltikApplicationCache.getInstance().setForceMasterdata(false);
        MoviltikApplicationCache.getInstance().setAppVersionLastSync(version);

        return isLatestVersion;
    }

    public boolean elementsDontFit(){
        // True when the form's bottom edge lies below the access area's top: a form bottom of 900
        // with an access top of 850 means they overlap.
        return mAreaForm.getBottom() > mAreaAccess.getTop();
    }

    public void setFragmentFitListener(IFragmentFitListener fitListener) {
        mFragmentFitListener = fitListener;
    }
}
