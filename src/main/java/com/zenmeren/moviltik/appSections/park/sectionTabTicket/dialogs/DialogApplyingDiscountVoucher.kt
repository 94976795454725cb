/*
 * Shows a layout in a modal dialog that the user cannot cancel, and it takes no arguments and
 * returns no result.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs

import android.content.Context

import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog

class DialogApplyingDiscountVoucher(context: Context) : UpdatedBaseDialog<Void, Void>(context)
{
	override fun getLayoutResource(): Int = R.layout.dialog_applying_discount_voucher

	init
	{
		setCancelable(false)
	}
}
