/*
 * Builds a small confirmation dialog that shows an image and a translated message for one of two
 * finished actions, chosen by the Action passed to the constructor. The constructor looks up both
 * views after the base dialog is constructed, fills them for the chosen action, and makes a tap
 * anywhere on the inflated view dismiss the dialog. Callers can attach a dismiss listener through
 * the chainable onDismiss.
 */
package com.zenmeren.moviltik.appSections.electricCharge.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.I18nUtils;

/**
 * Dialog showing up to tell the user that an action has finished successfully.
 */
public class ElectricActionFinishedDialog extends UpdatedBaseDialog<Void, Void>
{

    public enum Action {CHARGE_FINISHED, CHARGE_POINT_RESERVED}

    /**
     * Sets the dialog in order to display the passed action as finished
     * @param action Action to display as finished.
     */
    public ElectricActionFinishedDialog(Context context, Action action)
    {
        super(context);

        ImageView img = findViewById(R.id.img_dialog_electric_action_finished);
        TextView tv = findViewById(R.id.tv_dialog_electric_action_finished);

        // If either view is not found, nothing is filled and no tap-to-dismiss listener is set, so
        // the dialog shows its layout unchanged.
        if(img != null && tv != null)
        {
            getInflatedView().setOnClickListener(v -> this.dismiss());
            switch (action)
            {
                case CHARGE_FINISHED:
                {
                    // Padding values are given in dp and converted to pixels for the current
                    // context: 26 on both sides, 16 on top and 18 at the bottom.
                    int padding = DimensionUtils.getPixelsFromDPI(getContext(), 26);
                    img.setImageResource(R.drawable.ic_battery_charged);
                    img.setPadding(padding, DimensionUtils.getPixelsFromDPI(getContext(), 16), padding, DimensionUtils.getPixelsFromDPI(getContext(), 18));
                    tv.setText(I18nUtils.getTranslatedResource(R.string.TR_ENHORABUENA_CARGA_COMPLETADA_CON_EXITO));
                    break;
                }
                case CHARGE_POINT_RESERVED:
                {
                    int hPadding = DimensionUtils.getPixelsFromDPI(getContext(), 20);
                    int vPadding = DimensionUtils.getPixelsFromDPI(getContext(), 14);
                    img.setImageResource(R.drawable.ic_lock_closed_white_border);
                    img.setPadding(hPadding, vPadding, hPadding, hPadding);
                    tv.setText(I18nUtils.getTranslatedResource(R.string.TR_PUNTO_DE_RECARGA_RESERVADO_CON_EXITO));
                    break;
                }
            }
        }

    }

    /**
     * Adds passed dismiss listener to the dialog.
     * @return {@code this} to allow chained calls
     */
    public ElectricActionFinishedDialog onDismiss(DialogInterface.OnDismissListener onDismissListener)
    {
        // Replaces any dismiss listener set earlier, since a dialog keeps only one.
        setOnDismissListener(onDismissListener);
        return this;
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.dialog_electric_action_finished;
    }
}
