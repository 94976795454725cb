/*
 * Sends an access code to the open-access service and returns the code field of the JSON reply.
 * The request is the identification JSON plus the code value. The init block turns request logging
 * off and response logging on, and the configuration saves responses to cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings

import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONObject

class TaskOpenAccessWithCode(private val mCode: String) : JsonWebServiceTask<String>() {

    /**
     * The response is logged for this call; the request carries the password and is not.
     */
    init {
        setLogRequest(false)
        setLogResponse(true)
    }

    override fun getUrl(): String {
        return StaticResources.WS_OPEN_ACCESS_WITH_CODE
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration()
                .apply {
                    setSaveResponseToCache(true)
                    setInstantiateMode(1)
                }
    }

    override fun getRequest(): JSONObject {
        return LoginUtils.getIdentificationJsonCopy()
                .apply {
                    putOpt("code", mCode)
                }
    }

    override fun parseResponse(response: Any?): String {
        // A reply without a code key gives an empty string; a null or non-JSONObject reply throws
        // on the cast.
        return (response as JSONObject).optString("code", "")
    }

}
