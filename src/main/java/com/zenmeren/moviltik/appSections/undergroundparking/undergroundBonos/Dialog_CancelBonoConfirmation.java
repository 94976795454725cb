/*
 * Asks the user to confirm cancelling a bought bono's subscription and names the bono in the
 * message. The arguments arrive through onArgsReceived. Accept dismisses with -1 and cancel with
 * 0, while a missing bono shows a notice whose button dismisses this dialog with 1.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

import java9.util.Optional;

public class Dialog_CancelBonoConfirmation extends UpdatedBaseDialog<BoughtBonoData, Void> {

    private TextView mTextConfirmation;
    private View mButtonAccept;
    private View mButtonCancel;
    private BonoData mBonoData;

    public Dialog_CancelBonoConfirmation(Context context) {
        super(context);
        // Views must be looked up before listeners are attached, because initButtons uses the
        // fields that initComponents fills.
        initComponents();
        initButtons();
    }

    private void initButtons() {
        mButtonCancel.setOnClickListener(v -> dismissWithCode(0));
        mButtonAccept.setOnClickListener(v -> dismissWithCode(-1));

    }

    @Override
    protected void onArgsReceived(BoughtBonoData data) {
        // A null argument, a null bono data or a null name all lead to the not-found notice
        // instead of the confirmation text.
        Optional.ofNullable(data)
                .map(BoughtBonoData::getBonoData)
                .map(BonoData::getBonoName)
                .ifPresentOrElse(this::setConfirmationText, this::showDialogBonoDoesNotExistAndDismiss);
    }

    private void showDialogBonoDoesNotExistAndDismiss() {
        DialogUtils.showDialog(getContext(), v -> dismissWithCode(1), I18nUtils.getTranslatedResource(R.string.TR_EL_BONO_NO_EXISTE));
    }

    private void setConfirmationText(String name) {
        // The translated string is a format pattern, and the bono name fills its placeholder.
        mTextConfirmation.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_ESTA_SEGURO_DE_CANCELAR_LA_SUSCRIPCION_DE_PLACEHOLDER).format(name));
    }

    private void initComponents() {
        mTextConfirmation = findViewById(R.id.dialog_cancel_bono_confirmation_text_confirmation);
        mButtonAccept = findViewById(R.id.dialog_cancel_bono_confirmation_button_accept);
        mButtonCancel = findViewById(R.id.dialog_cancel_bono_confirmation_button_cancel);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_cancel_bono_confirmation;
    }
}
