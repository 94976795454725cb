/*
 * Holds a user's id and name; string conversion yields only the name.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

data class DuplicatedLicenseUser(val id: Long, val name: String) {
    override fun toString(): String = name
}
