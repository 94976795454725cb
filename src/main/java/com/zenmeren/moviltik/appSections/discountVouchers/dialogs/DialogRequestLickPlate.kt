/*
 * Asks for a licence plate and assigns a shop discount voucher to it through
 * TaskAssignDiscountToUser. The voucher arrives through onArgsReceived and must be set before
 * Accept is pressed. Accept checks the plate length and starts the task. If the answer is not an
 * AssignedVoucher, it is taken as a list of users sharing the plate: the dialog turns into a
 * picker, and a tap repeats the task with that user's id.
 */
package com.zenmeren.moviltik.appSections.discountVouchers.dialogs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ListView

import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.custom.views.I18nEditText
import com.zenmeren.moviltik.custom.views.I18nTextView
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.AssignedVoucher
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.DuplicatedLicenseUser
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskAssignDiscountToUser

class DialogRequestLickPlate: UpdatedBaseDialog<ShopDiscountVoucher, Any> {

    /**
     * Only the Accept button is wired here; the user list gets its click listener later, in
     * onLickPlateIsDuplicated.
     */
    init {
        findViewById<I18nTextView>(R.id.tv_dialog_request_lickplate_accept)
            .setOnClickListener { onAcceptPress() }
    }

    constructor(context: Context) : super(context)

    private lateinit var discount: ShopDiscountVoucher

    private fun onAcceptPress() {
        // Only text longer than six characters is sent: "1234ABC" (7) starts the assignment with
        // no user id, while "123ABC" (6) shows the invalid-plate message.
        if(findViewById<I18nEditText>(R.id.et_dialog_request_lickplate).text.toString().length > 6) tryToAssignDiscountCode(null)
        else showDialog(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UNA_MATRICULA_VALIDA))
        // Runs on both branches, so the keyboard closes whether or not the request starts.
        hideKeyboard()
    }

    /**
     * Hides the input, divider and Accept button and shows the users sharing the plate, so the
     * flow can only go on by picking one from the list.
     */
    private fun onLickPlateIsDuplicated(users: ArrayList<DuplicatedLicenseUser>){

        findViewById<ListView>(R.id.lv_dialog_request_lickplate).adapter = ArrayAdapter(context, R.layout.dialog_request_lic_plate_user_item, users)
        // The edit text is only hidden, not cleared, so its plate text is sent again together with
        // the chosen user's id.
        findViewById<ListView>(R.id.lv_dialog_request_lickplate).setOnItemClickListener{ _, _, position, _ ->
            tryToAssignDiscountCode(users[position].id)
        }

        findViewById<I18nEditText>(R.id.et_dialog_request_lickplate).visibility = View.GONE
        findViewById<View>(R.id.v_dialog_request_lickplate).visibility = View.GONE
        findViewById<I18nTextView>(R.id.tv_dialog_request_lickplate_accept).visibility = View.GONE
        findViewById<I18nTextView>(R.id.tv_dialog_request_lickplate_title).text = I18nUtils.getTranslatedResource(R.string.TR_SELECCIONA_EL_USUARIO_AL_CUAL_LE_QUIERES_ASIGNAR)
        findViewById<ListView>(R.id.lv_dialog_request_lickplate).visibility = View.VISIBLE
    }

    private fun tryToAssignDiscountCode(userId: Long?){
        showLoadingDialog()
        // The result type decides the outcome: an AssignedVoucher ends the flow, and anything else
        // is cast to the duplicate-user list.
        TaskAssignDiscountToUser(discount.oid, findViewById<I18nEditText>(R.id.et_dialog_request_lickplate).text.toString(), userId)
            .onSuccess {
                dismissLoadingDialog()

                if(it is AssignedVoucher){
                    // In both outcomes this dialog is dismissed from the callback passed to
                    // showDialog.
                    if(it.assigned) showDialog(I18nUtils.getTranslatedResource(R.string.TR_EL_DESCUENTO_HA_SIDO_ASIGNADO_CORRECTAMENTE)){ dismiss() }
                    else showDialog(I18nUtils.getTranslatedResource(R.string.TR_NO_HA_SIDO_POSIBLE_ASIGNAR_EL_DESCUENTO)){ dismiss() }
                }else onLickPlateIsDuplicated(it as ArrayList<DuplicatedLicenseUser>)
            }
            .onFail{
                // The loading dialog closes before the error is shown, and this dialog stays open
                // so Accept can be pressed again.
                dismissLoadingDialog()
                showErrorDialog(it)
            }
            .execute()
    }

    private fun hideKeyboard(){
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(findViewById<I18nEditText>(R.id.et_dialog_request_lickplate).windowToken, 0)
    }
    override fun onArgsReceived(args: ShopDiscountVoucher?) { this.discount = args!! }
    override fun getLayoutResource(): Int = R.layout.dialog_request_lickplate
}
