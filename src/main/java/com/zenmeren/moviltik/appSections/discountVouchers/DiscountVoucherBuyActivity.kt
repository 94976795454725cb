/*
 * Shows the discount vouchers available for purchase and buys the one whose button is tapped. The
 * list is fetched on every resume and on swipe-to-refresh, and the swipe indicator is cleared
 * after a delay. A buy press first checks for a stored credit card. If there is none, the pressed
 * voucher is held in mLastPressedDiscount while cards are fetched or a new card is added, and the
 * press is replayed once a card exists. Purchase results, including those returned by the payment
 * verification screen, end either in a success toast and closing the activity or in an error
 * message.
 */
package com.zenmeren.moviltik.appSections.discountVouchers

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmeren.commons.utils.DimensionUtils
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity
import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.model.IDiscountVoucher
import com.zenmeren.moviltik.utils.DialogUtils
import com.zenmeren.moviltik.utils.FontUtils
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.PaymentUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetAllDiscountsListForPurchase
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskPurchaseDiscount
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards

class DiscountVoucherBuyActivity : MoviltikBaseActivity() {

    private lateinit var adapter: DiscountVouchersAdapter
    /**
     * Voucher waiting for a card check or a new card. It is read with !! in checkForCreditCards
     * and onActivityResult, so it must be set before either path runs.
     */
    private var mLastPressedDiscount: IDiscountVoucher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_discount_voucher)

        val myToolbar = findViewById<Toolbar>(R.id.toolbar_buy_discount_voucher)
        setSupportActionBar(myToolbar)

        setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_COMPRAR_VALE_DESCUENTO))
        // The adapter runs in FOR_BUYING mode, and its item button callback leads to
        // onBuyDiscountCodesPress.
        adapter = DiscountVouchersAdapter(this).apply { discountVoucherType = DiscountVoucherType.FOR_BUYING }
        adapter.onItemButtonClickListener = { onBuyDiscountCodesPress(it) }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_buy_discount_vouchers)
        recyclerView.adapter = adapter

        findViewById<SwipeRefreshLayout>(R.id.srl_buy_discount_vouchers).apply {
            setColorSchemeResources(R.color.app_secondary_color)
            // A swipe re-runs the same fetch that onResume starts.
            setOnRefreshListener { requestAvailableDiscountsForBuy() }
        }
    }

    private fun onBuyDiscountCodesPress(discount: IDiscountVoucher) {
        // -1L means no card is stored for the user, so the voucher is kept and the card list is
        // fetched instead of buying.
        if (LoginUtils.getCurrentUserCreditCard() == -1L) {
            mLastPressedDiscount = discount
            checkForCreditCards()
        } else {
            showLoadingDialog()

            // The cast expects every item the adapter passes here to be a DiscountVoucher. Any
            // other IDiscountVoucher throws ClassCastException.
            TaskPurchaseDiscount(discount as DiscountVoucher)
                    .onSuccess {
                        dismissLoadingDialog()
                        showSuccessToast()
                        finish()
                    }
                    .onFail {
                        dismissLoadingDialog()
                        // Payment-specific failures are handed to PaymentUtils along with this
                        // activity. Other failures show a generic error message.
                        if (it is WebServicePaymentException) {
                            PaymentUtils.manageWebServicePaymentError(it, this)
                        } else {
                            showSimpleErrorMessage(it)
                        }
                    }
                    .execute()

            // Cleared as soon as execute() returns, without waiting for onSuccess or onFail.
            mLastPressedDiscount = null
        }
    }

    private fun checkForCreditCards() {
        TaskGetUserCreditCards()
                .onSuccess {
                    // If the user has no cards, the add-card screen opens, and its OK result
                    // re-enters through onActivityResult. If there is exactly one card, it is
                    // saved as current so the replayed press goes straight to purchase.
                    if (it.isEmpty()) {
                        PaymentUtils.startAddCardActivity(this, true)
                    } else if (it.size == 1) {
                        LoginUtils.saveCurrentUserCreditCard(it[0].id)
                        onBuyDiscountCodesPress(mLastPressedDiscount!!)
                    } else {
                        onBuyDiscountCodesPress(mLastPressedDiscount!!)
                    }
                }
                .execute()
    }

    private fun requestAvailableDiscountsForBuy() {
        // The spinner is shown even when the fetch comes from onResume rather than from a swipe.
        findViewById<SwipeRefreshLayout>(R.id.srl_buy_discount_vouchers)!!.isRefreshing = true

        TaskGetAllDiscountsListForPurchase()
                .onSuccess {
                    adapter.populateAdapter(it)
                    // Both success and failure hide the indicator, so it stops after the fetch
                    // finishes either way.
                    hideLoadingViewWithDelay()
                }
                .onFail {
                    showSimpleErrorMessage(it)
                    hideLoadingViewWithDelay()
                }
                .execute()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the add-card or verification screens, so
        // the list reloads each time.
        requestAvailableDiscountsForBuy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a new card added with RESULT_OK replays the held voucher press. Any other result
        // from the add-card screen leaves the voucher held.
        if (requestCode == StaticResources.REQ_CODE_NEW_CARD && resultCode == RESULT_OK) {
            onBuyDiscountCodesPress(mLastPressedDiscount!!)
        } else if (requestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION) {
            // Null when data or the extra is missing. RESULT_CODE_URL_OK is treated like a direct
            // purchase success, RESULT_CODE_URL_KO and RESULT_CODE_NO_URL show a dialog,
            // RESULT_CODE_BACK_PRESSED a short toast; other codes are ignored.
            val errorMessage = data?.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE)
            when (resultCode) {
                PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK -> {
                    showSuccessToast()
                    finish()
                }
                PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO, PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL -> DialogUtils.showDialog(context, errorMessage)
                PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED -> Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The delay is 400 ms on the activity's handler. Each call posts its own callback, so
     * overlapping fetches each clear the indicator.
     */
    private fun hideLoadingViewWithDelay() {
        // Stops the refresh indicator after a short delay
        handler.postDelayed({ findViewById<SwipeRefreshLayout>(R.id.srl_buy_discount_vouchers)!!.isRefreshing = false }, 400)
    }

    private fun showSuccessToast() {
        val context = this
        Toast.makeText(context, I18nUtils.getTranslatedResource(R.string.TR_VALE_DESCUENTO_COMPRADO), Toast.LENGTH_LONG)
                .apply {
                    // Restyles the toast's default view. The safe calls skip the styling when the
                    // toast has no view.
                    view?.background?.setColorFilter(ContextCompat.getColor(context, R.color.grey_F2F2F2), PorterDuff.Mode.SRC_ATOP)
                    view?.findViewById<TextView>(android.R.id.message)?.run {
                        setTextColor(ContextCompat.getColor(this.context, R.color.grey_636365))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textsize_36px))
                        setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
                        typeface = FontUtils.getInstance().montserratRegularTypeface
                    }
                    // Centred horizontally and shifted 150 dp, which DimensionUtils converts to
                    // pixels.
                    setGravity(Gravity.CENTER, 0, DimensionUtils.getPixelsFromDPI(context, 150))
                }
                .show()
    }
}
