/*
 * Fetches the discounts offered for purchase, sending only the identification JSON, and keeps
 * those whose end has not passed. A response that is not an array gives an empty list, and the
 * result is saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class TaskGetAllDiscountsListForPurchase : JsonWebServiceTask<ArrayList<DiscountVoucher>>() {

    init {
        setLogRequest(false)
        setLogResponse(true)
    }

    override fun getRequest(): JSONObject = LoginUtils.getIdentificationJsonCopy()
    override fun parseResponse(response: Any?): ArrayList<DiscountVoucher> {
        val discountsList = ArrayList<DiscountVoucher>()
        if (response is JSONArray) {
            val discountsCount = response.length()
            if (discountsCount > 0) {
                var i = 0
                while (i < discountsCount) {
                    // end_date is read as seconds and scaled to milliseconds before it is compared
                    // with the current time. For example, end_date 100 becomes 100000 ms, which is
                    // already past, so that entry is dropped. A missing end_date defaults to now,
                    // and now*1000 exceeds now, so such entries are kept.
                    val now = System.currentTimeMillis()
                    val jsonDiscount = response.optJSONObject(i)
                    val endDate = jsonDiscount.optLong("end_date", now) * 1000
                    // The test is strict, so an entry ending exactly now is dropped.
                    if (endDate > now)
                        discountsList.add(DiscountVoucher(jsonDiscount))
                    i++
                }
            }
        }
        return discountsList
    }

    override fun getUrl(): String = StaticResources.WS_DISCOUNTS_VOUCHERS_LIST
    override fun getConfiguration(): WebServiceTaskConfiguration = WebServiceTaskConfiguration().apply {
        setSaveResponseToCache(true)
        setInstantiateMode(1)
    }
}
