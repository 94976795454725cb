/*
 * Shows an accept/cancel dialog for activating a bono and reports the choice through the dismissal
 * code: accept dismisses with -1, cancel with 0. Callers can chain setDescriptionTxt before
 * showing it.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;

import java9.util.Optional;

public class DialogBonoActivationConfirm extends UpdatedBaseDialog {

    public DialogBonoActivationConfirm(Context context) {
        super(context);
        // Each view lookup is wrapped in Optional, so if the layout lacks one of these ids that
        // button is simply left without a listener.
        Optional.ofNullable(findViewById(R.id.tv_bono_activation_confirm_accept)).ifPresent(it -> it.setOnClickListener(v -> dismissWithCode(-1)));
        Optional.ofNullable(findViewById(R.id.tv_bono_activation_confirm_cancel)).ifPresent(it -> it.setOnClickListener(v -> dismissWithCode(0)));
    }

    public DialogBonoActivationConfirm setDescriptionTxt(String txt) {
        Optional.ofNullable(this.findViewById(R.id.tv_bono_activation_description)).map(it -> (TextView) it).ifPresent(it -> it.setText(txt));
        return this;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_bono_activation_confirm;
    }
}
