/*
 * Builds and submits the new-vehicle form. onCreate sets this screen's layout and lets the base
 * class bind the shared plate and vehicle-type views. It then binds, translates and styles its own
 * widgets, wires the clicks and hides the options the current city has switched off. The resident
 * selector and the photo picker report back through onActivityResult, which either fills
 * mListSectors and mSectorId or hands the result to PhotoManager. Accept validates the plate and
 * the name, shows a loading dialog and sends a VehicleRegisterRequest; vehicleRegisterFinished
 * then stores the returned vehicle locally and closes the screen, or shows the server error.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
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

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Vehicle registration interface.
 */
public class RegisterVehicleActivity extends VehicleFormActivity implements IVehicleRegisterListener {
    /**
     * Request code that identifies the resident selector's result in onActivityResult. It differs
     * from the base class's vehicle-type code 10, so the two results are not confused.
     */
    private static final int REQUEST_CODE_RESIDENT_SELECTOR = 24;

    private TextView mButtonAceptar;
    /**
     * Bound to the same view id as the base class's mInputLicPlate, so both fields refer to one
     * EditText. The base plate filter and plate validation therefore apply to the text sent in the
     * request.
     */
    private EditText mInputMatricula;
    private ViewGroup mAreaDisabled;
    private TextView mTextMatricula;
    private CheckBox mCheckDisabled;
    private TextView mButtonMasInfo;
    private TextView mTextSector;
    private TextView mTextNombre;
    private ImageView mButtonClose;
    private EditText mInputNombre;
    private ImageView mIconHouse;
    private ImageView mIconArrow;
    private CheckBox mCheckUnderground;
    private CheckBox mCheckComerciant;
    private ImageView mIconDisabledPerson;
    private TextView mTextLabelResident;
    private TextView mTextIntroduceTuCoche;
    private TextView mTextActivaEstaOpcion;
    private TextView mButtonMoreInfoUnderground;

    // Id of the selected sector
    private long mSectorId;
    /**
     * The whole resident-card row. initOptions removes its click listener when no sectors are
     * stored locally.
     */
    private View mButtonResidente;

    // list that stores the selected sectors sent with the registration request
    private List<Long> mListSectors;
    private TextView mTextLabelMovilidadReducida;
    private View mAreaUndergroundActive;
    private CheckBox mCboxAcceptsElectrical;
    private TextView mTv_electricalInfo;

    ImageView mImgVehiclePhoto;
    private View mLlAddVehiclePhoto;
    /**
     * Base64 text of the picked photo, set by the photo callback. It stays null when no photo was
     * picked, and it is sent in the request either way.
     */
    String mPhotoB64;
    /**
     * Created at the end of onCreate. It receives the permission and activity results forwarded
     * below.
     */
    PhotoManager mPhotoManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The layout must be set before super.onCreate. VehicleFormActivity.onCreate looks up its
        // views with findViewById and would get null without a content view.
        setContentView(R.layout.activity_register_vehicle);
        super.onCreate(savedInstanceState);

        // Views are bound first because the font, text, listener and visibility steps all use
        // these fields.
        initComponents();
        initFonts();
        initTranslations();
        initButtons();
        initListSectors();
        initOptions();

