/*
 * Fetches the user's discount codes and keeps only those that are neither expired nor used. It
 * builds its request and parses the array the same way as the other list tasks, and results are
 * cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.UserDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class TaskGetDiscountsUserList : JsonWebServiceTask<ArrayList<UserDiscountVoucher>>() {

    init {
        setLogRequest(false)
        setLogResponse(true)
    }

    override fun getRequest(): JSONObject = LoginUtils.getIdentificationJsonCopy()
    override fun parseResponse(response: Any?): ArrayList<UserDiscountVoucher> {
        val discountsList = ArrayList<UserDiscountVoucher>()
        if (response is JSONArray) {
            val discountsCount = response.length()
            if (discountsCount > 0) {
                var i = 0
                while (i < discountsCount) {
                    val jDiscount = response.optJSONObject(i)
                    val hasDiscount = jDiscount.has("discount")
                    val now = System.currentTimeMillis()
                    // isValid is true only when a "discount" object exists and its end (seconds
                    // times 1000) lies strictly before now. With no discount object or a missing
                    // end_date it stays false.
                    val isValid: Boolean =
                        if (!hasDiscount) false else jDiscount.getJSONObject("discount").optLong("end_date", now) * 1000 < now
                    // A used_date that is absent or equal to -1 counts as unused; any other value,
                    // including 0, marks the code as used.
                    val hasBeenUsed = jDiscount.optLong("used_date", -1L) != -1L
                    // Example: an end_date in the future and no used_date leave both flags false,
                    // so the entry is added. An expired end or a set used_date skips it.
                    if (isValid == false && hasBeenUsed == false)
                        discountsList.add(UserDiscountVoucher(jDiscount))
                    i++
                }
            }

        }
        return discountsList
    }

    override fun getUrl(): String = StaticResources.WS_DISCOUNT_CODES_USER_LIST
    override fun getConfiguration(): WebServiceTaskConfiguration = WebServiceTaskConfiguration().apply {
        setSaveResponseToCache(true)
        setInstantiateMode(1)
    }
}
