/*
 * Hosts a payment verification page in a WebView and turns the page's navigation into an activity
 * result for the caller. Callers start it through a startForResult helper, passing a URL and a
 * completion id. onCreate checks the URL, then installs the WebView client and loads the page.
 * Each navigation the client intercepts goes through checkForUrlRedirect, which finishes with the
 * OK code and the completion id when the URL contains the success marker, or with the KO code and
 * a translated error message when it contains the failure marker. A missing URL and the back or
 * close action also finish, each with its own code and message.
 */
package com.zenmeren.moviltik.appSections.payment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.StringUtils

import java.io.Serializable

class PaymentVerificationWebViewActivity : MoviltikBaseActivity()
{
	companion object
	{
		const val EXTRA_KEY_URL = "moviltik.paymentVerificationWebViewActivity::url"
		const val EXTRA_KEY_COMPLETE_ID = "moviltik.paymentVerificationWebViewActivity::completeId"
		const val EXTRA_KEY_ERROR_MESSAGE = "moviltik.paymentVerificationWebViewActivity::errorMessage"

		// Callers match this request code in onActivityResult, and result codes 3 to 6 distinguish
		// success, payment failure, missing URL and user cancellation.
		const val REQUEST_CODE_PAYMENT_VERIFICATION = 200
		const val RESULT_CODE_URL_OK = 3
		const val RESULT_CODE_URL_KO = 4
		const val RESULT_CODE_NO_URL = 5
		const val RESULT_CODE_BACK_PRESSED = 6

		// These markers are searched for anywhere in a navigated URL, not matched exactly.
		const val PAYLAND_URL_OK = "payland-url-ok"
		const val PAYLAND_URL_KO = "payland-url-ko"

		fun startForResult(fragment: MoviltikBaseFragment, url: String, completeId: Long)
		{
			val intent = Intent(fragment.requireContext(), PaymentVerificationWebViewActivity::class.java)
			intent.putExtra(EXTRA_KEY_URL, url)
			intent.putExtra(EXTRA_KEY_COMPLETE_ID, completeId)
			fragment.startActivityForResult(intent, REQUEST_CODE_PAYMENT_VERIFICATION)
		}

		fun startForResult(activity: MoviltikBaseActivity, url: String, completeId: Long)
		{
			val intent = Intent(activity, PaymentVerificationWebViewActivity::class.java)
			intent.putExtra(EXTRA_KEY_URL, url)
			intent.putExtra(EXTRA_KEY_COMPLETE_ID, completeId)
			activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT_VERIFICATION)
		}
	}

	private var completeId: Long? = null

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_payment_verification_web_view)
		findViewById<ImageView>(R.id.img_payment_verification_web_view_close).setOnClickListener { onBackPressed() }

		val url = intent.getStringExtra(EXTRA_KEY_URL)
		// With no URL, the activity finishes at once with RESULT_CODE_NO_URL before any page is
		// loaded.
		if (StringUtils.isEmpty(url))
			finishWithPaymentError(RESULT_CODE_NO_URL)
		else
		{
			// Defaults to -1 when the extra is absent, and is read back only on success.
			completeId = intent.getLongExtra(EXTRA_KEY_COMPLETE_ID, -1)
			initWebViewAndLoadUrl(url!!)
		}
	}

	private fun initWebViewAndLoadUrl(url: String)
	{
		findViewById<WebView>(R.id.wv_payment_verification_web_view).webViewClient = object : WebViewClient()
		{
			override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
			{
				showLoadingDialog()
			}

			override fun onPageFinished(view: WebView?, url: String?)
			{
				dismissLoadingDialog()
			}

			// Both overloads only inspect the URL and still return the default decision, so the
			// WebView may keep loading it while the activity finishes; the deprecated overload
			// serves older platform versions that call only it.
			override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
			{
				request?.let { checkForUrlRedirect(it.url.toString()) }
				return super.shouldOverrideUrlLoading(view, request)
			}

			@Suppress("DEPRECATION")
			override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
			{
				url?.let { checkForUrlRedirect(it) }
				return super.shouldOverrideUrlLoading(view, url)
			}
		}
		findViewById<WebView>(R.id.wv_payment_verification_web_view).settings.javaScriptEnabled = true
		findViewById<WebView>(R.id.wv_payment_verification_web_view).loadUrl(url)
	}

	private fun checkForUrlRedirect(url: String)
	{
		when
		{
			url.contains(PAYLAND_URL_OK) -> finishWithPaymentSuccess()
			url.contains(PAYLAND_URL_KO) -> finishWithPaymentError()
			else -> return
		}
	}

	/**
	 * The close icon also reaches this method; it sets RESULT_CODE_BACK_PRESSED with a
	 * cancellation message before the default back handling finishes the activity.
	 */
	override fun onBackPressed()
	{
		val intent = Intent()
		intent.putExtra(EXTRA_KEY_ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_CANCELADA))
		setResult(RESULT_CODE_BACK_PRESSED, intent)
		super.onBackPressed()
	}

	private fun finishWithPaymentSuccess()
	{
		val intent = Intent()
		// The cast selects the Serializable putExtra overload, so the nullable Long can be stored.
		intent.putExtra(EXTRA_KEY_COMPLETE_ID, completeId as Serializable?)
		setResult(RESULT_CODE_URL_OK, intent)
		finish()
	}

	/**
	 * Defaults to the KO code, while onCreate passes RESULT_CODE_NO_URL instead with the same
	 * message.
	 */
	private fun finishWithPaymentError(resultCode: Int = RESULT_CODE_URL_KO)
	{
		val intent = Intent()
		intent.putExtra(EXTRA_KEY_ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA))
		setResult(resultCode, intent)
		finish()
	}
}
