/*
 * Shows a non-cancelable dialog while a task tries to open an access with the given code. On
 * success it shows a long confirmation toast and closes. On failure it closes first and then shows
 * a translated error dialog.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress

import android.content.Context
import android.widget.Toast

import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskOpenAccessWithCode

class DialogOpeningPeatonAccess(context: Context, code: String) : UpdatedBaseDialog<Any, Any>(context) {
    override fun getLayoutResource(): Int =
        R.layout.dialog_opening_peaton_access

    init {
        // The user cannot dismiss the dialog, so it stays until the task reports a result; both
        // callbacks call dismiss.
        setCancelable(false)

        TaskOpenAccessWithCode(code)
            .onSuccess {
                Toast.makeText(context, I18nUtils.getTranslatedResource(R.string.TR_ACCESO_ABIERTO), Toast.LENGTH_LONG).show()
                dismiss()
            }
            .onFail {
                dismiss()
                showErrorDialog(I18nUtils.getTranslatedResource(R.string.TR_NO_HA_SIDO_POSIBLE_ABRIR_EL_ACCESE_VUELVA_A_INTENTARLO))
            }
            .execute()
    }
}
