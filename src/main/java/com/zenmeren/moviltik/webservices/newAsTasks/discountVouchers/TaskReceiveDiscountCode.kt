/*
 * Sends a discount token to the receive-discount-code service and returns the code field of the
 * JSON reply. The request is the identification JSON with a token entry added, and responses are
 * not saved to cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONObject

class TaskReceiveDiscountCode(private val code: String) : JsonWebServiceTask<String>() {

    override fun getRequest(): JSONObject {
        return LoginUtils.getIdentificationJsonCopy()
                .apply {
                    putOpt("token", code)
                }

    }

    override fun parseResponse(response: Any?): String {
        // Throws on the cast if the reply is null or not a JSONObject; a reply without a code key
        // yields an empty string.
        return (response as JSONObject).optString("code", "")
    }

    override fun getUrl(): String {
        return StaticResources.WS_RECEIVE_DISCOUNT_CODE
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            setSaveResponseToCache(false)
            setInstantiateMode(1)
        }
    }
}
