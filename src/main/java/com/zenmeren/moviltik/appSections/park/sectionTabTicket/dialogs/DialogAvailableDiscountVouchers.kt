/*
 * Lets the user choose discount vouchers to redeem from a list passed in as arguments, and returns
 * the chosen codes. onArgsReceived resets the selection and fills the adapter. The adapter then
 * reports changes in the selection count through a callback that updates the counter and the apply
 * button. The two buttons close the dialog, either with the selected codes or with none.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.discountVouchers.DiscountVoucherType
import com.zenmeren.moviltik.appSections.discountVouchers.DiscountVouchersAdapter
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.custom.views.I18nTextView
import com.zenmeren.moviltik.model.IDiscountVoucher

class DialogAvailableDiscountVouchers(context: Context) : UpdatedBaseDialog<ArrayList<IDiscountVoucher>, ArrayList<String>>(context)
{
	override fun getLayoutResource(): Int = R.layout.dialog_available_discount_vouchers

	private val vouchersAdapter = DiscountVouchersAdapter(this.context)

	init
	{
		vouchersAdapter.discountVoucherType = DiscountVoucherType.FOR_REDEEMING
		// The apply button is enabled only while at least one voucher is selected; for example, 2
		// selected shows "2" in a visible counter, while 0 hides the counter and disables apply.
		vouchersAdapter.onNumSelectedItemsChanged = { numSelectedItems ->
			if (numSelectedItems > 0)
			{
				findViewById<I18nTextView>(R.id.tv_dialog_available_discount_num_selected).text = numSelectedItems.toString()
				findViewById<I18nTextView>(R.id.tv_dialog_available_discount_num_selected).visibility = View.VISIBLE
				findViewById<I18nTextView>(R.id.tv_dialog_available_discount_apply).isEnabled = true
			}
			else
			{
				findViewById<I18nTextView>(R.id.tv_dialog_available_discount_num_selected).visibility = View.GONE
				findViewById<I18nTextView>(R.id.tv_dialog_available_discount_apply).isEnabled = false
			}
		}
		// Closes with code -1 and passes the selected voucher codes as the dialog's
		// ArrayList<String> result.
		findViewById<I18nTextView>(R.id.tv_dialog_available_discount_apply).setOnClickListener { dismissWithCode(-1, vouchersAdapter.getSelectedItemsCodes()) }
		// Closes with code 0 and no codes, which marks the choice of redeeming none.
		findViewById<I18nTextView>(R.id.tv_dialog_available_discount_no_redeem_any).setOnClickListener { dismissWithCode(0) }
		findViewById<RecyclerView>(R.id.rv_dialog_available_discount).adapter = vouchersAdapter
	}

	override fun onArgsReceived(args: ArrayList<IDiscountVoucher>)
	{
		super.onArgsReceived(args)
		// Resets before populating, so a reused dialog starts in the same state the callback gives
		// for zero selections.
		vouchersAdapter.clearSelectedItems()
		findViewById<I18nTextView>(R.id.tv_dialog_available_discount_num_selected).visibility = View.GONE
		findViewById<I18nTextView>(R.id.tv_dialog_available_discount_apply).isEnabled = false
		vouchersAdapter.populateAdapter(args)
	}
}
