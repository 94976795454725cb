/*
 * Builds a payment error from a JSON object. errorMessage and errorType become the base message
 * and code, and url and completeId are read too. Missing keys become empty strings, or -1 for
 * completeId.
 */
package com.zenmeren.moviltik.webservices.newAsTasks

import org.json.JSONObject

class WebServicePaymentException(jsonData: JSONObject): WebServiceException(jsonData.optString("errorMessage", ""), jsonData.optString("errorType", "")) {

    var url: String
    val completeId: Long = jsonData.optLong("completeId", -1)

    init {
        url = jsonData.optString("url", "")
    }
}
