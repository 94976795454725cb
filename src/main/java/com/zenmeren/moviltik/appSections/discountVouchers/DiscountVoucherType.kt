/*
 * Lists the modes a voucher list can run in; buying uses FOR_BUYING.
 */
package com.zenmeren.moviltik.appSections.discountVouchers

enum class DiscountVoucherType {
    NONE,
    FOR_BUYING,
    FOR_REDEEMING,
    FOR_SENDING
}