        mPhotoManager = new PhotoManager(this);
    }

    private void initOptions() {
        // Looks up the logged-in user's city by oid in the local city table. Each flag below hides
        // one optional part of the form.
        City currentCity = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

        if (!currentCity.getEnableResidente()) {
            hideSectorButton();
        } else {
            // With resident cards enabled but no sectors stored locally, the row stays visible,
            // but clicking it does nothing.
            if (VehicleDataSectorTable.getCurrent().findAll().isEmpty())
                mButtonResidente.setOnClickListener(null);
        }
        if (!currentCity.getActiveUnderground()) {
            hideUndergroundButton();
        }

        if (!currentCity.getEnableMovilidadReducida()) {
            hideMovilidadReducidaButton();
        }
    }

    private void hideUndergroundButton() {
        mAreaUndergroundActive.setVisibility(View.GONE);
    }

    private void hideMovilidadReducidaButton() {
        mAreaDisabled.setVisibility(View.GONE);
    }

    private void hideSectorButton() {
        mTextLabelResident.setVisibility(View.GONE);
        mTextSector.setVisibility(View.GONE);
        mIconHouse.setVisibility(View.GONE);
        mIconArrow.setVisibility(View.GONE);
    }

    /**
     * This method creates an empty list to store the sectors.
     */
    private void initListSectors() {
        mListSectors = new LinkedList<>();
    }

    /**
     * This method manages some buttons.
     */
    private void initButtons() {
        mButtonClose.setOnClickListener(view -> finish());

        // Accept runs validation and sends the network request only if validation passes.
        mButtonAceptar.setOnClickListener(view -> tryToRegisterVehicle());

        mButtonMasInfo.setOnClickListener(view -> openMovilidadInfo());

        mButtonResidente.setOnClickListener(view -> openResidentCardSelector());

        mButtonMoreInfoUnderground.setOnClickListener(view -> openUndergroundParkingInfo());
        // openElectricalInfo takes a View, so it can serve directly as a click listener through a
        // method reference.
        mTv_electricalInfo.setOnClickListener(this::openElectricalInfo);

        // The photo flow is asynchronous: PhotoManager reports the chosen file path through this
        // callback. The callback fires after the permission or activity results that this activity
        // forwards to PhotoManager.
        mLlAddVehiclePhoto.setOnClickListener(v -> {
            mPhotoManager.addImageToHolder(new PhotoManager.IOnImageRetrieved() {
                @Override
                public void onGetImageFile(String filePath) {
                    // A single call yields both the preview bitmap and the Base64 string kept for
                    // the request.
                    final Pair<Bitmap, String> bitmapStringPair = mPhotoManager.getImageFromPathAsBitmapAndB64(filePath);
                    mImgVehiclePhoto.setImageBitmap(bitmapStringPair.first);
                    mPhotoB64 = bitmapStringPair.second;
                }

                @Override
                public void onGetImageError() {
                    Log.d("EditVehicle", "onGetImageError");
                }
            });
        });
        // When vehicle images are off, the photo row and its label are hidden, so mPhotoB64 stays
        // null.
        if (!AppSettings.isVehicleImagesEnabled()) {
            findViewById(R.id.vehicle_form_text_label_image).setVisibility(View.GONE);
            mLlAddVehiclePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * This method opens the activity that shows the "Parking Subterráneo" info
     */
    private void openUndergroundParkingInfo() {
        Intent intent = new Intent(this, InfoSubtitleActivity.class);
        intent.putExtra("ARGS_TITLE", I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        // The body text comes from the current city record, while the title and subtitle come from
        // translations.
        intent.putExtra("ARGS_BODY", CityTable.getCurrent().getCurrentCity().getInfoUndergroundParking());
        intent.putExtra("ARGS_SUBTITLE", I18nUtils.getTranslatedResource(R.string.TR_ACTIVAR_ACCESO_AUTOMATICO_AL_PARKING));
        startActivity(intent);
    }

    /**
     * This method opens the ResidentSelectorActivity.
     */
    private void openResidentCardSelector() {
        Intent intent = new Intent(this, ResidentSelectorActivity.class);
        // Passes the current choice, which is 0 when none is set, so the selector can mark it. The
        // answer comes back in onActivityResult under REQUEST_CODE_RESIDENT_SELECTOR.
        intent.putExtra("ARGS_CURRENT_SECTOR_ID", mSectorId);
        startActivityForResult(intent, REQUEST_CODE_RESIDENT_SELECTOR);
    }

    /**
     * This method opens the Movilidad Reducida info.
     */
    private void openMovilidadInfo() {
        Intent intent = new Intent(this, Info2Activity.class);
        // Info2Activity reads the keys infokey and infobody, unlike the ARGS_ keys used with
        // InfoSubtitleActivity.
        intent.putExtra("infokey", I18nUtils.getTranslatedResource(R.string.TR_INFO_MOVILIDAD_REDUCIDA));
        intent.putExtra("infobody", CityTable.getCurrent().getCurrentCity().getInfoMovilidadReducida());
        startActivity(intent);
    }

    /**
     * This method attempts to register a new vehicle after some validations.
     */
    private void tryToRegisterVehicle() {
        // The plate checks come from the base class and run first. A non-null result is the first
        // rule that failed; it is shown in a dialog and nothing is sent.
        String licPlateErrorText = getLicPlateErrorText();
        if (licPlateErrorText != null) {
            showDialog(licPlateErrorText);
            return;
        }

        String vehicleName = mInputNombre.getText().toString();
        // Only an exactly empty name is rejected, so a name made only of spaces passes. The error
        // message inserts the field's own label text into the translated template.
        if (vehicleName.equals("")) {
            DialogUtils.showDialog(this, String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO), mTextNombre.getText().toString()));
            return;
        }

        // now start to send the info
        showLoadingDialog();
        // The loading dialog shown just above is dismissed only in vehicleRegisterFinished, on
        // both success and failure.
        VehicleRegisterRequest request = new VehicleRegisterRequest();
        request.setPlateNumber(mInputMatricula.getText().toString());
        request.setHasTarjetaComerciante(mCheckComerciant.isChecked());
        request.setVehicleName(mInputNombre.getText().toString());
        request.setDisabled(mCheckDisabled.isChecked());
        // Holds at most one sector oid, as set by setSector, and is empty when no sector was
        // chosen.
        request.setSectors(mListSectors);
        request.setAcceptsUndergroundParking(mCheckUnderground.isChecked());
        request.setAcceptsElectrical(mCboxAcceptsElectrical.isChecked());
        // Null unless the base class preloaded a vehicle type or the user chose one in the
        // selector.
        request.setVehicleTypeId(mSelectedVehicleType);
        request.setImageB64(mPhotoB64);

        VehicleRegisterService service = new VehicleRegisterService();
        // This activity is the listener, so the outcome arrives in vehicleRegisterFinished.
        service.setVehicleRegisterListener(this);
        service.doVehicleRegister(request);
    }

    /**
     * This method initializes the text widgets according to the Dictionaries values.
     */
    private void initTranslations() {
        mTextLabelMovilidadReducida.setText(I18nUtils.getTranslatedResource(R.string.TR_MOVILIDAD_REDUCIDA_TED));
        mTextActivaEstaOpcion.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVA_ESTA_OPCION_SI_TU_VEHICLO));
        mTextIntroduceTuCoche.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_COCHE));
        mTextLabelResident.setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_DE_RESIDENTE));
        mTextMatricula.setText(I18nUtils.getTranslatedResource(R.string.TR_MATRICULA));
        mButtonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mButtonMasInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        mInputNombre.setHint(I18nUtils.getTranslatedResource(R.string.TR_DESCRIPCION_PLACEHOLDER));
        mTextNombre.setText(I18nUtils.getTranslatedResource(R.string.TR_DESCRIPCION));
        mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_ESPECIFICADO));
        ((TextView) findViewById(R.id.tv_layout_vehicle_form_unreground_parking_explain)).setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVA_ESTA_OPCION_PARA_ACCEDER_Y_PAGAR).replace("Moviltik", getString(R.string.app_name)));
    }

    /**
     * This method initializes the typography of every text.
     */
    private void initFonts() {
        // The regular weight is used for labels and inputs; the light face below is for the
        // explanatory text and the sector value.
        Typeface typefaceRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextLabelMovilidadReducida.setTypeface(typefaceRegular);
        mTextIntroduceTuCoche.setTypeface(typefaceRegular);
        mTextLabelResident.setTypeface(typefaceRegular);
        mInputMatricula.setTypeface(typefaceRegular);
        mButtonMasInfo.setTypeface(typefaceRegular);
        mTextMatricula.setTypeface(typefaceRegular);
        mInputNombre.setTypeface(typefaceRegular);
        mTextNombre.setTypeface(typefaceRegular);

        Typeface typefaceLight = FontUtils.getInstance().getMontserratLightTypeface();
        mTextActivaEstaOpcion.setTypeface(typefaceLight);
        mTextSector.setTypeface(typefaceLight);
    }

    /**
     * This methods initializes all the components to independent attributes.
     */
    private void initComponents() {
        // Only this screen's own views are bound here. The repeat plate, merchant card and
        // vehicle-type views are bound by the base class.
        mTextLabelMovilidadReducida = findViewById(R.id.vehicle_form_text_label_movilidad_reducida);
        mButtonMoreInfoUnderground = findViewById(R.id.vehicle_form_button_mas_info_underground_parking);
        mAreaUndergroundActive = findViewById(R.id.vehicle_form_area_underground_active);
        mCboxAcceptsElectrical = findViewById(R.id.vehicle_form_check_electric_charge);
        mTextIntroduceTuCoche = findViewById(R.id.rvehicle_text_introduce_tu_coche);
        mTextActivaEstaOpcion = findViewById(R.id.vehicle_form_text_activa_esta_opción);
        mIconDisabledPerson = findViewById(R.id.vehicle_form_icon_disabled_person);
        mTextLabelResident = findViewById(R.id.vehicle_form_text_label_tarjeta_residente);
        mTv_electricalInfo = findViewById(R.id.vehicle_form_button_mas_info_electric_charge);
        mCheckUnderground = findViewById(R.id.vehicle_form_check_underground_parking);
        mCheckComerciant = findViewById(R.id.vehicle_form_check_tarjeta_comerciante);
        mButtonResidente = findViewById(R.id.vehicle_form_area_tarjeta_de_residente);
        mInputMatricula = findViewById(R.id.vehicle_form_input_matricula);
        mLlAddVehiclePhoto = findViewById(R.id.ll_vehicle_form_add_photo);
        mImgVehiclePhoto = findViewById(R.id.img_vehicle_form_vehicle_photo);
        mCheckDisabled = findViewById(R.id.vehicle_form_check_movilidad_reducida);
        mButtonMasInfo = findViewById(R.id.vehicle_form_button_mas_info);
        mButtonAceptar = findViewById(R.id.rvehicle_button_guardar);
        mTextMatricula = findViewById(R.id.vehicle_form_text_label_matricula);
        mAreaDisabled = findViewById(R.id.vehicle_form_area_movilidad_reducida);
        mButtonClose = findViewById(R.id.rvehicle_icon_button_cross);
        mInputNombre = findViewById(R.id.vehicle_form_input_nombre);
        mTextNombre = findViewById(R.id.vehicle_form_text_label_nombre);
        mTextSector = findViewById(R.id.vehicle_form_text_current_sector);
        mIconHouse = findViewById(R.id.vehicle_form_icon_house);
        mIconArrow = findViewById(R.id.vehicle_form_icon_arrow);
    }

    /**
     * This method manages the VehicleRegisterResponse
     * @param response VehicleRegisterResponse
     */
    @Override
    public void vehicleRegisterFinished(VehicleRegisterResponse response) {
        if (response.isSuccess()) {
            UserVehicle userVehicle = response.getVehicle();
            // The vehicle and its additional data are linked both ways before saving, so each
            // object points to the other when it is stored.
            AdditionalVehicleData additionalVehicleData = userVehicle.getAdditionalData();
            additionalVehicleData.setVehicle(userVehicle);
            userVehicle.setAdditionalData(additionalVehicleData);

            // save the vehicle in the local database
            userVehicle.save();
            // The additional data is saved after the vehicle it points to.
            additionalVehicleData.save();

            // A value of -1 means no current vehicle is set, so the first registered vehicle
            // becomes the current one. An existing choice is kept.
            if (LoginUtils.getCurrentUserVehicleId() == -1)
                LoginUtils.saveCurrentUserVehicleId(response.getVehicle().getOid());

            finish();
        } else {
            // On failure the form stays open and shows the server's message, so the user can
            // correct the input and retry.
            DialogUtils.showDialog(RegisterVehicleActivity.this, response.getErrorMessage());
        }
        // Runs in both branches and closes the dialog opened in tryToRegisterVehicle.
        this.dismissLoadingDialog();
    }

    /**
     * When ResidentSelectorActivity finishes, this method reads a Parcelable containing the sector
     * information and sets it in the screen
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the vehicle-type result first, when that result is RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK resident result sets the sector. Every other result goes to PhotoManager,
        // including a cancelled selector and the vehicle-type result already handled above.
        if (requestCode == REQUEST_CODE_RESIDENT_SELECTOR && resultCode == RESULT_OK) {
            // Null when the extra is absent, in which case setSector does nothing.
            VehicleDataSector sector = data.getParcelableExtra("RESULT_RESIDENTIAL_SECTOR");
            setSector(sector);
        } else {
            mPhotoManager.manageActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to PhotoManager after the default handling.
        mPhotoManager.manageRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * this method sets a sector in the screen if the param is not null.
     * @param sector VehicleDataSector
     */
    private void setSector(VehicleDataSector sector) {
        // A null sector leaves the text, the list and the id unchanged.
        if (sector == null) return;

        // A sector with a null oid stands for the no-sector choice. The label shows the translated
        // no-sector text, the list empties and mSectorId goes back to 0.
        if (sector.getOid() == null) {
            mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_SECTOR));
            mListSectors.clear();
            mSectorId = 0;
        } else {
            // Example: a sector named 3 with oid 12 shows Sector 3, leaves mListSectors as [12]
            // and sets mSectorId to 12. The list is cleared first, so it never holds more than one
            // sector.
            mTextSector.setText(MessageFormat.format("Sector {0}", sector.getName()));
            mListSectors.clear();
            mListSectors.add(sector.getOid());
            mSectorId = sector.getOid();
        }
    }
}
