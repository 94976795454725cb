/*
 * Shows a dialog with the live state of an ongoing underground parking ticket: elapsed time,
 * estimated fee and an optional discount. The caller passes the ticket to the constructor and may
 * call setHasDiscount at any time. Each time the dialog is shown, refreshData puts placeholders in
 * the fields and fetches fresh ticket data by oid. The fee comes from the fetched ticket, but the
 * elapsed time comes from the start time of the ticket given at construction.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundTicketData;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Dialog_ActiveUndergroundParking extends UpdatedBaseDialog {

    /**
     * Ticket supplied by the caller: its oid selects what to fetch, and its start time anchors the
     * elapsed-time display.
     */
    private final UserUndergroundParkingTicket mUndergroundParkingTicket;

    private TextView mTextEstimatedFee;
    private TextView mTextCountdown;

    private View mImgDiscount;
    private View mTvDiscountLabel;
    private TextView mTvDiscountValue;
    private boolean mHasDiscount = false;
    private String mAmount = "";

    public Dialog_ActiveUndergroundParking(Context context, UserUndergroundParkingTicket parkingTicket) {
        super(context);
        mUndergroundParkingTicket = parkingTicket;
    }

    /**
     * Only stores the values, so it can be called before the views exist; they reach the screen on
     * the next successful refresh.
     */
    public void setHasDiscount(boolean hasDiscount, String amountFormatted) {
        mHasDiscount = hasDiscount;
        mAmount = amountFormatted;
    }

    /**
     * All three discount views share one visibility, so a false flag hides the image, label and
     * value together.
     */
    private void updateDiscountViews() {
        mImgDiscount.setVisibility(mHasDiscount ? View.VISIBLE : View.GONE);
        mTvDiscountLabel.setVisibility(mHasDiscount ? View.VISIBLE : View.GONE);
        mTvDiscountValue.setText(mAmount);
        mTvDiscountValue.setVisibility(mHasDiscount ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();

        // Refreshing on show rather than in onCreate means every reopening of the same dialog
        // instance fetches current data.
        setOnShowListener(dialog -> refreshData());
    }

    private void refreshData() {
        mTextCountdown.setText("...");
        mTextEstimatedFee.setText("...");

        new TaskGetUndergroundTicketData(mUndergroundParkingTicket.getOid())
                .onSuccess(results -> {
                    // An empty result counts as an error, and the message's button dismisses both
                    // the message and this dialog.
                    if (results.isEmpty()) {
                        showErrorLoadingDataMessage();
                        return;
                    }

                    UserUndergroundParkingTicket ticketData = results.get(0);

                    // Keeps at most two decimals and drops trailing zeros, then swaps a point for
                    // a comma: 2.456 becomes "2,46" and 3.0 becomes "3".
                    String estimatedFee = new DecimalFormat("##.##")
                            .format(ticketData.getPrice())
                            .replace(".", ",");
                    mTextEstimatedFee.setText(
                            I18nUtils.getTransltedResourceForFormatting(R.string.TR_EUROS_PLACEHOLDER)
                                    .format(estimatedFee));


                    // Split into whole hours plus leftover minutes and seconds: 3,725,000 ms gives
                    // 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, shown as "01:02:05"; hours are
                    // not wrapped at 24.
                    long millis = MoviltikApplication.getServerTimeInMS() - mUndergroundParkingTicket.getStartTime().getTime();
                    mTextCountdown.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(millis),
                            TimeUnit.MILLISECONDS.toMinutes(millis)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                            TimeUnit.MILLISECONDS.toSeconds(millis)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                    ));
                    // Discount views change only here, so they keep their layout state until a
                    // fetch succeeds.
                    updateDiscountViews();
                })
                .onFail(this::showErrorDialog)
                .execute();
    }

    private void showErrorLoadingDataMessage() {
        DialogUtils.showDialog(
                getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO),
                (dialog, which) -> {
                    dialog.dismiss();
                    dismiss();
                }
        );
    }

    private void initComponents() {
        mTextEstimatedFee = (TextView) findViewById(R.id.active_underground_parking_text_estimated_fee);
        mTextCountdown = (TextView) findViewById(R.id.active_underground_parking_text_time_left);

        mImgDiscount = findViewById(R.id.img_dialog_active_underground_parking_discount);
        mTvDiscountLabel = findViewById(R.id.tv_dialog_active_underground_parking_discount_label);
        mTvDiscountValue = (TextView) findViewById(R.id.tv_dialog_active_underground_parking_discount_amount);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_active_underground_parking;
    }
}
