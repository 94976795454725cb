/*
 * Asks the user to confirm starting a charge on one socket of a named charge point, then closes
 * itself with a code that tells accept apart from cancel.
 */
package com.zenmeren.moviltik.appSections.electricCharge.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.ChargePointSocket;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.Locale;

public class ElectricChargeStartConfirmDialog extends UpdatedBaseDialog
{

    private ChargePointSocket mSocket;
    private String mChargePointName;

    public ElectricChargeStartConfirmDialog(Context context, ChargePointSocket socket, String chargePointName)
    {
        super(context);

        mSocket = socket;
        mChargePointName = chargePointName;
    }

    /**
     * Views are filled here rather than in the constructor, after super.onCreate, using the socket
     * and name kept by the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ((TextView)findViewById(R.id.tv_dialog_electric_charge_start_confirm_place)).setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResource(R.string.TR_SEGURO_INICIAR_REGARGA_PLACEHOLDER),
                mSocket.getConnectorTypeName(), mSocket.getPowerInt(), mChargePointName));
        // Accept closes with DialogInterface.BUTTON_POSITIVE and cancel closes with 0, so the
        // code's handler can start the charge only on the positive value.
        findViewById(R.id.tv_dialog_electric_charge_start_confirm_accept).setOnClickListener(v -> dismissWithCode(DialogInterface.BUTTON_POSITIVE));
        findViewById(R.id.tv_dialog_electric_charge_start_confirm_cancel).setOnClickListener(v -> dismissWithCode(0));

    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.dialog_electric_charge_start_confirm;
    }
}
