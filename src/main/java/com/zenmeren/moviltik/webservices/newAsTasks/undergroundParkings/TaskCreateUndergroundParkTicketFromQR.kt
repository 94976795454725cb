/*
 * Creates an underground parking ticket from a scanned QR string and returns a
 * UserUndergroundParkingTicket built from the data object of the reply. The request is the
 * identification JSON plus the qr value. The init block turns response logging on and request
 * logging off, and the configuration saves responses to cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONObject

class TaskCreateUndergroundParkTicketFromQR(private val qr : String) : JsonWebServiceTask<UserUndergroundParkingTicket>() {

    /**
     * The response is logged for this call; the request carries the password and is not.
     */
    init {
        setLogResponse(true)
        setLogRequest(false)
    }

    override fun getUrl(): String {
        return StaticResources.WS_CREATE_UNDERGROUND_PARK_TICKET_FROM_QR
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
                    putOpt("qr", qr)
                }
    }

    override fun parseResponse(response: Any?): UserUndergroundParkingTicket? {
        // optJSONObject gives null when data is missing or is not an object, and that null is
        // passed to the ticket constructor as it is.
        val parkingTicketObj = (response as JSONObject).optJSONObject("data")
        return UserUndergroundParkingTicket(parkingTicketObj)
    }

}
