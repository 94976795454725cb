/*
 * Shows a discount voucher's amount and a QR image of its code. It lets the user save the dialog's
 * top content to the image gallery once per code, or hand the voucher on to DialogRequestLickPlate
 * to assign it to a plate. The voucher and code arrive as a Pair through onArgsReceived, which
 * also resets the saved flag. Without storage permission, saving asks the fragment for it instead,
 * so only the fragment constructor supports that path.
 */
package com.zenmeren.moviltik.appSections.discountVouchers.dialogs

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidmads.library.qrgenearator.QRGEncoder

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zenmeren.commons.utils.DimensionUtils
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.custom.views.I18nTextView
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.StaticResources

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DialogSendDiscountVoucherQRCode(context: Context): UpdatedBaseDialog<Pair<ShopDiscountVoucher, String>, Any>(context) {

    /**
     * QR bitmap side: 300 dp converted to pixels for the device density.
     */
    private val QR_IMAGE_SIZE = DimensionUtils.getPixelsFromDPI(context, 300)
    private lateinit var fragment: MoviltikBaseFragment
    private lateinit var discount: ShopDiscountVoucher
    private var code = ""
    /**
     * Set after a successful save and cleared for each new pair, so repeated taps on Download add
     * only one gallery entry per code.
     */
    private var isSaved = false

    /**
     * One plate dialog is created with this dialog and reused every time Send is pressed.
     */
    private var requestLickPlateDialog = DialogRequestLickPlate(context)

    init {
        findViewById<I18nTextView>(R.id.tv_dialog_send_discount_voucher_download_qr).setOnClickListener { saveImageToGallery() }
        findViewById<I18nTextView>(R.id.tv_dialog_send_discount_voucher_send_discount).setOnClickListener{
            // The voucher is handed over before showing, and this dialog closes so only the plate
            // dialog stays on screen.
            requestLickPlateDialog.withArgs(discount).show()
            dismiss()
        }
    }

    /**
     * fragment is only set here. Saving without permission needs it to request access.
     */
    constructor(fragment: MoviltikBaseFragment) : this(fragment.requireContext()){ this.fragment = fragment }

    override fun onArgsReceived(discountAndCode: Pair<ShopDiscountVoucher, String>?) {

        isSaved = false
        // The saved flag is cleared even for a null pair, which just closes the dialog and leaves
        // discount and code as they were.
        if(discountAndCode == null) { dismiss(); return }

        discount = discountAndCode!!.first
        code = discountAndCode.second
        // Show QR
        QRGEncoder(code, "TEXT_TYPE", QR_IMAGE_SIZE).apply {
            // The QR's light colour is set to the grey background before the bitmap is read
            // further down.
            colorWhite = ContextCompat.getColor(context, R.color.grey_F5F5F5)
            findViewById<I18nTextView>(R.id.tv_dialog_send_discount_voucher_amount).text =
                    String.format(I18nUtils.getTranslatedResource(R.string.TR_EUROS_PLACEHOLDER), discount.discountPriceFormatted)
            findViewById<ImageView>(R.id.img_dialog_send_discount_voucher_qr_code).setImageBitmap(this.bitmap)

        }
    }

    fun saveImageToGallery() {
        if(isSaved) return

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The bitmap takes the top content's current laid-out size; a width or height of zero,
            // as before layout, makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(
                findViewById<LinearLayout>(R.id.ll_send_discount_voucher_top_content).width,
                findViewById<LinearLayout>(R.id.ll_send_discount_voucher_top_content).height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            findViewById<LinearLayout>(R.id.ll_send_discount_voucher_top_content).draw(canvas)

            // Title is day, month, year and hour from the device clock in the default locale, then
            // an underscore and the code; the code alone is the description.
            val text = "${SimpleDateFormat("ddMMyyyy_HH", Locale.getDefault()).format(Date())}_$code"
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, text, code)
            Toast.makeText(context, I18nUtils.getTranslatedResource(R.string.TR_GUARDADO_EN_LA_GALERIA_DE_IMAGENES), Toast.LENGTH_LONG).show()
            isSaved = true

        }else{
            // The result goes to the fragment with request code REQ_CODE_WRITE_STORAGE. Nothing is
            // saved until the button is pressed again.
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), StaticResources.REQ_CODE_WRITE_STORAGE)
        }

    }

    /**
     * The same listener goes to both dialogs, so it runs when either closes; after Send it can run
     * once for this dialog and again for the plate dialog.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        requestLickPlateDialog.setOnDismissListener(listener)
    }

    override fun getLayoutResource(): Int = R.layout.dialog_send_discount_voucher_qr_code
}
