/*
 * Web service task that assigns a user discount to a target given by license plate and,
 * optionally, user id. getRequest adds these fields to a copy of the login identification JSON.
 * parseResponse returns one of two types, so callers must check the result with an `is` test: a
 * list of DuplicatedLicenseUser when the reply has a "users" key, otherwise an AssignedVoucher.
 * Responses are logged but not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask

import java.util.ArrayList

import org.json.JSONObject

class TaskAssignDiscountToUser(
    private val userDiscountId: Long,
    private val targetUserLicensePlate: String,
    private val userId: Long?
) : JsonWebServiceTask<Any>() {

    init {
        setLogRequest(false)
        setLogResponse(true)
    }

    override fun getRequest(): JSONObject = LoginUtils.getIdentificationJsonCopy().apply {
        putOpt("user_discount_id", userDiscountId)
        putOpt("target_user_license_plate", targetUserLicensePlate)
        // The target user id is sent only when it is non-null; otherwise the key is left out.
        userId?.apply {
            putOpt("target_user_id", this)
        }
    }

    override fun parseResponse(response: Any?): Any {
        val jsonObj= response as JSONObject
        // A "users" key always yields a list, even when that array is empty or null; elements that
        // are not objects are skipped.
        return if (jsonObj.has("users")) {
            val jsonArray = jsonObj.optJSONArray("users")
            val userList = ArrayList<DuplicatedLicenseUser>()
            val jsonUsersCount = if (jsonArray != null) jsonArray.length() else 0
            if (jsonUsersCount > 0) {
                var i = 0
                while (i < jsonUsersCount) {
                    jsonArray?.optJSONObject(i)?.let {
                        userList.add(DuplicatedLicenseUser(it.optLong("id"), it.optString("name", "")))
                    }
                    i++
                }
            }
            userList
        } else {
            // Missing fields fall back to id "-1", an empty code and assigned false.
            val id = jsonObj.optString("id", "-1")
            val code = jsonObj.optString("code", "")
            val assigned = jsonObj.optBoolean("assigned", false)
            AssignedVoucher(id, code, assigned)
        }
    }

    override fun getUrl(): String = StaticResources.WS_ASSIGN_DISCOUNT_CODE_USER

    override fun getConfiguration(): WebServiceTaskConfiguration = WebServiceTaskConfiguration().apply {
        setSaveResponseToCache(false)
        setInstantiateMode(1)
    }
}
