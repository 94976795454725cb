/*
 * Shows the logged-in user's contact details in editable fields, checks them when Save is tapped,
 * and sends a profile update through UserUpdateService. The fields are filled from the stored user
 * whose oid matches LoginUtils.getCurrentUserId(). checkEmptyFields rebuilds mErrors and puts the
 * stored value back into each field that fails. If mErrors has any text, the messages are shown in
 * a dialog. Otherwise a User built from the fields is sent, and this fragment receives the reply
 * in onUpdateUserFinished. On success it copies the returned values into the stored user, notifies
 * the IProfileUpdateListener and shows a confirmation.
 */
package com.zenmeren.moviltik.appSections.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.custom.views.NotBuggedEditText;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.IUpdateUserListener;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.UserUpdateRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.UserUpdateResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.UserUpdateService;

import java.util.Locale;

/**
 * Implements IUpdateUserListener so that tryToSaveEditedUserData can register this fragment as the
 * receiver of the UserUpdateService result.
 */
public class ContactFragment extends MoviltikBaseFragment implements IUpdateUserListener {
    private View mParent;
    private IProfileUpdateListener mProfileUpdateListener;
    //UI
    private NotBuggedEditText mInputNumber;
    private NotBuggedEditText mInputEmail;
    private TextView mButtonSave;
    private NotBuggedEditText mInputName;
    private NotBuggedEditText mTv_lastName;
    private NotBuggedEditText mTv_dni;
    /**
     * Rebuilt on each checkEmptyFields call, with one line per failed field. Its length alone
     * decides whether the update request is sent.
     */
    private StringBuilder mErrors;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        mParent = inflater.inflate(R.layout.fragment_contact, container, false);
        // Must run first, because every later init step dereferences the view fields it assigns.
        initComponents(mParent);
        initFonts();
        initTranslations();
        initData();
        initButtons();
        fixAndroidBugs();
        return mParent;
    }


    /**
     * On any editor action from the phone field the soft keyboard is hidden. Only IME_ACTION_DONE
     * also clears focus. Returning false lets the default action handling run as well.
     */
    private void fixAndroidBugs() {
        mInputNumber.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mInputNumber.clearFocus();
            }
            InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(mInputNumber.getWindowToken(), 0);
            return false;
        });
    }

    private void initButtons() {
        mButtonSave.setOnClickListener(view -> {
            tryToSaveEditedUserData();
            // The event is tracked on every tap, whether validation passed or a request was sent.
            TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_CONTACT_SAVE", "");
        });
    }

    private void tryToSaveEditedUserData() {
        // Fills mErrors and resets bad fields before the check that follows reads it.
        checkEmptyFields();
        if (isThereAnyEmptyField()) {
            showMessageEveryFieldIsMandatory();
        } else {
            UserUpdateRequest userUpdateRequest = new UserUpdateRequest();
            userUpdateRequest.setUser(generateUser());

            UserUpdateService userUpdateService = new UserUpdateService();
            // The listener is set before doUserUpdate so the reply reaches onUpdateUserFinished.
            userUpdateService.setUserUpdateListener(this);
            userUpdateService.doUserUpdate(userUpdateRequest);
        }
    }

    private void checkEmptyFields() {

        // The stored user supplies the values that each failing field is reset to, so the user
        // sees the last saved value next to the error dialog.
        User currentUser = UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());

        mErrors = new StringBuilder();
        // Only an empty string fails, so a name of spaces passes.
        if (mInputName.getText().toString().isEmpty()) {
            mErrors.append(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), I18nUtils.getTranslatedResource(R.string.TR_NOMBRE)))
                    .append("\n");
            mInputName.setText(currentUser.getName());
        }

        // Last name and DNI are checked only while visible; initComponents hides them when
        // AppSettings disables them.
        if (mTv_lastName.getVisibility() == View.VISIBLE) {
            if (mTv_lastName.getText().toString().isEmpty()) {
                mErrors.append(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), I18nUtils.getTranslatedResource(R.string.TR_APELLIDOS))).append("\n");
                mTv_lastName.setText(currentUser.getLastName());
            }
        }
        if (mTv_dni.getVisibility() == View.VISIBLE) {
            // The DNI is checked for format here, not just for emptiness, so an empty DNI fails
            // the length test.
            if (!isValidDNI(mTv_dni.getText().toString())) {
                mErrors.append(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UN_DNI_VALIDO)).append('\n');
                mTv_dni.setText(currentUser.getDni());
            }
        }

        // The else-if makes the empty and the invalid case exclusive, so the phone field adds at
        // most one message.
        if (mInputNumber.getText().toString().isEmpty()) {
            mErrors.append(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), I18nUtils.getTranslatedResource(R.string.TR_TELEFONO)))
                    .append("\n");
            mInputNumber.setText(currentUser.getPhone());
        } else if (!StringUtils.isValidPhoneNumber(mInputNumber.getText().toString())) {
            mErrors.append(I18nUtils.getTranslatedResourceForFormat(R.string.TR_TELEFONO_INVALIDO))
                    .append("\n");
            mInputNumber.setText(currentUser.getPhone());
        }
    }

    private boolean isValidDNI(String dni) {
        // Checks only a length of 9 with a letter last. For example, "12345678Z" gives true, while
        // "1234567Z" (8 chars) and "123456789" (last char not a letter) give false. The first
        // eight characters are not checked.
        return dni.length() == 9 && Character.isLetter(dni.charAt(8));
    }

    private void showMessageEveryFieldIsMandatory() {
        String message = mErrors.toString();
        DialogUtils.showDialog(getContext(), message);
    }

    /**
     * True for any message in mErrors, including an invalid DNI or phone, not only an empty field.
     */
    private boolean isThereAnyEmptyField() {
        String errorsMessage = mErrors.toString();
        return !errorsMessage.isEmpty();
    }

    /**
     * Copies all five fields, including last name and DNI when they are hidden. If a
     * NullPointerException is caught, the User keeps only the values set before it.
     */
    private User generateUser() {
        User newUser = new User();
        try {
            newUser.setName(mInputName.getText().toString());
            newUser.setLastName(mTv_lastName.getText().toString());
            newUser.setDni(mTv_dni.getText().toString());
            newUser.setPhone(mInputNumber.getText().toString());
            newUser.setEmail(mInputEmail.getText().toString());
        } catch (NullPointerException e) {
        }

        return newUser;
    }




    private void initTranslations() {
        // The translated label is upper-cased with the default locale.
        mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR).toUpperCase());
    }

    private void initFonts() {
        Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mInputNumber.setTypeface(montserratRegular);
        mInputEmail.setTypeface(montserratRegular);
        mButtonSave.setTypeface(montserratRegular);
        mInputName.setTypeface(montserratRegular);
        mTv_lastName.setTypeface(montserratRegular);
        mTv_dni.setTypeface(montserratRegular);
    }

    private void initData() {
        // Loads the same stored user that checkEmptyFields later uses to restore fields.
        User mCurrentUser = UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());

        mInputNumber.setText(mCurrentUser.getPhone());
        mInputEmail.setText(mCurrentUser.getEmail());
        mInputName.setText(mCurrentUser.getName());
        mTv_lastName.setText(mCurrentUser.getLastName());
        mTv_dni.setText(mCurrentUser.getDni());

    }

    private void initComponents(View parent) {
        mInputNumber = parent.findViewById(R.id.contact_input_phone_number);

        mTv_lastName = parent.findViewById(R.id.contact_input_last_name);
        // The hints for last name and DNI are set here from translations, not in initTranslations.
        mTv_lastName.setHint(I18nUtils.getTranslatedResource(R.string.TR_APELLIDOS));
        mTv_dni = parent.findViewById(R.id.contact_input_dni);
        mTv_dni.setHint(I18nUtils.getTranslatedResource(R.string.TR_DNI));
        mInputEmail = parent.findViewById(R.id.contact_input_email_address);
        mButtonSave = parent.findViewById(R.id.contact_button_guardar);
        mInputName = parent.findViewById(R.id.contact_input_name);

        // With the setting off, both fields are GONE, which makes checkEmptyFields skip them.
        if (!(AppSettings.isUserDniAndLastNameEnabled())) {
            mTv_lastName.setVisibility(View.GONE);
            mTv_dni.setVisibility(View.GONE);
        }
    }


    @Override
    public void onUpdateUserFinished(UserUpdateResponse userUpdateResponse) {
        // On success the local user is saved before the listener is notified, so the listener sees
        // stored data that already matches the returned User.
        if (userUpdateResponse.isSuccess()) {
            updateLocalUser(userUpdateResponse.getUser());
            mProfileUpdateListener.profileUpdated(userUpdateResponse.getUser());
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DATOS_GUARDADOS));
        } else {
            // On failure the server's error message is shown unchanged and no local data changes.
            DialogUtils.showDialog(getContext(), userUpdateResponse.getErrorMessage());
        }
    }


    private void updateLocalUser(final User user) {
        // Updates the user from UserTable.getCurrentUser() in place, then persists it with save().
        User currentUser = UserTable.getCurrentUser();
        currentUser.setEmail(user.getEmail());
        currentUser.setPhone(user.getPhone());
        currentUser.setName(user.getName());
        currentUser.setLastName(user.getLastName());
        currentUser.setDni(user.getDni());

        currentUser.save();
    }

    /**
     * Returns this so it can be chained after construction. onUpdateUserFinished calls this
     * listener on every successful update, so it needs to be set before a save succeeds.
     */
    public ContactFragment setProfileListener(IProfileUpdateListener profileUpdateListener) {
        this.mProfileUpdateListener = profileUpdateListener;
        return this;
    }

}
