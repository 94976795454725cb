/*
 * Associates one or several discount codes with an underground parking ticket, looked up by id,
 * and builds a UserUndergroundParkingTicket from the JSON reply. The list-taking constructor fills
 * discountCodes, and getRequest then sends either a discount_codes array or the single
 * discount_code string, never both.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONArray
import org.json.JSONObject

class TaskAssociateDiscountCodeUndergroundParkTicket(private val undergroundParkTicketId: Long, private val discountCode: String) : JsonWebServiceTask<UserUndergroundParkingTicket>() {

    private val discountCodes: ArrayList<String> = arrayListOf<String>()

    /**
     * The discountCodes initializer runs inside the delegated primary constructor call, so the
     * list already exists when addAll runs; discountCode stays an empty string on this path.
     */
    constructor(underParkTicketId: Long, discountCodes: ArrayList<String>) : this(underParkTicketId, "") {
        this.discountCodes.addAll(discountCodes)
    }

    override fun getUrl(): String = StaticResources.WS_ASSOCIATE_DISCOUNT_CODE_UNDERGROUND_PARK_TICKET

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
                    putOpt("underground_park_ticket_id", undergroundParkTicketId)
                    // An empty list falls through to the single-code branch, so building through
                    // the list constructor with an empty list sends discount_code as an empty
                    // string.
                    if (discountCodes.isNotEmpty()) {
                        val array = JSONArray()
                        for (i in 0 until discountCodes.size) {
                            array.put(discountCodes[i])
                        }
                        putOpt("discount_codes", array)
                    } else {
                        putOpt("discount_code", discountCode)
                    }

                }
    }

    override fun parseResponse(response: Any?): UserUndergroundParkingTicket? {
        // A null or non-JSONObject reply throws on the cast before the ticket is built.
        return UserUndergroundParkingTicket(response as JSONObject)
    }
}
