/*
 * Builds a toolbar that has a centred title and a round QR button on the right, and takes them
 * down again. format adds both views and sets the toolbar background. Tapping the QR button first
 * shows the scan instructions once. After that, it asks for camera permission through the fragment
 * if the permission is missing, or else opens the discount QR scanner in manual parking payment
 * mode. deFormat removes every child view except ImageButtons.
 */
package com.zenmeren.moviltik.custom.toolbars

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zenmeren.moviltik.MoviltikApplicationCache
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.ActivityDiscountQR
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions.DialogManualPaymentQrScanInstructions
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment
import com.zenmeren.moviltik.utils.FontUtils
import com.zenmeren.moviltik.utils.MetricUtils
import com.zenmeren.moviltik.utils.StaticResources

class ToolbarQRScan: ToolbarOptions {
    private val title: String
    /**
     * Only the two-argument constructor sets this field. The instructions and permission branches
     * of onButtonPress read it, so it must be assigned before the button is tapped in those cases.
     */
    lateinit var fragment: Fragment

    constructor(title: String) {
        this.title = title
    }

    constructor(title: String, fragment: MoviltikBaseFragment) {
        this.title = title
        this.fragment = fragment
    }

    override fun isAbove(): Boolean {
        return true
    }

    override fun format(context: Context, toolbar: Toolbar, toolbarBackground: ImageView) {
        toolbar.addView(createTitleTextView(context))
        toolbar.addView(createQrImageView(context))
        toolbarBackground.setImageResource(R.drawable.bg_toolbar)
    }

    private fun createTitleTextView(context: Context): View {
        val textView = TextView(context)
        textView.layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        }
        textView.gravity = Gravity.CENTER
        textView.typeface = FontUtils.getInstance().gothamRoundedMediumTypeface
        textView.text = title
        textView.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color))
        // getDimension already returns pixels, so using the pixel unit keeps the size from being
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.textsize_37px))
        return textView
    }

    private fun createQrImageView(context: Context): View {
        val imageView = ImageView(context)
        imageView.layoutParams = Toolbar.LayoutParams(ToolbarOptions.TOOLBAR_IMG_SIZE, ToolbarOptions.TOOLBAR_IMG_SIZE).also {
            it.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            // The 35dp margin is converted to pixels here, while the padding below is given in raw
            // pixels.
            it.rightMargin = MetricUtils.dpToPixel(35)
        }
        imageView.setPadding(15, 15, 15, 15)
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_qr_code_discount))
        imageView.setBackgroundResource(R.drawable.bg_button_circle_app_secondary)
        imageView.setOnClickListener { onButtonPress(context) }
        return imageView
    }

    private fun onButtonPress(context: Context) {
        // The instructions check comes first, so the first qualifying tap only shows the dialog
        // and clears the flag, even when camera permission is already granted. The next tap goes
        // on to the permission check.
        if (MoviltikApplicationCache.getInstance().shouldShowBonosNewSectionDialog()) {
            DialogManualPaymentQrScanInstructions(fragment).show(fragment.childFragmentManager, "DIALOG_QR_SCAN_INSTRUCTIONS")
            MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(false)
        } else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the fragment, so the grant arrives in that fragment with
            // request code REQ_CODE_CAMERA_PERMISSION; the scanner is not opened here.
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), StaticResources.REQ_CODE_CAMERA_PERMISSION)
        } else {
            ActivityDiscountQR.start(context, ActivityDiscountQR.SCAN_MODE_PARKING_MANUAL_PAYMENT)
        }
    }

    override fun deFormat(toolbar: Toolbar?) {
        // A null toolbar is left alone.
        if (toolbar == null) {
            return
        }
        // The index moves forward only when a view is kept, because removeView shifts later
        // children down. For example, with children [A, ImageButton, B]: at i=0, A is removed; at
        // i=0, the ImageButton is kept and i becomes 1; at i=1, B is removed. The toolbar ends
        // with [ImageButton].
        var i = 0
        while (i < toolbar.childCount) {
            val view: View = toolbar.getChildAt(i)
            if (view !is ImageButton) {
                toolbar.removeView(view)
            } else {
                i++
            }
        }
    }
}
