/*
 * Result of assigning a discount: voucher id, its code and assigned flag.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

data class AssignedVoucher(val id: String, val code: String, val assigned: Boolean)
