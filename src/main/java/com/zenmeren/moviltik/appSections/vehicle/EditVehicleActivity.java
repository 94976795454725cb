/*
 * Lets the user edit or delete one stored vehicle, identified by the id passed in the starting
 * Intent. onCreate sets the layout, then binds, styles and translates the views, wires the click
 * handlers, loads the stored vehicle into the form and hides options the current city disables.
 * Saving builds an EditVehicleRequest from the form, the sector list and the picked photo.
 * Deleting asks for confirmation first. Both services answer through the listener callbacks, which
 * update local storage and close the screen on success or show the error message otherwise. Sector
 * choice and photo capture come back through onActivityResult.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.Info2Activity;
import com.zenmeren.moviltik.appSections.info.InfoSubtitleActivity;
import com.zenmeren.moviltik.appSections.vehicle.resident.ResidentSelectorActivity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.ObjectUtils;
import com.zenmeren.moviltik.utils.PhotoManager;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.IRemoveVehicleListener;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleService;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleService;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.IEditVehicleListener;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;

/**
 * Activity to edit the user's vehicles
 */

public class EditVehicleActivity extends VehicleFormActivity implements IRemoveVehicleListener, IEditVehicleListener {

    /**
     * The stored key string differs from the constant's name, so callers must put the id under
     * this constant and not under a literal. It is read as a long: getLongExtra with a -1 default
     * when saving, and getExtras().getLong when loading.
     */
    public static final String ARGS_KEY_VEHICLE_ID = "ARGS_VEHICLE_TYPE_ID";
    private static final int REQUEST_CODE_RESIDENT_SELECTOR = 132;
    private static final int REQUEST_CODE_TAKE_PHOTO = 133;
    private EditText mInputLicplate;
    private TextView mButtonMasInfo;
    private TextView mButtonMoreInfoUnderground;
    private EditText mInputName;
    private CheckBox mCheckDisabled;
    private CheckBox mCheckComerciant;
    private TextView mTextSector;
    private ImageView mButtonClose;
    private TextView mButtonSave;
    private CheckBox mCboxAcceptsElectrical;
    private TextView mTextLabelMovilidadReducida;
    private TextView mTextLabelLicplate;
    private TextView mTextLabelResident;
    private TextView mTextLabelName;
    private TextView mTextTitle;
    private TextView mButtonDelete;
    private View mAreaDisabled;
    private ImageView mIconDisabledPerson;
    private View mAreaComerciantCard;
    private ImageView mIconArrow;
    private ImageView mIconHouse;
    private TextView mTextActivaEstaOpcion;
    private CheckBox mCheckUnderground;
    private View mAreaUndergroundActive;
    private View mButtonResidente;
    private TextView mTv_electricalInfo;
    /**
     * Id of the chosen residential sector, or null when none is chosen. setSector keeps it in step
     * with mListSectors, and it is passed to the selector so the selector knows the current
     * choice.
     */
    private Long mSectorId;
    /**
     * Holds either no ids or exactly one sector id after each setSector call, and is sent as the
     * request's sectors. An empty list means no sector.
     */
    private List<Long> mListSectors;
    /**
     * Vehicle row loaded from the local table in initCurrentData. It supplies the plate for the
     * delete dialog, the oid for removal and the fallback vehicle type when saving.
     */
    private UserVehicle mCurrentUserVehicle;
    private View mLlAddVehiclePhoto;
    ImageView mImgVehiclePhoto;
    PhotoManager mPhotoManager;
    /**
     * Base64 of a photo picked on this screen. It stays null until the user picks one and is sent
     * as it is with the edit request.
     */
    String mPhotoB64;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_edit_vehicle);
        super.onCreate(savedInstanceState);
        initComponents();
        initFonts();
        initTranslations();
        initButtons();
        // Must run before initCurrentData, because setSector clears and fills mListSectors and
        // would fail on a null list.
        initListSectors();
        // Runs after initTranslations, so a vehicle with no stored sector keeps the "not
        // specified" sector text set there.
        initCurrentData();
        initOptions();
        hideRepeatLickPlate();
        // Created after everything else; it is only used from click, activity-result and
        // permission callbacks, which fire after onCreate returns.
        mPhotoManager = new PhotoManager(this);

    }

    /**
     * Reads the current user's city and adjusts the form: a null or false flag hides the resident,
     * underground or reduced-mobility area.
     */
    private void initOptions() {
        City city = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());
        if (city.getEnableResidente() != null && city.getEnableResidente()) {
            List<VehicleDataSector> sectors = VehicleDataSectorTable.getCurrent().findAll();
            // With resident cards enabled but no sectors stored, the button stays visible but its
            // click listener is removed, so tapping it does nothing.
            if (sectors.isEmpty()) mButtonResidente.setOnClickListener(null);
        } else {
            hideSectorButton();
        }
        if (city.getActiveUnderground() == null || !city.getActiveUnderground()) {
            hideUndergroundButton();
        }
        if (city.getEnableMovilidadReducida() == null || !city.getEnableMovilidadReducida()) {
            hideMovilidadReducidaButton();
        }
    }

    /**
     * Hides the repeated-plate input and its label, so only one plate field is shown when editing.
     */
    private void hideRepeatLickPlate() {
        findViewById(R.id.vehicle_form_input_matricula_repeat).setVisibility(View.GONE);
        findViewById(R.id.vehicle_form_text_label_matricula_repeat).setVisibility(View.GONE);
    }

    private void hideUndergroundButton() {
        mAreaUndergroundActive.setVisibility(View.GONE);
    }

    private void hideMovilidadReducidaButton() {
        mAreaDisabled.setVisibility(View.GONE);
    }

    private void hideSectorButton() {
        mButtonResidente.setVisibility(View.GONE);
    }

    private void initListSectors() {
        mListSectors = new LinkedList<>();
    }

    private void initButtons() {
        mButtonClose.setOnClickListener(v -> finish());
        mButtonDelete.setOnClickListener(v -> tryToRemoveVehicle());
        // getLicPlateErrorText returns a message or null. A message is shown in a dialog and
        // nothing is sent; null sends the update.
        mButtonSave.setOnClickListener(v -> Optional.ofNullable(getLicPlateErrorText()).ifPresentOrElse(this::showDialog, () -> tryToUpdateVehicle()));
        mButtonMasInfo.setOnClickListener(v -> openMovilidadInfo());
        mButtonMoreInfoUnderground.setOnClickListener(v -> openUndergroundParkingInfo());
        mButtonResidente.setOnClickListener(v -> openResidentCardSelector());
        mTv_electricalInfo.setOnClickListener(this::openElectricalInfo);
        // PhotoManager gets an image path, which is turned into a bitmap and a Base64 pair. The
        // bitmap is shown and the Base64 is kept for the next save. On error the failure is only
        // logged, and the previous image and mPhotoB64 are left unchanged.
        mLlAddVehiclePhoto.setOnClickListener(v -> mPhotoManager.addImageToHolder(new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String imagePath) {
                Pair<Bitmap, String> imgBitmapB64 = mPhotoManager.getImageFromPathAsBitmapAndB64(imagePath);
                mImgVehiclePhoto.setImageBitmap(imgBitmapB64.first);
                mPhotoB64 = imgBitmapB64.second;
            }

            @Override
            public void onGetImageError() {
                Log.d("EditVehicle", "onGetImageError");
            }
        }));
    }

    /**
     * Opens the generic info screen with a translated title and subtitle and the current city's
     * underground-parking text as the body.
     */
    private void openUndergroundParkingInfo() {
        Intent i = new Intent(EditVehicleActivity.this, InfoSubtitleActivity.class);
        i.putExtra("ARGS_TITLE", I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        i.putExtra("ARGS_BODY", CityTable.getCurrentCity().getInfoUndergroundParking());
        i.putExtra("ARGS_SUBTITLE", I18nUtils.getTranslatedResource(R.string.TR_ACTIVAR_ACCESO_AUTOMATICO_AL_PARKING));
        startActivity(i);
    }

    /**
     * On resident button pressed
     */

    private void openResidentCardSelector() {
        Intent i = new Intent(EditVehicleActivity.this, ResidentSelectorActivity.class);
        // The current sector is passed only when one is set. The selector's answer is handled in
        // onActivityResult under REQUEST_CODE_RESIDENT_SELECTOR.
        if (mSectorId != null) i.putExtra("ARGS_CURRENT_SECTOR_ID", mSectorId);
        startActivityForResult(i, REQUEST_CODE_RESIDENT_SELECTOR);
    }

    /**
     * Opens the info screen with the reduced-mobility title and the current city's explanatory
     * text.
     */
    private void openMovilidadInfo() {
        Intent i = new Intent(EditVehicleActivity.this, Info2Activity.class);
        i.putExtra("infokey", I18nUtils.getTranslatedResource(R.string.TR_MOVILIDAD_REDUCIDA_TED));
        i.putExtra("infobody", CityTable.getCurrentCity().getInfoMovilidadReducida());
        startActivity(i);
    }

    /**
     * Send the edit vehicle request
     */
    private void tryToUpdateVehicle() {
        // Every field is read from the form and the shared state at tap time, so unsaved changes
        // on screen are exactly what gets sent.
        EditVehicleRequest request = new EditVehicleRequest();
        request.setLicPlate(mInputLicplate.getText().toString());
        request.setHasTarjetaComerciante(mCheckComerciant.isChecked());
        request.setName(mInputName.getText().toString());
        // Falls back to -1 when the extra is missing.
        request.setVehicleId(getIntent().getLongExtra(ARGS_KEY_VEHICLE_ID, -1L));
        request.setSectors(mListSectors);
        request.setMovilidadReducida(mCheckDisabled.isChecked());
        request.setAcceptsUndergroundParking(mCheckUnderground.isChecked());
        request.setAcceptsElectrical(mCboxAcceptsElectrical.isChecked());
        // mSelectedVehicleType is null when the user has not picked a type here, so the stored
        // vehicle's type is sent unchanged.
        request.setVehicleTypeId(mSelectedVehicleType == null ? mCurrentUserVehicle.getVehicleTypeId() : mSelectedVehicleType);
        request.setPhotoB64(mPhotoB64);

        EditVehicleService service = new EditVehicleService();
        // The listener is set before the call, so the response reaches onVehicleEdited.
        service.setEditVehicleListener(this);
        service.editVehicle(request);
    }

    /**
     * Builds a UserVehicle with only the oid, plate and name taken from the intent and the form;
     * all other fields keep their defaults.
     */
    private UserVehicle getVehicle() {
        UserVehicle editedVehicle = new UserVehicle();
        editedVehicle.setOid(getIntent().getLongExtra(ARGS_KEY_VEHICLE_ID, -1L));
        editedVehicle.setLicplate(mInputLicplate.getText().toString());
        editedVehicle.setName(mInputName.getText().toString());
        return editedVehicle;
    }

    /**
     * On remove button pressed
     */
    private void tryToRemoveVehicle() {
        // The dialog is titled with the stored plate. Only the accept button sends the removal;
        // cancelling leaves everything as it was.
        DialogUtils.showDialogWithAceptCancelButton(getContext(), mCurrentUserVehicle.getLicplate(),
                I18nUtils.getTranslatedResource(R.string.TR_CONFIRMACION_BORRADO_VEHICULO),
                (dialog, which) -> sendRemoveVehicleRequest());
    }

    /**
     * Send the remove vehicle request
     */
    private void sendRemoveVehicleRequest() {
        RemoveVehicleRequest request = new RemoveVehicleRequest();
        // Uses the oid of the vehicle loaded from the table, not the intent extra directly.
        request.setVehicleId(mCurrentUserVehicle.getOid());

        RemoveVehicleService service = new RemoveVehicleService();
        service.setRemoveVehicleListener(this);
        service.doRemoveVehicle(request);
    }

    private void initCurrentData() {
        // getExtras() must be non-null and the row must exist, because the following lines
        // dereference the result and its additional data without checks. getLong yields 0 if the
        // key is absent.
        mCurrentUserVehicle = UserVehicleTable.getCurrent().findOneWithColumn(UserVehicleTable.getCurrent().columnOid, getIntent().getExtras().getLong(ARGS_KEY_VEHICLE_ID));
        // coalesce turns a null stored flag into false, so every checkbox starts unchecked when
        // its value is unknown.
        mCheckDisabled.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAdditionalData().getIsMovilidadReducida(), false));
        // The sector is set only when the vehicle has one stored; setSector then updates the label
        // and mListSectors.
        if (mCurrentUserVehicle.getAdditionalData().getResidentialSector() != null)
            setSector(VehicleDataSectorTable.getCurrent().findOneWithColumn(VehicleDataSectorTable.getCurrent().columnOid, mCurrentUserVehicle.getAdditionalData().getResidentialSector()));
        mInputLicplate.setText(mCurrentUserVehicle.getLicplate());
        mInputName.setText(mCurrentUserVehicle.getName());
        mCheckUnderground.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAcceptsUndergroundParking(), false));
        mCheckComerciant.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAdditionalData().getHasTarjetaComerciante(), false));
        mCboxAcceptsElectrical.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAcceptsElectrical(), false));

        // With vehicle images enabled, Picasso loads the stored image URL into the photo view.
        // Otherwise the photo label and the add-photo area are hidden, so no photo can be picked.
        if (AppSettings.isVehicleImagesEnabled()) {
            Picasso.get().load(mCurrentUserVehicle.getImage()).into(mImgVehiclePhoto);
        } else {
            findViewById(R.id.vehicle_form_text_label_image).setVisibility(View.GONE);
            findViewById(R.id.ll_vehicle_form_add_photo).setVisibility(View.GONE);
        }
    }

    /**
     * Sets translated texts through I18nUtils. In one explanatory text, each occurrence of
     * "Moviltik" is replaced with the app_name string.
     */
    private void initTranslations() {
        mTextLabelMovilidadReducida.setText(I18nUtils.getTranslatedResource(R.string.TR_MOVILIDAD_REDUCIDA_TED));
        mTextActivaEstaOpcion.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVA_ESTA_OPCION_SI_TU_VEHICLO));
        mTextLabelLicplate.setText(I18nUtils.getTranslatedResource(R.string.TR_MATRICULA));
        mTextLabelResident.setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_DE_RESIDENTE));
        mButtonMasInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        // The delete and save button captions are upper-cased after translation.
        mButtonDelete.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR).toUpperCase());
        mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR).toUpperCase());
        mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_ESPECIFICADO));
        mTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_COCHE));
        ((TextView) findViewById(R.id.tv_layout_vehicle_form_unreground_parking_explain)).setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVA_ESTA_OPCION_PARA_ACCEDER_Y_PAGAR).replace("Moviltik", this.getString(R.string.app_name)));
        ((TextView) findViewById(R.id.tv_vehicle_form_tarjeta_comerciante)).setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_COMERCIANTE));
    }

    /**
     * Labels, buttons and title use the regular face; explanatory text and the input fields use
     * the light face.
     */
    private void initFonts() {
        Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextLabelMovilidadReducida.setTypeface(montserratRegular);
        mTextLabelLicplate.setTypeface(montserratRegular);
        mTextLabelResident.setTypeface(montserratRegular);
        mTextLabelName.setTypeface(montserratRegular);
        mButtonMasInfo.setTypeface(montserratRegular);
        mButtonDelete.setTypeface(montserratRegular);
        mButtonSave.setTypeface(montserratRegular);
        mTextTitle.setTypeface(montserratRegular);
        Typeface light = FontUtils.getInstance().getMontserratLightTypeface();
        mTextActivaEstaOpcion.setTypeface(light);
        mInputLicplate.setTypeface(light);
        mTextSector.setTypeface(light);
        mInputName.setTypeface(light);
    }

    /**
     * Binds every view field used by the other init steps, so it must run first after the layout
     * is set.
     */
    private void initComponents() {
        mTextLabelMovilidadReducida = findViewById(R.id.vehicle_form_text_label_movilidad_reducida);
        mButtonMoreInfoUnderground = findViewById(R.id.vehicle_form_button_mas_info_underground_parking);
        mAreaUndergroundActive = findViewById(R.id.vehicle_form_area_underground_active);
        mCboxAcceptsElectrical = findViewById(R.id.vehicle_form_check_electric_charge);
        mTextActivaEstaOpcion = findViewById(R.id.vehicle_form_text_activa_esta_opción);
        mIconDisabledPerson = findViewById(R.id.vehicle_form_icon_disabled_person);
        mAreaComerciantCard = findViewById(R.id.vehicle_form_area_tarjeta_comerciante);
        mTextLabelLicplate = findViewById(R.id.vehicle_form_text_label_matricula);
        mTv_electricalInfo = findViewById(R.id.vehicle_form_button_mas_info_electric_charge);
        mTextLabelResident = findViewById(R.id.vehicle_form_text_label_tarjeta_residente);
        mCheckUnderground = findViewById(R.id.vehicle_form_check_underground_parking);
        mCheckComerciant = findViewById(R.id.vehicle_form_check_tarjeta_comerciante);
        mButtonResidente = findViewById(R.id.vehicle_form_area_tarjeta_de_residente);
        mLlAddVehiclePhoto = findViewById(R.id.ll_vehicle_form_add_photo);
        mImgVehiclePhoto = findViewById(R.id.img_vehicle_form_vehicle_photo);
        mCheckDisabled = findViewById(R.id.vehicle_form_check_movilidad_reducida);
        mTextLabelName = findViewById(R.id.vehicle_form_text_label_nombre);
        mInputLicplate = findViewById(R.id.vehicle_form_input_matricula);
        mButtonMasInfo = findViewById(R.id.vehicle_form_button_mas_info);
        mButtonDelete = findViewById(R.id.edit_vehicle_button_eliminar);
        mAreaDisabled = findViewById(R.id.vehicle_form_area_movilidad_reducida);
        mButtonClose = findViewById(R.id.edit_vehicle_icon_button_cross);
        mTextSector = findViewById(R.id.vehicle_form_text_current_sector);
        mButtonSave = findViewById(R.id.edit_vehicle_button_guardar);
        mTextTitle = findViewById(R.id.edit_vehicle_text_editar_coche);
        mInputName = findViewById(R.id.vehicle_form_input_nombre);
        mIconHouse = findViewById(R.id.vehicle_form_icon_house);
        mIconArrow = findViewById(R.id.vehicle_form_icon_arrow);

    }

    @Override
    public void onVehicleRemoved(RemoveVehicleResponse response) {
        // On success: track the event, hard-delete the local row using the oid from the response,
        // clear the selected vehicle if it was this one, then close.
        if (response.isSuccess()) {
            TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_DELETE_VEHICLE", "");
            UserVehicleTable.getCurrent().hardDeleteWithColumn(UserVehicleTable.getCurrent().columnOid, response.getVehicle().getOid());
            if (response.getVehicle().getOid().equals(LoginUtils.getCurrentUserVehicleId())) {
                // the removed vehicle was the selected one
                LoginUtils.saveCurrentUserVehicleId(-1L);
            }
            finish();
        } else {
            // On failure the server's message is shown and the screen stays open, so the user can
            // retry.
            DialogUtils.showDialog(EditVehicleActivity.this, response.getErrorMessage());
        }
    }

    @Override
    public void onVehicleEdited(EditVehicleResponse response) {
        if (response.isSuccess()) {
            // autoSaveUpdatedVehicle is called on the response before the event is tracked and the
            // screen closes; failures show the message and keep the form.
            response.autoSaveUpdatedVehicle();
            TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_EDIT_VEHICLE_SAVED", "");
            finish();
        } else {
            DialogUtils.showDialog(EditVehicleActivity.this, response.getErrorMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the resident selector is handled here. Every other result,
        // including a cancelled selector, is passed to PhotoManager. On OK, data is assumed to be
        // non-null.
        if (requestCode == REQUEST_CODE_RESIDENT_SELECTOR && resultCode == RESULT_OK) {
            setSector((VehicleDataSector) data.getParcelableExtra("RESULT_RESIDENTIAL_SECTOR"));
        } else mPhotoManager.manageActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PhotoManager can continue an image request that needed a runtime
        // permission.
        mPhotoManager.manageRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A null sector is ignored, so the current choice stays. A sector whose oid is null means "no
     * sector": the label shows the without-sector text and both mSectorId and mListSectors are
     * cleared.
     */
    private void setSector(VehicleDataSector newSector) {
        if (newSector == null) return;
        if (newSector.getOid() == null) {
            mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_SECTOR));
            mSectorId = null;
            mListSectors.clear();
        } else {
            // The translated placeholder is formatted with the sector name. For example, if the
            // placeholder were "Sector %s" and the name "Centro", the label would read "Sector
            // Centro" and mListSectors would hold only that sector's oid.
            mTextSector.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_SECTOR_PLACEHOLDER), newSector.getName()));
            mListSectors.clear();
            mListSectors.add(newSector.getOid());
            mSectorId = newSector.getOid();
        }
    }
}
