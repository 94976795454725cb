/*
 * Runs the screen that registers a new vehicle. It looks up the form views, hides the option areas
 * that the current user's city does not enable, and gathers three inputs: a resident sector from
 * ResidentSelectorActivity, an optional photo through PhotoManager, and checkbox and text values.
 * Accept sends a VehicleRegisterRequest to VehicleRegisterService, which calls back
 * vehicleRegisterFinished. On success the returned vehicle and its additional data are saved, the
 * new oid is returned with RESULT_OK and the screen closes. On failure an error dialog appears and
 * the form can be submitted again.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.app.Activity;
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
import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PhotoManager;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.IVehicleRegisterListener;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.VehicleRegisterRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.VehicleRegisterResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.VehicleRegisterService;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;

public class NewVehicleActivity extends VehicleFormActivity implements IVehicleRegisterListener{

    /**
     * Key of the result extra that carries the registered vehicle's oid back to the caller on
     * RESULT_OK.
     */
    public static final String ARGS_VEHICLE_ID = "ARGS_VEHICLE_ID";
    private EditText mInputName;
    private TextView mButtonAccept;
    private ImageView mButtonCross;
    private View mAreaUndergroundActive;
    private View mButtonResidente;
    private CheckBox mCheckComerciant;
    /**
     * Sector oids sent with the request. setSector keeps this list at zero or one element, and it
     * stays empty until a real sector is chosen.
     */
    private List<Long> mListSectors;
    /**
     * Oid of the chosen sector, or null when none is chosen. It is passed to the resident selector
     * so that screen knows the current choice.
     */
    private Long mSectorId;
    private TextView mTextSector;
    private TextView mButtonMasInfo;
    private CheckBox mCheckDisabled;
    private View mAreaDisabled;
    private ImageView mIconDisabledPerson;
    private CheckBox mCboxAcceptsElectrical;
    private TextView mTv_electricalInfo;
    private EditText mInputLicplate;
    private TextView mTextLabelLicplate;
    private TextView mTextLabelName;
    private View mAreaComerciantCard;
    private TextView mTextLabelResident;
    private TextView mTextLabelMovilidadReducida;
    private TextView mTextActivaEstaOpcion;
    private CheckBox mCheckUnderground;
    private TextView mButtonMoreInfoUnderground;
    private TextView mTextTitle;
    private ImageView mIconHouse;
    private ImageView mIconArrow;
    /**
     * Tells the resident selector's result apart in onActivityResult. Every other request code is
     * handed to the photo manager.
     */
    private int REQUEST_CODE_RESIDENT_SELECTOR = 24;
    private View mLlAddVehiclePhoto;
    ImageView mImgVehiclePhoto;
    /**
     * Base64 text of the picked photo. It stays null until a photo is picked and is sent unchanged
     * as the request image.
     */
    String mPhotoB64;
    PhotoManager mPhotoManager;
    /**
     * Blocks repeated submits. It is set once a request is sent and cleared only on a failed
     * response, because on success the activity finishes.
     */
    private boolean newVehicleIsProcessing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the superclass sees the content view.
        // initComponents must run before the font, translation, button and option steps, which all
        // use the fields it fills.
        setContentView(R.layout.activity_new_vehicle);
        super.onCreate(savedInstanceState);
        initComponents();
        initFonts();
        initTranslations();
        initButtons();
        initListSectors();
        initOptions();
        this.mPhotoManager = new PhotoManager(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the resident selector, photo picker or info
        // screens records the screen again.
        TrackerManager.getInstance().trackScreen("CAR_REGISTER");
    }

    /**
     * Finds the current user's city by oid. If no city is found, the resident, underground and
     * reduced-mobility areas are all hidden.
     */
    private void initOptions() {
        City city = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

        if (city==null || !city.getEnableResidente()) {
            hideSectorButton();
        }
        else{
            // The resident area stays visible with no local sectors, but its click listener is
            // removed. This only works because initOptions runs after initButtons, which set the
            // listener first.
            if(VehicleDataSectorTable.getCurrent().findAll().isEmpty()){
                // No Sectors
                mButtonResidente.setOnClickListener(null);
            }
        }

        if (city==null || !city.getActiveUnderground()) {
            hideUndergroundButton();
        }

        if (city==null || !city.getEnableMovilidadReducida()) {
            hideMovilidadReducidaButton();
        }
    }

    private void hideUndergroundButton(){
        mAreaUndergroundActive.setVisibility(View.GONE);
    }
    private void hideMovilidadReducidaButton(){
        mAreaDisabled.setVisibility(View.GONE);
    }
    private void hideSectorButton(){
        mButtonResidente.setVisibility(View.GONE);
    }

    private void initListSectors() {
        this.mListSectors = new LinkedList<>();
    }

    private void initButtons() {
        // Does nothing while a registration request is in flight, so a double tap cannot send two
        // requests.
        mButtonAccept.setOnClickListener(view -> {
                    if (this.newVehicleIsProcessing){
                        return;
                    }
                    // A non-null plate error text from the form is shown as a dialog; a null one
                    // lets the creation attempt go ahead.
                    Optional.ofNullable(getLicPlateErrorText())
                    .ifPresentOrElse(this::showDialog,
                            this::tryToCreateVehicle);
                }
                );
                mButtonCross.setOnClickListener(view -> {finish();} );
                mButtonMasInfo.setOnClickListener(view -> {openMovilidadInfo();} );
                mButtonResidente.setOnClickListener(view -> {openResidentCardSelector();} );
                // Calls the superclass implementation explicitly to open the electric charge info.
                mTv_electricalInfo.setOnClickListener(view -> {NewVehicleActivity.super.openElectricalInfo(view);} );
                mButtonMoreInfoUnderground.setOnClickListener(view -> {openUndergroundParkingInfo();} );
                mLlAddVehiclePhoto.setOnClickListener(view -> {

                    // On a picked image, the file path is turned into a preview bitmap for the
                    // form and a Base64 string for the request, both in a single call.
                    this.mPhotoManager.addImageToHolder(new PhotoManager.IOnImageRetrieved() {
                        @Override
                        public void onGetImageFile(String imagePath) {
                            Pair<Bitmap, String> bitmapAndB64 = mPhotoManager.getImageFromPathAsBitmapAndB64(imagePath);

                            mImgVehiclePhoto.setImageBitmap(bitmapAndB64.first);
                            mPhotoB64 = bitmapAndB64.second; //B64
                        }

                        @Override
                        public void onGetImageError() {
                            // Only logged: any earlier preview and mPhotoB64 stay as they were.
                            Log.d("EditVehicle","onGetImageError");
                        }
                    });
                }
        );

        // With vehicle images turned off, the label and add-photo area are hidden. mPhotoB64 then
        // stays null, so the request carries no image.
        if (!AppSettings.isVehicleImagesEnabled()) {
            findViewById(R.id.vehicle_form_text_label_image).setVisibility(View.GONE);
            mLlAddVehiclePhoto.setVisibility(View.GONE);
        }
    }

    private void openResidentCardSelector() {
        Intent residentSelectorIntent = new Intent(this, ResidentSelectorActivity.class);
        // The current sector id is added only once one is chosen; when it is null no extra is put.
        if (this.mSectorId != null) {
            residentSelectorIntent.putExtra("ARGS_CURRENT_SECTOR_ID", this.mSectorId);
        }
        startActivityForResult(residentSelectorIntent, REQUEST_CODE_RESIDENT_SELECTOR);
    }

    private void openMovilidadInfo() {
        Intent intent = new Intent(this, Info2Activity.class);
        intent.putExtra("infokey", I18nUtils.getTranslatedResource(R.string.TR_INFO_MOVILIDAD_REDUCIDA));
        // The body text comes from the current city's reduced-mobility info; the title comes from
        // the translation.
        intent.putExtra("infobody", CityTable.getCurrent().getCurrentCity().getInfoMovilidadReducida());
        startActivity(intent);
    }

    private void openUndergroundParkingInfo() {
        Intent intent = new Intent(this, InfoSubtitleActivity.class);
        intent.putExtra("ARGS_TITLE", I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        intent.putExtra("ARGS_BODY", CityTable.getCurrent().getCurrentCity().getInfoUndergroundParking());

        // Along with title and body, this screen takes a subtitle for the automatic parking access
        // option.
        intent.putExtra("ARGS_SUBTITLE", I18nUtils.getTranslatedResource(R.string.TR_ACTIVAR_ACCESO_AUTOMATICO_AL_PARKING));
        startActivity(intent);
    }

    private void tryToCreateVehicle() {
        // The name field is required. When it is exactly empty, the mandatory-field dialog is
        // formatted with the name label's text and nothing is sent. The plate is not checked here;
        // the accept listener already checked it.
        if (mInputName.getText().toString().equals("")){
            DialogUtils.showDialog(this, String.format(Locale.getDefault(),I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mTextLabelName.getText().toString()));
            return;
        }
        VehicleRegisterRequest registerRequest = new VehicleRegisterRequest();
        registerRequest.setPlateNumber(mInputLicplate.getText().toString());
        registerRequest.setVehicleName(mInputName.getText().toString());
        registerRequest.setDisabled(mCheckDisabled.isChecked());
        registerRequest.setHasTarjetaComerciante(mCheckComerciant.isChecked());
        //Option Residente
        registerRequest.setSectors(this.mListSectors);
        registerRequest.setAcceptsUndergroundParking(mCheckUnderground.isChecked());
        registerRequest.setAcceptsElectrical(mCboxAcceptsElectrical.isChecked());

        // The vehicle type comes from the selection held by the VehicleFormActivity superclass.
        registerRequest.setVehicleTypeId(super.mSelectedVehicleType);
        registerRequest.setImageB64(mPhotoB64);

        VehicleRegisterService service = new VehicleRegisterService();
        service.setVehicleRegisterListener(this);
        service.doVehicleRegister(registerRequest);

        // The flag is raised after doVehicleRegister returns. The accept listener reads it to
        // ignore taps until vehicleRegisterFinished clears it or finishes the screen.
        this.newVehicleIsProcessing = true;
    }

    /**
     * Method to fill the translation informations
     */
    private void initTranslations() {
        mTextLabelMovilidadReducida.setText(I18nUtils.getTranslatedResource(R.string.TR_MOVILIDAD_REDUCIDA_TED));
        mTextActivaEstaOpcion.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVA_ESTA_OPCION_SI_TU_VEHICLO));
        mTextLabelResident.setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_DE_RESIDENTE));
        mTextLabelLicplate.setText(I18nUtils.getTranslatedResource(R.string.TR_MATRICULA));
        mButtonMasInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        mTextLabelName.setText(I18nUtils.getTranslatedResource(R.string.TR_DESCRIPCION));
        mButtonAccept.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_COCHE));
        mInputName.setHint(I18nUtils.getTranslatedResource(R.string.TR_DESCRIPCION_PLACEHOLDER));
        mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_ESPECIFICADO));
    }

    /**
     * Method to set the diferent fonts that we have for this form
     */
    private void initFonts() {
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextLabelMovilidadReducida.setTypeface(montserratRegularTypeface);
        mTextLabelLicplate.setTypeface(montserratRegularTypeface);
        mTextLabelResident.setTypeface(montserratRegularTypeface);
        mTextLabelName.setTypeface(montserratRegularTypeface);
        mButtonMasInfo.setTypeface(montserratRegularTypeface);
        mButtonAccept.setTypeface(montserratRegularTypeface);
        mTextTitle.setTypeface(montserratRegularTypeface);

        Typeface montserratLightTypeface = FontUtils.getInstance().getMontserratLightTypeface();
        mTextActivaEstaOpcion.setTypeface(montserratLightTypeface);
        mTextSector.setTypeface(montserratLightTypeface);
    }

    /**
     * Method to set the diferents components into the XML and create the objects properly
     */
    private void initComponents() {
        mTextLabelMovilidadReducida = findViewById(R.id.vehicle_form_text_label_movilidad_reducida);
        mButtonMoreInfoUnderground = findViewById(R.id.vehicle_form_button_mas_info_underground_parking);
        mAreaUndergroundActive = findViewById(R.id.vehicle_form_area_underground_active);
        mTextActivaEstaOpcion = findViewById(R.id.vehicle_form_text_activa_esta_opción);
        mCboxAcceptsElectrical = findViewById(R.id.vehicle_form_check_electric_charge);
        mIconDisabledPerson = findViewById(R.id.vehicle_form_icon_disabled_person);
        mAreaComerciantCard = findViewById(R.id.vehicle_form_area_tarjeta_comerciante);
        mTextLabelResident = findViewById(R.id.vehicle_form_text_label_tarjeta_residente);
        mTextLabelLicplate = findViewById(R.id.vehicle_form_text_label_matricula);
        mTv_electricalInfo = findViewById(R.id.vehicle_form_button_mas_info_electric_charge);
        mCheckUnderground = findViewById(R.id.vehicle_form_check_underground_parking);
        mCheckComerciant = findViewById(R.id.vehicle_form_check_tarjeta_comerciante);
        mButtonResidente = findViewById(R.id.vehicle_form_area_tarjeta_de_residente);
        mTextLabelName = findViewById(R.id.vehicle_form_text_label_nombre);
        mCheckDisabled = findViewById(R.id.vehicle_form_check_movilidad_reducida);
        mInputLicplate = findViewById(R.id.vehicle_form_input_matricula);
        mButtonMasInfo = findViewById(R.id.vehicle_form_button_mas_info);
        mButtonAccept = findViewById(R.id.new_vehicle_button_guardar);
        mAreaDisabled = findViewById(R.id.vehicle_form_area_movilidad_reducida);
        mButtonCross = findViewById(R.id.new_vehicle_icon_button_cross);
        mTextSector = findViewById(R.id.vehicle_form_text_current_sector);
        mInputName = findViewById(R.id.vehicle_form_input_nombre);
        mTextTitle = findViewById(R.id.new_vehicle_text_nuevo_coche);
        mIconHouse = findViewById(R.id.vehicle_form_icon_house);
        mIconArrow = findViewById(R.id.vehicle_form_icon_arrow);
        mLlAddVehiclePhoto = findViewById(R.id.ll_vehicle_form_add_photo);
        mImgVehiclePhoto = findViewById(R.id.img_vehicle_form_vehicle_photo);

        // The form starts with no request in flight.
        this.newVehicleIsProcessing = false;
    }


    @Override
    public void vehicleRegisterFinished(VehicleRegisterResponse response) {
        // Success tracks the save event with the entered name as label, then stores the result
        // locally before closing.
        if (response.isSuccess()){
            TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE"
                    , "CHOSE_VEHICLE_NEW_VEHICLE_SAVED", mInputName.getText().toString());

            UserVehicle vehicle = response.getVehicle();
            AdditionalVehicleData additionalVehicleData = vehicle.getAdditionalData();
            // After linkIfExists, the vehicle and its additional data are pointed at each other.
            // The additional data is then saved before the vehicle.
            additionalVehicleData.linkIfExists();

            additionalVehicleData.setVehicle(vehicle);
            vehicle.setAdditionalData(additionalVehicleData);

            additionalVehicleData.save();
            vehicle.save();

            Intent intent = new Intent();
            // The caller gets the oid of the vehicle returned by the service, under
            // ARGS_VEHICLE_ID.
            intent.putExtra(ARGS_VEHICLE_ID, vehicle.getOid());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        else{
            // Shows the server's error text and re-enables accept so the user can correct the form
            // and try again.
            DialogUtils.showDialog(this, response.getErrorMessage());
            this.newVehicleIsProcessing = false;
        }
    }

    /*********/
    /** PHOTO */
    /*******/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the resident request code sets the sector. Any other result goes
        // to the photo manager, including a cancelled resident selection (code 24,
        // RESULT_CANCELED).
        if (requestCode == this.REQUEST_CODE_RESIDENT_SELECTOR && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the selector's data intent is read for the chosen sector; setSector
            // handles a null sector.
            VehicleDataSector sector = (VehicleDataSector) data.getParcelableExtra("RESULT_RESIDENTIAL_SECTOR");
            this.setSector(sector);
        }
        else {
            mPhotoManager.manageActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Permission results go to the photo manager after the superclass has seen them.
        mPhotoManager.manageRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    private void setSector(VehicleDataSector vehicleDataSector) {
        // A missing sector leaves the current choice and label unchanged.
        if (vehicleDataSector == null) {
            return;
        }
        // A sector with a null oid means "no sector": the label shows the no-sector text,
        // mSectorId is cleared and the list is emptied, so the request is sent with no sectors.
        if (vehicleDataSector.getOid() == null) {
            // User wants to update sector to "no sector"
            this.mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_SECTOR));
            this.mSectorId = null;
            this.mListSectors.clear();
        } else {
            // A real sector replaces any earlier one. For example, choosing a sector with oid 7
            // leaves the list as [7] and mSectorId as 7, and the label is the sector placeholder
            // formatted with that sector's name.
            this.mTextSector.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_SECTOR_PLACEHOLDER), vehicleDataSector.getName()));
            this.mListSectors.clear();
            this.mListSectors.add(vehicleDataSector.getOid());
            this.mSectorId = vehicleDataSector.getOid();
        }
    }
}
