/*
 * Sends the user to the right screen for adding a card or verifying a payment. Each
 * startAddCardActivity overload picks the web-view card screen when AppSettings reports the new
 * payment API as enabled, and the classic card screen otherwise. The overloads differ only in
 * whether they start plainly, or for a result from an activity or a fragment.
 * manageWebServicePaymentError opens the verification web view with the url and completeId carried
 * by the exception.
 */
package com.zenmeren.moviltik.utils

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity
import com.zenmeren.moviltik.appSections.profile.creditCard.NewCreditCardActivity
import com.zenmeren.moviltik.appSections.profile.creditCard.NewCreditCardWebViewActivity
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment
import com.zenmeren.moviltik.settings.AppSettings
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException

import kotlin.jvm.JvmStatic

object PaymentUtils {
    const val WEB_SERVICE_ERROR_CODE_PAYMENT_VERIFICATION = "SEE_OTHER"

    @JvmStatic
    fun startAddCardActivity(context: Context) {
        if (AppSettings.isNewPaymentApiEnabled()) {
            NewCreditCardWebViewActivity.start(context)
        } else {
            NewCreditCardActivity.start(context)
        }
    }

    @JvmStatic
    fun startAddCardActivity(activity: Activity, showNoCardDialog: Boolean) {
        if (AppSettings.isNewPaymentApiEnabled()) {
            NewCreditCardWebViewActivity.startForResult(activity, showNoCardDialog)
        } else {
            NewCreditCardActivity.startForResult(activity, showNoCardDialog)
        }
    }

    @JvmStatic
    fun startAddCardActivity(fragment: Fragment, showNoCardDialog: Boolean) {
        if (AppSettings.isNewPaymentApiEnabled()) {
            NewCreditCardWebViewActivity.startForResult(fragment, showNoCardDialog)
        } else {
            NewCreditCardActivity.startForResult(fragment, showNoCardDialog)
        }
    }

    @JvmStatic
    fun manageWebServicePaymentError(exception: WebServicePaymentException, frgmOrAct: Any) {
        // The caller is typed Any. A fragment is checked first, then an activity; the smart cast
        // chooses the matching startForResult overload. Any other object is ignored without an
        // error.
        if (frgmOrAct is MoviltikBaseFragment) {
            PaymentVerificationWebViewActivity.startForResult(frgmOrAct, exception.url, exception.completeId)
        } else if (frgmOrAct is MoviltikBaseActivity) {
            PaymentVerificationWebViewActivity.startForResult(frgmOrAct, exception.url, exception.completeId)
        }
    }

}
