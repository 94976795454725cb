package com.zenmeren.moviltik.appSections.discountVouchers

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.discountVouchers.dialogs.DialogSendDiscountVoucherQRCode
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.ActivityDiscountQR
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions
import com.zenmeren.moviltik.custom.views.I18nTextView
import com.zenmeren.moviltik.model.IDiscountVoucher
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsShopList
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsUserList
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetUnusedDiscountCode

/**
 * The drawer's two voucher screens, chosen by the "arg_type" argument. 1, my vouchers: the
 * user's unused vouchers, redeemed when paying a ticket; scanning a shop's QR adds one. 2, the
 * voucher shop of a commercial user: the vouchers it has bought, more of which are bought with the
 * bottom button, and each of which is sent to a customer as a code (QR or licence plate). The list
 * reloads on every resume and on swipe-to-refresh.
 */
class FragmentDiscountVouchers : DrawerFragment() {

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val TYPE_SHOP = 2

        fun newInstance(controller: IFragmentController, args: Bundle): DrawerFragment =
            FragmentDiscountVouchers().apply {
                setFragmentController(controller)
                arguments = args
            }
    }

    private lateinit var adapter: DiscountVouchersAdapter

    private val isShop: Boolean
        get() = arguments?.getInt(ARG_TYPE) == TYPE_SHOP

    override fun getLayoutResource(): Int = R.layout.fragment_discount_vouchers

    override fun getToolbarOptions(): ToolbarOptions =
        ToolbarBell(I18nUtils.getTranslatedResource(if (isShop) R.string.TR_COMPRAR_VALE_DESCUENTO else R.string.TR_VALES_DESCUENTO))

    override fun onCreateView(savedInstanceState: Bundle?) {
        adapter = DiscountVouchersAdapter(requireContext())
        if (isShop) {
            adapter.discountVoucherType = DiscountVoucherType.FOR_SENDING
            adapter.onItemButtonClickListener = { sendVoucher(it as ShopDiscountVoucher) }
        } else {
            adapter.discountVoucherType = DiscountVoucherType.NONE
        }
        findViewById<RecyclerView>(R.id.rv_discount_vouchers).adapter = adapter

        findViewById<SwipeRefreshLayout>(R.id.srl_discount_vouchers).apply {
            setColorSchemeResources(R.color.app_secondary_color)
            setOnRefreshListener { requestVouchers() }
        }

        findViewById<I18nTextView>(R.id.tv_discount_vouchers_action).apply {
            text = I18nUtils.getTranslatedResource(if (isShop) R.string.TR_COMPRAR_VALE_DESCUENTO else R.string.TR_ESCANEAR_QR)
            setOnClickListener {
                if (isShop) startActivity(Intent(context, DiscountVoucherBuyActivity::class.java))
                else ActivityDiscountQR.startForResult(this@FragmentDiscountVouchers, ActivityDiscountQR.SCAN_MODE_ADD_DISCOUNT_VOUCHER)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestVouchers()
    }

    private fun requestVouchers() {
        findViewById<SwipeRefreshLayout>(R.id.srl_discount_vouchers).isRefreshing = true
        if (isShop) requestVouchers(TaskGetDiscountsShopList()) else requestVouchers(TaskGetDiscountsUserList())
    }

    private fun <T : IDiscountVoucher> requestVouchers(task: JsonWebServiceTask<ArrayList<T>>) {
        task.onSuccess { adapter.populateAdapter(it) }
            .onFail { showSimpleErrorDialog(it) }
            .onPostExecution { findViewById<SwipeRefreshLayout>(R.id.srl_discount_vouchers).isRefreshing = false }
            .execute()
    }

    /**
     * Asks for one unused code of the voucher and shows it; the stock is reloaded once the code
     * dialog (or the licence-plate dialog it leads to) is closed.
     */
    private fun sendVoucher(voucher: ShopDiscountVoucher) {
        showLoadingDialog()
        TaskGetUnusedDiscountCode(voucher)
            .onSuccess { code ->
                DialogSendDiscountVoucherQRCode(this)
                    .apply { setOnDismissListener { requestVouchers() } }
                    .withArgs(Pair(voucher, code))
                    .show()
            }
            .onFail { showSimpleErrorDialog(it) }
            .onPostExecution { dismissLoadingDialog() }
            .execute()
    }
}
