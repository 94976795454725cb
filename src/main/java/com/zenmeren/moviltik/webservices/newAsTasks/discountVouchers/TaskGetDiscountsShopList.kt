/*
 * Fetches shop discount vouchers and drops those whose nested discount has expired. Each kept
 * array object is turned into a ShopDiscountVoucher. A response that is not an array gives an
 * empty list, and results are cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class TaskGetDiscountsShopList : JsonWebServiceTask<ArrayList<ShopDiscountVoucher>>() {

    init {
        setLogRequest(false)
        setLogResponse(true)
    }

    override fun getRequest(): JSONObject = LoginUtils.getIdentificationJsonCopy()
    override fun parseResponse(response: Any?): ArrayList<ShopDiscountVoucher> {
        val discountsList = ArrayList<ShopDiscountVoucher>()
        if (response is JSONArray) {
            val discountsCount = response.length()
            if (discountsCount > 0) {
                var i = 0
                while (i < discountsCount) {
                    val jDiscount = response.optJSONObject(i)
                    val hasDiscount = jDiscount.has("discount")
                    val now = System.currentTimeMillis()
                    // Entries without a "discount" object are always kept. Otherwise end_date in
                    // seconds times 1000 must be at least the current milliseconds, so an end
                    // equal to now still passes, unlike the strict test in the purchase list. A
                    // missing end_date defaults to now and passes.
                    val isValid : Boolean = !hasDiscount || jDiscount.getJSONObject("discount").optLong("end_date", now) * 1000 >= now
                    if (isValid)
                        discountsList.add(ShopDiscountVoucher(jDiscount))
                    i++
                }
            }

        }
        return discountsList
    }

    override fun getUrl(): String = StaticResources.WS_DISCOUNTS_SHOP_LIST
    override fun getConfiguration(): WebServiceTaskConfiguration = WebServiceTaskConfiguration().apply {
        setSaveResponseToCache(true)
        setInstantiateMode(1)
    }
}
