/*
 * Shared base for the vehicle form screens. It binds the plate, repeat-plate, merchant-card and
 * vehicle-type views, restricts what can be typed into the plate, validates plates and tracks the
 * chosen vehicle type. Subclasses must call setContentView before super.onCreate, because onCreate
 * binds views, installs the plate filter, wires buttons and then reads the city flags and the
 * optional vehicle id from the intent. The chosen type is kept in mSelectedVehicleType, filled
 * either from the loaded vehicle or from the selector's result.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.InfoSubtitleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.model.VehicleTypeTable;

import java.util.regex.Pattern;

import java9.util.Objects;

abstract class VehicleFormActivity extends MoviltikBaseActivity {
    /**
     * Must differ from the request codes used by subclasses, such as 24 in the register screen,
     * because both onActivityResult methods see every result.
     */
    private static final int REQ_CODE_VEHICLE_TYPE_SELECTION = 10;
    /**
     * The same key carries a vehicle oid in the starting intent, read by initArgs, and a vehicle
     * type id in the selector's result.
     */
    public static final String ARGS_VEHICLE_ID = "ARGS_VEHICLE_TYPE_ID";

    protected TextView mButtonLabelLicPlateNotSpanish;
    protected AppCompatCheckBox mCheckLicPlateNotSpanish;
    protected View mAreaTarjetaComerciante;
    protected EditText mInputLicPlate;
    protected EditText mInputLicPlateRepeat;
    protected TextView mTextVehicleType;
    protected ViewGroup mButtonVehicleType;
    /**
     * Optional one or two capital letters, exactly four digits, then one to three capitals.
     * 1234BCD and M1234AB match; 1234 (no trailing letters) and lowercase 1234bcd do not.
     */
    protected Pattern mPatternLicPlate = Pattern.compile("^([A-Z]{1,2})?\\d{4}([A-Z]{1,3})$");
    /**
     * Null until initArgs loads a type or the user chooses one in the selector.
     */
    protected Long mSelectedVehicleType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initInputFilterLicPlate();
        initButtons();
        initArgs();
    }

    private void initInputFilterLicPlate() {
        // Allows only ASCII letters and digits. The empty string also matches, so deletions always
        // pass.
        final Pattern pattern = Pattern.compile("[a-zA-Z0-9]*");
        mInputLicPlate.setFilters(
                new InputFilter[]{
                        (source, start, end, dest, dstart, dend) -> {
                            // The checkbox is read on every edit, so once the foreign-plate box is
                            // checked any character is allowed, and text already typed is not
                            // rechecked. Each inserted chunk is judged as a whole, so pasting
                            // AB-12 is refused entirely.
                            if (!mCheckLicPlateNotSpanish.isChecked() && !pattern.matcher(source.subSequence(start, end)).matches()) {
                                // reject the input by keeping the text it would replace
                                return dest.subSequence(dstart, dend);
                            }
                            // Returning null tells Android to accept the input as typed.
                            return null;
                        }
                }
        );
    }

    protected String getLicPlateErrorText() {
        // The checks run in order and return the message of the first one that fails.
        if (Objects.equals(mInputLicPlate.getText().toString(), "")) {
            return I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_COMPLETA_TODOS_LOS_CAMPOS);
        } else if (!mCheckLicPlateNotSpanish.isChecked() && !mPatternLicPlate.matcher(mInputLicPlate.getText().toString()).matches()) {
            // Foreign plates skip the format rule; domestic plates must match mPatternLicPlate in
            // upper case.
            return I18nUtils.getTranslatedResource(R.string.TR_EL_FORMATO_DE_LA_MATRICULA_ES_INCORRECTO);
        } else if (mInputLicPlateRepeat.getVisibility() != View.GONE && !Objects.equals(mInputLicPlate.getText().toString().toLowerCase(), mInputLicPlateRepeat.getText().toString().toLowerCase())) {
            // The repeat check applies only while the repeat field is shown, and it ignores case,
            // so 1234bcd and 1234BCD count as equal there.
            return I18nUtils.getTranslatedResource(R.string.TR_LAS_MATRICULAS_NO_COINCIDEN);
        }
        // A null result means the plate passed every check.
        return null;
    }

    private void initArgs() {
        City currentCity = CityTable.getCurrent().getCurrentCity();
        // A missing city hides both optional sections.
        if (currentCity == null || !currentCity.getEnableTarjetaComerciante()) {
            hideTarjetaComerciante();
        }
        if (currentCity == null || !currentCity.getEnableTipoVehiculo()) {
            hideTipoVehiculo();
        }

        // Long.MIN_VALUE is the fallback when the intent has no vehicle id, so no row is found and
        // the form is treated as a new vehicle.
        UserVehicle vehicle = UserVehicleTable.getCurrent().findOneWithColumn(UserVehicleTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_VEHICLE_ID, Long.MIN_VALUE));
        if (vehicle == null) {
            // We are creating new vehicle
            return;
        }

        if (vehicle.getVehicleType() == null) {
            // There's no vehicle type for this vehicle
            return;
        }

        mTextVehicleType.setText(vehicle.getVehicleType().getName());
        mSelectedVehicleType = vehicle.getVehicleTypeId();
    }

    private void hideTipoVehiculo() {
        mButtonVehicleType.setVisibility(View.GONE);
    }

    private void hideTarjetaComerciante() {
        mAreaTarjetaComerciante.setVisibility(View.GONE);
    }

    private void initButtons() {
        // Tapping the label also toggles the checkbox.
        mButtonLabelLicPlateNotSpanish.setOnClickListener(v -> mCheckLicPlateNotSpanish.toggle());
        mButtonVehicleType.setOnClickListener(view1 -> {
            // The current selection, which may be null, is passed so the selector can mark it.
            VehicleTypeSelectorActivity.start(VehicleFormActivity.this, REQ_CODE_VEHICLE_TYPE_SELECTION, mSelectedVehicleType);
        });
    }

    protected void openElectricalInfo(View v) {
        Intent intent = new Intent(this, InfoSubtitleActivity.class);
        intent.putExtra("ARGS_TITLE", I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        intent.putExtra("ARGS_SUBTITLE", I18nUtils.getTranslatedResource(R.string.TR_ACTIVAR_PUNTOS_DE_RECARGA_ELECTRICOS_TITLE));
        intent.putExtra("ARGS_BODY", AppInfoTable.getCurrent().getAppInfo().getInfoVehiculoElectrico());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which keeps the previous type.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_CODE_VEHICLE_TYPE_SELECTION: {
                // The id is stored before the lookup, so an id with no matching row is still kept
                // while the label stays unchanged.
                mSelectedVehicleType = data.getLongExtra(ARGS_VEHICLE_ID, Long.MIN_VALUE);
                VehicleType vehicleType = (VehicleType) VehicleTypeTable.getCurrent().findOneByPk(mSelectedVehicleType);
                if (vehicleType == null) return;
                mTextVehicleType.setText(vehicleType.getName());
            }
        }
    }

    private void initComponents() {
        mButtonLabelLicPlateNotSpanish = findViewById(R.id.vehicle_from_label_button_lic_plate_not_spanish);
        mCheckLicPlateNotSpanish = findViewById(R.id.vehicle_form_check_lic_plate_not_spanish);
        mAreaTarjetaComerciante = findViewById(R.id.vehicle_form_area_tarjeta_comerciante);
        mInputLicPlateRepeat = findViewById(R.id.vehicle_form_input_matricula_repeat);
        mButtonVehicleType = findViewById(R.id.vehicle_form_area_vehicle_type);
        mTextVehicleType = findViewById(R.id.vehicle_form_text_current_vehicle_type);
        mInputLicPlate = findViewById(R.id.vehicle_form_input_matricula);
    }
}
