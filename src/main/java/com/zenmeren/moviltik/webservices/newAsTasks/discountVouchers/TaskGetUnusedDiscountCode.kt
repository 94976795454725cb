/*
 * Requests an unused code for a user discount id and returns the raw response as a String. The
 * secondary constructors take the id from a DiscountVoucher or a ShopDiscountVoucher, and the
 * result is not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask

import org.json.JSONObject

class TaskGetUnusedDiscountCode : JsonWebServiceTask<String> {

    /**
     * Stays -1 when only the no-argument constructor runs, and -1 is then sent.
     */
    private var userDiscountId : Long = -1

    constructor() : super() {
        setLogRequest(false)
        setLogResponse(true)
    }
    /**
     * Delegating to this() keeps the logging setup. The id falls back to -1 when there is no
     * nested shop voucher or its oid is null.
     */
    constructor(discount: DiscountVoucher) : this() {
        userDiscountId = if (discount.shopDiscountVoucher?.oid == null) -1 else discount.shopDiscountVoucher!!.oid!!
    }

    constructor(discount: ShopDiscountVoucher) : this() {
        // Throws NullPointerException when oid is null.
        userDiscountId = discount.oid!!
    }

    override fun getRequest(): JSONObject = LoginUtils.getIdentificationJsonCopy().putOpt("user_discount_id", userDiscountId)
    /**
     * The cast throws ClassCastException if the response is not a String.
     */
    override fun parseResponse(response: Any?): String = response as String
    override fun getUrl(): String = StaticResources.WS_GET_UNUSED_DISCOUNT_CODE
    override fun getConfiguration(): WebServiceTaskConfiguration = WebServiceTaskConfiguration().apply {
        setSaveResponseToCache(false)
        setInstantiateMode(1)
    }
}
