/*
 * Scans QR codes with a ZBar camera view and acts on them in one of three modes read from the
 * launching intent. The modes are: check a discount code against a parking ticket's price table,
 * add a discount voucher, or create an underground parking ticket from a scanned URL and open the
 * unpark dialog for it. The static launchers put the mode, and in one case the ticket, into the
 * intent. onCreate binds the views, reads the mode and arms the scanner, and the camera runs only
 * between onResume and onPause. A successful code lookup hands the code back to the caller and
 * finishes the activity.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_Unpark;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskReceiveDiscountCode;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskRequestParkPriceTable;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskCreateUndergroundParkTicketFromQR;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import java9.util.Optional;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ActivityDiscountQR extends MoviltikBaseActivity {

    /**
     * Scan modes, whose allowed values are listed by ScanModeFor; initArgs falls back to
     * SCAN_MODE_TICKET_DISCOUNT when the mode extra is missing.
     */
    public static final int SCAN_MODE_TICKET_DISCOUNT             = 1;
    public static final int SCAN_MODE_ADD_DISCOUNT_VOUCHER        = 2;
    public static final int SCAN_MODE_PARKING_MANUAL_PAYMENT      = 3;
    /**
     * Extra key under which the scanned code comes back in the RESULT_OK intent.
     */
    public static final String RESULT_CODE                        = "RESULT_CODE";
    public static final String ARGS_TICKET                        = "ARGS_TICKET";
    public static final String EXTRA_KEY_MODE                     = "com.zenmeren.movilitk.ActivityDiscountQR.mode";
    /**
     * Ticket priced against the scanned discount code; it is set only in ticket-discount mode and
     * stays null when the ticket extra is absent.
     */
    private UserParkTicket mTicket;
    private int mScanModeFor;

    private ZBarScannerView mSurfaceScanner;
    private ZBarScannerView.ResultHandler mSurfaceScannerResultHandler;
    private TextView mButtonScanQR, mTextApplyingDiscount;
    private View mTvCancelScan;
    private View mTvTitle;
    private ProgressBar mProgressBarScanning;

    /**
     * Launches in ticket-discount mode; the ticket travels as a parcelable extra and is read back
     * in initArgs.
     */
    public static void startForResult(Fragment fragment, UserParkTicket ticket){
        Intent intent = new Intent(fragment.getContext(), ActivityDiscountQR.class);
        intent.putExtra(EXTRA_KEY_MODE, SCAN_MODE_TICKET_DISCOUNT);
        intent.putExtra(ARGS_TICKET, ticket);
        // Both startForResult overloads use request code REQ_CODE_SCAN_QR, so the caller cannot
        // tell them apart by request code.
        fragment.startActivityForResult(intent, StaticResources.REQ_CODE_SCAN_QR);
    }

    public static void startForResult(Fragment fragment, int mode){
        Intent intent = new Intent(fragment.getContext(), ActivityDiscountQR.class);
        intent.putExtra(EXTRA_KEY_MODE, mode);
        fragment.startActivityForResult(intent, StaticResources.REQ_CODE_SCAN_QR);
    }

    /**
     * Started without a request code, so a code set by returnScannedCode reaches no waiting
     * caller.
     */
    public static void start(Context context, int mode){
        Intent intent = new Intent(context, ActivityDiscountQR.class);
        intent.putExtra(EXTRA_KEY_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_qr);
        // Views must be bound before initArgs, which changes them per mode, and before
        // initQRReader, which configures the scanner view.
        initComponents();
        initArgs();
        initQRReader();
    }

    private void initArgs() {
        mScanModeFor = getIntent().getIntExtra(EXTRA_KEY_MODE, SCAN_MODE_TICKET_DISCOUNT);
        switch (mScanModeFor){
            case SCAN_MODE_TICKET_DISCOUNT:
                // Ticket mode cannot price anything without a ticket, so a missing extra shows a
                // dialog whose dismissal finishes the activity.
                Optional.ofNullable(getIntent().getParcelableExtra(ARGS_TICKET))
                        .map(obj -> (UserParkTicket) obj)
                        .ifPresentOrElse(this::setParkTicket, this::showTicketInvalidDialog);
                break;
            case SCAN_MODE_ADD_DISCOUNT_VOUCHER:
                mTextApplyingDiscount.setText(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_VALE));
                enableScanQrAndCancelButtons();
                break;
            case SCAN_MODE_PARKING_MANUAL_PAYMENT:
                mTvTitle.setVisibility(View.VISIBLE);
                enableScanQrAndCancelButtons();
                break;
        }
    }

    /**
     * Switches to a square viewfinder, a green scan button and a visible cancel link that finishes
     * the activity; ticket-discount mode keeps the layout's defaults instead.
     */
    private void enableScanQrAndCancelButtons() {
        mSurfaceScanner.setSquareViewFinder(true);
        mButtonScanQR.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_green_filled));
        mButtonScanQR.setText(I18nUtils.getTranslatedResource(R.string.TR_ESCANEAR_QR).toUpperCase());
        mTvCancelScan.setOnClickListener(v -> ActivityDiscountQR.this.finish());
        mTvCancelScan.setVisibility(View.VISIBLE);
    }

    private void showTicketInvalidDialog() {
        DialogUtils.showDialog(this, dialog -> finish(), I18nUtils.getTranslatedResource(R.string.TR_LOS_DATOS_DEL_TICKET_NO_SON_VALIDOS));
    }

    private void setParkTicket(UserParkTicket ticket) {
        mTicket = ticket;
    }


    /**
     * Flips each view between GONE and VISIBLE on its own, so one call on detection and a second
     * in a failure callback put both back where they started.
     */
    private void toggleButtonAndProgressbarVisibility() {
        mButtonScanQR.setVisibility(mButtonScanQR.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        mProgressBarScanning.setVisibility(mProgressBarScanning.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera is opened here and released in onPause, so it is held only while the activity is
        // in the foreground.
        mSurfaceScanner.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSurfaceScanner.stopCamera();
    }

    private void initQRReader() {
        // Every decoded code is routed through onQRDetected, and the same handler object is reused
        // later to resume the preview.
        mSurfaceScannerResultHandler = result -> onQRDetected(result);
        mSurfaceScanner.setResultHandler(mSurfaceScannerResultHandler);
        // Only QR codes are decoded; other barcode formats are ignored.
        mSurfaceScanner.setFormats(Collections.singletonList(BarcodeFormat.QRCODE));
        mSurfaceScanner.setAutoFocus(true);
    }

    private void onQRDetected(Result result) {
        // Dispatches the decoded text by mode; in each mode the toggle at the end runs once, and
        // each failure callback toggles again to undo it.
        switch (mScanModeFor){
            case SCAN_MODE_TICKET_DISCOUNT:
                validateCode(result.getContents());
                break;
            case SCAN_MODE_ADD_DISCOUNT_VOUCHER:
                validateDiscountVoucherAndAdd(result.getContents());
                break;
            case SCAN_MODE_PARKING_MANUAL_PAYMENT:
                String url = result.getContents();
                // Scanned text is passed on as a URL; on success the ticket is saved and the
                // unpark dialog opens for its oid with false, and on failure the error is shown
                // and the camera is started again.
                new TaskCreateUndergroundParkTicketFromQR(url).onSuccess(ticket -> ticket.save(), ticket ->
                        new Dialog_Unpark(getContext(), true).withArgs(Pair.create(ticket.getOid(), false)).show())
                        .onFail(exception -> {
                            showSimpleErrorMessage(exception);
                            mSurfaceScanner.startCamera();
                            toggleButtonAndProgressbarVisibility();
                        }).execute();
                break;
        }
        // Swaps the scan button for the progress bar while the request runs.
        toggleButtonAndProgressbarVisibility();
    }

    private void validateDiscountVoucherAndAdd(String discountCode) {
        mTextApplyingDiscount.setVisibility(View.VISIBLE);
        // On success the value from the task's callback is returned; on failure the error is
        // shown, scanning is re-armed with the same handler, and the button and progress bar are
        // restored, while the applying text is hidden once the request ends either way.
        new TaskReceiveDiscountCode(discountCode).onSuccess(code -> {
            Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_VALE_DESCUENTO_ANYADIDO), Toast.LENGTH_LONG).show();
            returnScannedCode(code);
        }).onFail(this::showSimpleErrorMessage, e -> mSurfaceScanner.resumeCameraPreview(mSurfaceScannerResultHandler), e -> toggleButtonAndProgressbarVisibility())
                .onPostExecution(() -> mTextApplyingDiscount.setVisibility(View.GONE)).execute();
    }


    private void validateCode(String discountCode) {
        // Ticket is priced as if it started now by server time, with the scanned code attached to
        // it and also sent as a one-element list.
        mTicket.setStartTime(new Date(MoviltikApplication.getServerTimeInMS()));
        mTicket.setDiscountCode(discountCode);
        ArrayList<String> codesList = new ArrayList<>();
        codesList.add(discountCode);
        // Only success matters here: the returned price table is ignored and the scanned text
        // itself is handed back.
        new TaskRequestParkPriceTable(mTicket, codesList).onSuccess(pair -> returnScannedCode(discountCode)).onPreExecution(() -> mTextApplyingDiscount.setVisibility(View.VISIBLE))
                .onFail(this::showSimpleErrorMessage,
                        b -> mSurfaceScanner.resumeCameraPreview(mSurfaceScannerResultHandler),
                        b -> toggleButtonAndProgressbarVisibility())
                .onPostExecution(() -> mTextApplyingDiscount.setVisibility(View.GONE)).execute();
    }


    private void returnScannedCode(String discountCode) {
        // Caller reads the code under RESULT_CODE, and finishing right after setResult delivers
        // it.
        setResult(RESULT_OK, new Intent().putExtra(RESULT_CODE, discountCode));
        finish();
    }




    /**
     * Lint-only limit to the three mode constants; source retention keeps it out of the class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SCAN_MODE_TICKET_DISCOUNT, SCAN_MODE_ADD_DISCOUNT_VOUCHER, SCAN_MODE_PARKING_MANUAL_PAYMENT})
    @interface ScanModeFor {}

    /**
     * Binds every view the other methods touch, so it must run first, as onCreate does.
     */
    private void initComponents() {
        mTvTitle = findViewById(R.id.tv_discount_qr_title);
        mTextApplyingDiscount = findViewById(R.id.discount_text_aplicando_descuento);
        mProgressBarScanning = findViewById(R.id.discount_progressbar);
        mSurfaceScanner = findViewById(R.id.discount_zbarscanner);
        mButtonScanQR = findViewById(R.id.discount_button_scan_qr);
        mTvCancelScan = findViewById(R.id.tv_discount_qr_cancel);
    }
}
