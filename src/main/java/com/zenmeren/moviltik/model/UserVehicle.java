/*
 * Vehicle entity built from a server JSON object, with extra flags and residential sector data
 * kept in a related AdditionalVehicleData. It also supplies display helpers: a styled
 * plate-and-name string and a drawable chosen from the distintivo ambiental code.
 */
package com.zenmeren.moviltik.model;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import org.json.JSONObject;

public class UserVehicle extends BaseUserVehicle {

    /**
     * Codes matched by getDistintivoAmbientalImg; any other value, including an empty one, gets
     * the C drawable.
     */
    public static final String DISTINTIVO_AMBIENTAL_ECO = "ECO";
    public static final String DISTINTIVO_AMBIENTAL_CERO = "0";
    public static final String DISTINTIVO_AMBIENTAL_B = "B";
    public static final String DISTINTIVO_AMBIENTAL_C = "C";

    public UserVehicle() {
    }

    public UserVehicle(JSONObject data) {
        // Null data leaves every field at its default and attaches no additional data.
        if (data == null) {
            return;
        }
        // Missing ids default to -1, text to empty strings and flags to false.
        setOid(data.optLong("id", -1));
        setName(data.optString("name", ""));
        setLicplate(data.optString("licplate", ""));
        setAcceptsUndergroundParking(data.optBoolean("accepts_underground_parking", false));
        setAcceptsElectrical(data.optBoolean("accepts_electrical", false));
        setVehicleTypeId(data.optLong("vehicle_type_id", -1));

        setImage(data.optString("image"));

        // Code and icon are set only when a distintivo_ambiental object is present.
        final JSONObject distintivoAmbiental = data.optJSONObject("distintivo_ambiental");
        if (null != distintivoAmbiental) {
            setDistintivoAmbiental(distintivoAmbiental.optString("code"));
            setDistintivoAmbientalImage(distintivoAmbiental.optString("icon"));
        }

        AdditionalVehicleData additionalVehicleData = new AdditionalVehicleData();
        additionalVehicleData.setVehicle(this);
        additionalVehicleData.setIsMovilidadReducida(data.optBoolean("is_movilidad_reducida", false));
        additionalVehicleData.setHasTarjetaComerciante(data.optBoolean("has_tarjeta_comerciante", false));
        // With sectors [12, 7] the residential sector is 12 and the count is 2; a missing array
        // gives -1 and 0, and an empty array also gives -1 and 0.
        additionalVehicleData.setResidentialSector(data.optJSONArray("sectors") != null ? data.optJSONArray("sectors").optInt(0, -1) : -1);
        additionalVehicleData.setNumSectors(data.optJSONArray("sectors") != null ? data.optJSONArray("sectors").length() : 0);
        // Goes through addAdditionalVehicleData, so the object is appended to the list that
        // getAdditionalData reads from.
        setAdditionalData(additionalVehicleData);
    }

    public AdditionalVehicleData getAdditionalData() {
        // Only the first related entry counts; a null or empty list gives null.
        return (getAdditionalDataList() == null || getAdditionalDataList().isEmpty()) ? null : getAdditionalDataList().get(0);
    }

    public void setAdditionalData(AdditionalVehicleData additionalData) {
        addAdditionalVehicleData(additionalData);
    }

    @Override
    public Long getVehicleTypeId() {
        // A null type id is reported as 0.
        return super.getVehicleTypeId() == null ? 0 : super.getVehicleTypeId();
    }

    public Spanned getLicplateAndNameFormatted() {
        Typeface lightTypeface = FontUtils.getInstance().getMontserratLightTypeface();
        Typeface regularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

        String licplate = getLicplate();
        String name = getName();

        // For plate 1234ABC and name Car the text is "1234ABC Car": the regular font spans 0 to 7
        // and the light font spans 7 to 11, covering the separating space and the name.
        Spannable licplateSpannable = new SpannableString(licplate + " " + name);
        licplateSpannable.setSpan(new CustomTypefaceSpan("sans-serif", regularTypeface), 0, licplate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        licplateSpannable.setSpan(new CustomTypefaceSpan("sans-serif", lightTypeface), licplate.length(), licplate.length() + name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return licplateSpannable;
    }

    @Override
    public String getDistintivoAmbiental() {
        // Null and empty codes both become an empty string, which keeps the switch in
        // getDistintivoAmbientalImg from receiving null.
        if (StringUtils.isEmpty(super.getDistintivoAmbiental())) {
            return "";
        } else {
            return super.getDistintivoAmbiental();
        }
    }

    public int getDistintivoAmbientalImg() {
        switch (getDistintivoAmbiental()) {
            case DISTINTIVO_AMBIENTAL_CERO:
                return R.drawable.ic_ambient_tag_0;
            case DISTINTIVO_AMBIENTAL_ECO:
                return R.drawable.ic_ambient_tag_oce;
            case DISTINTIVO_AMBIENTAL_B:
                return R.drawable.ic_ambient_tag_b;
            case DISTINTIVO_AMBIENTAL_C:
            default:
                return R.drawable.ic_ambient_tag_c;
        }
    }

    public boolean hasAmbientTagImg() {
        // Depends on the stored icon value, not on the code.
        return !StringUtils.isEmpty(getDistintivoAmbientalImage());
    }
}
