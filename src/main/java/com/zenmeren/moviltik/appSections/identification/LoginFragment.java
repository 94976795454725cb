/*
 * Runs the login screen: it inflates the layout, connects the controls, checks the email and sends
 * a TaskLogin with the email and the MD5Utils.calculateMD5 value of the typed password. When the
 * login succeeds, it stores the user and the vehicles, then picks a city. With exactly one stored
 * city this happens automatically; otherwise the city selector dialog is shown. It then downloads
 * tickets, vehicles, notifications, possibly bonos, and the masterdata version, one after another.
 * A successful version check downloads the masterdata, writes it on a new thread and opens the
 * main drawer activity. The field isLoginRequestProcessing blocks repeated submissions and is
 * cleared on every failure path.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.identification.communicationInterfaces.IFragmentFitListener;
import com.zenmeren.moviltik.appSections.identification.communicationInterfaces.IRegisterButtonListener;
import com.zenmeren.moviltik.appSections.identification.dialogs.DialogFragmentCitySelector;
import com.zenmeren.moviltik.appSections.info.Info2Activity;
import com.zenmeren.moviltik.appSections.vehicle.RegisterVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.IdentificationData;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.NetworkTaskManager;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetUserBonos;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdataVersion;
import com.zenmeren.moviltik.webservices.newAsTasks.notifications.TaskGetUserNotifications;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.user.identification.TaskLogin;
import com.zenmeren.moviltik.webservices.newAsTasks.user.identification.TaskRecoverEmail;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;

import java.util.ArrayList;
import java.util.List;

//Fragment que contiene los controles de la pantalla de login
public class LoginFragment extends MoviltikBaseFragment {

    /**
     * Listener que se encarga de gestionar la pulsacion del boton de 'Regístrate' mediante._:
     * buttonRegisterPressed()
     */
    private IRegisterButtonListener mRegisterButtonListener;//informacion destinada a la activity que cargue el fragment

    /**
     * Listener que se avisa cuando los elementos no caben en la pantalla._:
     * fragmentDoesNotFit()
     */
    private IFragmentFitListener mFragmentFitListener;

    /*Controles de la pantalla*/
    private TextView mTextButtonRecuperarContrasena;
    /**
     * Toggles the password between hidden and visible; mPasswordVisible records which state is
     * current.
     */
    private ImageView mButtonMostrarContrasena;
    private TextView mTextButtonRegistrate;
    private TextView mTerminosYCondiciones;
    private TextView mTextNoTienesUsuario;
    private TextView mButtonAceptar;
    private EditText mContrasena;
    private EditText mEmail;

    /*Atributos privados*/
    private boolean isLoginRequestProcessing;
    private boolean mPasswordVisible;
    
    /**
     * Built once in each onCreateView and reused by manageCityLocationSelection whenever more than
     * one city is stored.
     */
    private DialogFragmentCitySelector mDialogCitySelector;

    private AlertDialog mRecoveryDialog;//Dialogo para recuperar la contraseña
    private PermissionsUtils mPermissionhelper;//permite gestionar los permisos
    private View mLayout;//layout que contiene todos los controles

    /*Metodos estaticos*/

    /**
     * @param listener : IRegisterButtonListener
     * @return LoginFragment
     * Crea la instancia del login fragment
     */
    public static LoginFragment newInstance(IRegisterButtonListener listener, IFragmentFitListener fragmentFitListener) {
        // The listeners are passed through setters on the new instance rather than as arguments.
        // mFragmentFitListener is called later from the posted check in checkIfElementsFit.
        LoginFragment fragment = new LoginFragment();
        fragment.setRegisterButtonListener(listener);
        fragment.setFragmentFitListener(fragmentFitListener);
        return fragment;
    }

    /*Metodos publicos*/

    /**
     * Crea la interfaz de usuario
     *
     * @param inflater           inflador de vistas
     * @param container          contenedor de vistas
     * @param savedInstanceState estado anterior de la activity
     * @return View interfaz de usuario
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container receives the returned view
        // itself.
        mLayout = inflater.inflate(R.layout.fragment_login, container, false);

        // initComponents must run first because every later step reads the view fields it fills.
        // checkIfElementsFit comes last because it posts a check that measures those views.
        initComponents(mLayout);
        initFonts();
        initTranslations();
        initButtons();
        initPermissionHelper();
        initCitySelectorDialog();
        checkIfElementsFit();

        return mLayout;
    }

    /**
     * Needs getContext(), which is available here because onCreateView runs while the fragment is
     * attached.
     */
    private void initCitySelectorDialog() {
        mDialogCitySelector = new DialogFragmentCitySelector(getContext());
    }

    /**
     * The helper is bound to this fragment; permission results reach it through
     * onRequestPermissionsResult.
     */
    private void initPermissionHelper() {
        mPermissionhelper = new PermissionsUtils(this);
    }

    private void checkIfElementsFit() {
        // Posting waits until after the layout pass. At inflation time getBottom, getHeight and
        // getTop are still zero, so the comparison would always be false.
        mLayout.post(() -> {
            if (areElementsOutOfScreen()) {
                mFragmentFitListener.fragmentDoesNotFit();
            }
        });
    }

    private boolean areElementsOutOfScreen() {
        // The screen is too tight when the gap between the password field and the accept button is
        // less than two field heights. For example, a bottom of 600 plus 2×50 gives 700, which is
        // greater than a button top of 680, so it does not fit.
        return mContrasena.getBottom() + 2 * mContrasena.getHeight() > mButtonAceptar.getTop();
    }

    /**
     * Inicializa las traducciones
     */
    private void initTranslations() {
        mTextButtonRecuperarContrasena.setText(I18nUtils.getTranslatedResource(R.string.TR_RECUPERAR_CONTRASENYA));
        mTerminosYCondiciones.setText(I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES));
        mTextNoTienesUsuario.setText(I18nUtils.getTranslatedResource(R.string.TR_AUN_NO_TIENES_USUARIO));
        mTextButtonRegistrate.setText(I18nUtils.getTranslatedResource(R.string.TR_REGISTRATE));
        // Only the accept label is upper-cased; the other texts keep the translated casing.
        mButtonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());

        mContrasena.setHint(I18nUtils.getTranslatedResource(R.string.TR_CONTRASENYA));
        mEmail.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));
    }

    /**
     * Inicializa los botones de la pantalla y las acciones asociadas
     */
    private void initButtons() {
        mButtonMostrarContrasena.setOnClickListener(view -> {
            // The cursor position is saved before the input type changes and restored afterwards,
            // so toggling does not move the caret.
            int pos = mContrasena.getSelectionStart();
            if(mPasswordVisible){
                mContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mButtonMostrarContrasena.setImageResource(R.drawable.ic_show_password);
                mPasswordVisible = false;
            }else{
                mContrasena.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mButtonMostrarContrasena.setImageResource(R.drawable.ic_eye);
                mPasswordVisible = true;
            }
            // Changing to a password input type can switch the field to a monospace typeface, so
            // the Montserrat font is applied again after every toggle.
            mContrasena.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());

            mContrasena.setSelection(pos);
        });

        mTextButtonRegistrate.setOnClickListener(view -> mRegisterButtonListener.buttonRegisterPressed());

        mButtonAceptar.setOnClickListener(view -> {
            // A click while a request is running is ignored, so only one TaskLogin runs at a time.
            if (isLoginRequestProcessing) {
                return;
            }

            // Only the email is validated. An empty password still gets through, and an invalid
            // email shows its own error dialog.
            if (!checkFieldsFormat()) {
                return;
            }

            sendLoginRequest();
        });

        mTextButtonRecuperarContrasena.setOnClickListener(view -> {
            showPasswordRecoveryAlertDialog();
            TrackerManager.getInstance().trackEvent("IDENTIFICATION", "IDENTIFICATION_LOGIN_PASSWORD_RECOVERY", "");
        });


        // The keyboard action repeats the accept-button checks for any action id, then also hides
        // the soft keyboard. Returning false lets the default editor handling continue.
        mContrasena.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (isLoginRequestProcessing) {
                return false;
            }

            if (!checkFieldsFormat()) {
                return false;
            }

            sendLoginRequest();
            hideSoftKeyboard();
            return false;
        });

        mTerminosYCondiciones.setOnClickListener(view -> {
            startLegalInfoActivity();
            TrackerManager.getInstance().trackEvent("IDENTIFICATION", "IDENTIFICATION_LOGIN_LEGAL_INFO", "");
        });
    }

    private void sendLoginRequest() {
        // The flag is set before the task starts and is cleared only by the failure handlers and
        // showSimpleErrorDialog.
        isLoginRequestProcessing = true;
        // The server receives the MD5Utils.calculateMD5 value of the password text, never the raw
        // text.
        new TaskLogin(new User(mEmail.getText().toString(), MD5Utils.calculateMD5(mContrasena.getText().toString())))
                .onSuccess(data -> {
                    // The user must be stored before the city step, because overrideUserData
                    // downloads data for the saved user.
                    saveLoggedUser(data, null);
                    manageCityLocationSelection();
                })
                .onFail(resultCode -> {
                    isLoginRequestProcessing = false;
                    dismissLoadingDialog();
                }, this::showSimpleErrorDialog)
                .execute();

        // Tracked once per attempt, right after the task is launched and before any result
        // arrives.
        TrackerManager.getInstance().trackEvent("IDENTIFICATION", "IDENTIFICATION_LOGIN", "");
    }

    private void manageCityLocationSelection() {
        // With exactly one city, it is chosen without asking. With zero or several cities, the
        // dialog is shown and overrideUserData runs as its result callback.
        ArrayList<City> allCities = CityTable.getCurrent().findAll();
        if (allCities.size() == 1) {
            CitySelectorFragment.setCityChanged(true);
            LoginUtils.setUserCityId(allCities.get(0).getOid());
            overrideUserData();
        } else {
            mDialogCitySelector.onResult(Activity.RESULT_OK, this::overrideUserData).show();
        }
    }

    private void overrideUserData() {

        // The loading dialog stays up until the sequence's final onSuccess or an error handler
        // dismisses it.
        showLoadingDialog();

        // The tasks run in submission order; each success replaces the matching local table with
        // the server copy.
        NetworkTaskManager.SequentialNetworkTasks networkTasks = NetworkTaskManager.newSequentialTaskManager()
                .submitTask(new TaskGetUserTickets()
                        .onSuccess(MoviltikDatabaseUtils::overrideTickets))
                .submitTask(new TaskGetUserVehicles()
                        .onSuccess(MoviltikDatabaseUtils::overrideVehicles, this::resetSelectedVehicle))
                .submitTask(new TaskGetUserNotifications()
                        .onSuccess(MoviltikDatabaseUtils::overrideNotifications));

        // Bonos are fetched only while the section is disabled; once enabled, later logins skip
        // this request.
        if (shouldCheckIfBonosSectionAvailable()) {
            networkTasks.submitTask(new TaskGetUserBonos()
                    .onSuccess(this::checkIfShouldEnableBonosSection));
        }

        // The returned version value s is ignored: any successful version response triggers a full
        // masterdata download.
        networkTasks.submitTask(new TaskGetMasterdataVersion()
                .onSuccess(s -> updateMasterdata()))
                .onSuccess(this::dismissLoadingDialog);
    }

    private void checkIfShouldEnableBonosSection(List<BoughtBonoData> boughtBonoData) {
        // This only ever switches the section on. An empty list leaves the current setting
        // unchanged.
        if (!boughtBonoData.isEmpty()) {
            MoviltikApplicationCache.getInstance().setBonosSectionEnabled(true);
        }
    }

    private boolean shouldCheckIfBonosSectionAvailable() {
        return !MoviltikApplicationCache.getInstance().isBonosSectionEnabled();
    }

    private void resetSelectedVehicle(List<UserVehicle> vehicles) {
        // -1 means no vehicle is selected. For example, with no selection and vehicles [7, 9],
        // vehicle 7 is saved. An existing selection is never replaced.
        if (LoginUtils.getCurrentUserVehicleId() == -1 && !vehicles.isEmpty()) {
            LoginUtils.saveCurrentUserVehicleId(vehicles.get(0).getOid());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper can finish any permission request it started for this fragment.
        mPermissionhelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startMainActivity() {
        // getContext() is null once the fragment is detached, for instance if the download
        // finishes after the user leaves.
        if (getContext() == null) {
            return;
        }

        Intent intent = new Intent(getContext(), MoviltikDrawerActivity.class);
        // These flags clear the existing task, so pressing back from the drawer cannot return to
        // the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // With no stored vehicles, the vehicle registration screen is opened on top of the drawer.
        if (UserVehicleTable.getCurrent().findAll().isEmpty()) {
            Intent intentVehicle = new Intent(getContext(), RegisterVehicleActivity.class);
            startActivity(intentVehicle);
        }

        if (getActivity() != null) {
            // Closes the hosting identification activity so it does not stay in memory behind the
            // drawer.
            getActivity().finish();
        }
    }


    private void updateMasterdata() {
        new TaskGetMasterdata()
                .onSuccess(contents -> new Thread(() -> {
                    MoviltikDatabaseUtils.overrideMasterdata(contents);
                    startMainActivity();
                }).start())
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    @Override
    public void showSimpleErrorDialog(Throwable e) {
        // Every onFail path in this fragment ends here, so the error dialog, the flag reset and
        // the loading dismissal always happen together.
        super.showSimpleErrorDialog(e);
        isLoginRequestProcessing = false;
        dismissLoadingDialog();
    }


    /*Metodos privados*/

    private void saveLoggedUser(IdentificationData data, Runnable finishCallback) {

        User user = data.getUser();
        // The stored password is recalculated from the field at success time, not taken from the
        // response.
        user.linkIfExists();
        user.setPassword(MD5Utils.calculateMD5(mContrasena.getText().toString()));
        user.save();

        // The vehicles from the login response are stored at once; TaskGetUserVehicles replaces
        // them again later in overrideUserData.
        MoviltikDatabaseUtils.overrideVehicles(data.getVehicles());

        // The only caller passes null as finishCallback.
        LoginUtils.saveCurrentUserId(user.getOid(), finishCallback);
    }

    private void startLegalInfoActivity() {
        Bundle bundle = new Bundle();
        // The extras are infotype 0, the translated terms title as infokey, and the legal text of
        // the first AppInfo row as infobody.
        bundle.putInt("infotype", 0);
        bundle.putString("infokey", I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES));
        AppInfo info = (AppInfo) AppInfoTable.getCurrent().findAll().get(0);
        bundle.putString("infobody", info.getLegalInfo());
        startActivity(new Intent(getContext(), Info2Activity.class).putExtras(bundle));
    }

    /**
     * Muestra el dialogo para recuperar la contraseña
     */
    private void showPasswordRecoveryAlertDialog() {
        // The dialog holds a single-line email field, inset 40dp on each side.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        final EditText inputMail = new EditText(getActivity());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        inputMail.setLayoutParams(params);
        inputMail.setSingleLine(true);
        inputMail.setTextColor(getResources().getColor(R.color.grey_4A4A4A));     // color del texto
        inputMail.setHintTextColor(getResources().getColor(R.color.hint_color));     // color del hint
        inputMail.setHint(I18nUtils.getTranslatedResource(R.string.TR_EMAIL));  // sugerencia
        inputMail.setText("");      // contenido inicial
        inputMail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);   // tipo de entrada
        inputMail.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Pressing Done on the keyboard sends the recovery request just as the accept button does;
        // the dialog stays open.
        inputMail.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tryToRecover(inputMail);
                TrackerManager.getInstance().trackEvent("IDENTIFICATION", "IDENTIFICATION_LOGIN_PASSWORD_RECOVERY_SENT", "");
            }

            return false;
        });

        int left = MetricUtils.dpToPixel(40);
        int right = MetricUtils.dpToPixel(40);
        alertDialogBuilder.setView(inputMail, left, 0, right, 0);
        alertDialogBuilder.setTitle(I18nUtils.getTranslatedResource(R.string.TR_RECUPERAR_CONTRASENYA));
        alertDialogBuilder.setMessage(I18nUtils.getTranslatedResource(R.string.TR_MENSAJE_RECUPERAR_CONTRASENYA) + "\n");
        // The listener is null here and attached after show() instead. getButton returns null
        // before show, and a listener set on the button itself keeps the dialog open after a tap.
        alertDialogBuilder.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), null);
        alertDialogBuilder.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, which) -> dialog.cancel());

        mRecoveryDialog = alertDialogBuilder.create();
        mRecoveryDialog.show();

        // The dialog closes only when the success message is acknowledged, so a failed or invalid
        // request leaves the email available to retry.
        mRecoveryDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            tryToRecover(inputMail);
            TrackerManager.getInstance().trackEvent("IDENTIFICATION", "IDENTIFICATION_LOGIN_PASSWORD_RECOVERY_SENT", "");

        });


        // Posting delays the keyboard request until the dialog is on screen and the field can take
        // input focus.
        new Handler().post(() -> ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(inputMail, InputMethodManager.SHOW_IMPLICIT)); // Muestra directamente el teclado

    }

    private void tryToRecover(EditText inputMail) {
        // On success, tapping the message dialog's button dismisses mRecoveryDialog. On failure,
        // only the error dialog appears.
        new TaskRecoverEmail(inputMail.getText().toString())
                .onSuccess(message -> DialogUtils.showDialogWithListenerSingleButton(getContext(),
                        "",
                        message,
                        (dialog, which) -> mRecoveryDialog.dismiss()))
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    /**
     * Comprueba que el formato del email es correcto
     *
     * @return true si es correcto, false en caso contrario
     */
    private boolean checkFieldsFormat() {

        //Comprobamos que el email esté correcto
        if (!StringUtils.isEmailValid(mEmail.getText().toString())) {
            // Both callers check this before setting the flag; clearing the flag and the loading
            // dialog makes sure the screen is back to idle.
            DialogUtils.showDialog(getContext(),
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR_CORREO_ELECTRONICO));
            isLoginRequestProcessing = false;
            dismissLoadingDialog();
            return false;
        }

        return true;
    }


    /*Metodos de inicializacion*/

    private void initFonts() {
        // The inputs and the accept button use the regular weight and the text links use light.
        // mTerminosYCondiciones keeps its layout font.
        FontUtils fontUtils = FontUtils.getInstance();

        Typeface regular = fontUtils.getMontserratRegularTypeface();
        mButtonAceptar.setTypeface(regular);
        mContrasena.setTypeface(regular);
        mEmail.setTypeface(regular);

        Typeface light = fontUtils.getMontserratLightTypeface();
        mTextButtonRecuperarContrasena.setTypeface(light);
        mTextButtonRegistrate.setTypeface(light);
        mTextNoTienesUsuario.setTypeface(light);
    }

    private void initComponents(View mLayout) {
        mTextButtonRecuperarContrasena = mLayout.findViewById(R.id.login_text_recuperar_contrasena);
        mButtonMostrarContrasena = mLayout.findViewById(R.id.login_button_mostrar_contrasena);
        mTextButtonRegistrate = mLayout.findViewById(R.id.login_text_registrate);
        mTerminosYCondiciones = mLayout.findViewById(R.id.login_text_terminos_y_condiciones);
        mTextNoTienesUsuario = mLayout.findViewById(R.id.login_text_no_tienes_usuario);
        // In this layout the accept button is looked up by the id map_button_siguiente.
        mButtonAceptar = mLayout.findViewById(R.id.map_button_siguiente);
        mContrasena = mLayout.findViewById(R.id.login_input_contrasena);
        mEmail = mLayout.findViewById(R.id.login_input_email);

        // Both flags are reset each time the view is recreated, so a new view never starts blocked
        // or showing the password.
        isLoginRequestProcessing = false;
        mPasswordVisible = false;
    }


    /*Setters y getters*/

    /**
     * Setter del listener del boton de registrar
     *
     * @param mRegisterButtonListener listener del IRegisterButtonListener para el boton de registrar
     */
    public void setRegisterButtonListener(IRegisterButtonListener mRegisterButtonListener) {
        // Public, unlike setFragmentFitListener, which is private and reachable only through
        // newInstance.
        this.mRegisterButtonListener = mRegisterButtonListener;
    }

    private void setFragmentFitListener(IFragmentFitListener fragmentFitListener) {
        this.mFragmentFitListener = fragmentFitListener;
    }


}
