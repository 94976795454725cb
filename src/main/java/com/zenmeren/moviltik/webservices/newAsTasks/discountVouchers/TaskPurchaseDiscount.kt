/*
 * Buys a discount by its oid and returns the shop vouchers the server sends back, converting every
 * array element with no filtering. A response that is not an array yields an empty list, and
 * purchase replies are not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class TaskPurchaseDiscount(private val discount: DiscountVoucher) : JsonWebServiceTask<ArrayList<ShopDiscountVoucher>>() {

    init {
        setLogRequest(false)
        setLogResponse(true)
    }

    /**
     * With putOpt, a null oid leaves discount_id out of the request.
     */
    override fun getRequest(): JSONObject = LoginUtils.getIdentificationJsonCopy().putOpt("discount_id", discount.oid)

    override fun parseResponse(response: Any?): ArrayList<ShopDiscountVoucher> {
        val voucherList = ArrayList<ShopDiscountVoucher>()
        if (response is JSONArray) {
            val vouchersCount = response.length()
            if (vouchersCount > 0) {
                var i = 0
                while (i < vouchersCount) {
                    // The list keeps the order of the server's array.
                    voucherList.add(ShopDiscountVoucher(response.optJSONObject(i)))
                    i++
                }
            }

        }
        return voucherList
    }

    override fun getUrl(): String = StaticResources.WS_DISCOUNTS_PURCHASE_VOUCHER
    override fun getConfiguration(): WebServiceTaskConfiguration = WebServiceTaskConfiguration().apply {
        setSaveResponseToCache(false)
        setInstantiateMode(1)
    }
}
