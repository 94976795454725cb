/*
 * Shows a confirmation dialog for ending a parking session. It is built from a Pair that holds a
 * ticket primary key and an online flag. onArgsReceived stores that pair. onCreate then binds the
 * views, loads either a regular or an underground ticket from its local table, and fills in the
 * elapsed time. For a regular ticket, show starts a price request whose success writes the price,
 * shows any below-minimum message and arms the accept button to run the unpark task. A successful
 * unpark logs an analytics event and closes the dialog with RESULT_OK and the returned ticket.
 */
package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.PriceResponse;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FormatUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.unpark.TaskRequestUnparkPrice;
import com.zenmeren.moviltik.webservices.newAsTasks.unpark.TaskUnpark;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class Dialog_Unpark extends UpdatedBaseDialog<Pair<Long, Boolean>, UserParkTicket>
{
    private UserParkTicket mContextParkingTicket;
    private UserUndergroundParkingTicket mUserUndergroundParkingTicket;
    /**
     * Decides which table initArgs reads the key from; only the two-argument constructor can set
     * it to true.
     */
    private boolean mIsForUndergroundTicket = false;

    private TextView mTextDeseaDesaparcar;
    private TextView mButtonCancelar;
    private TextView mButtonAccept;
    private TextView mTextPrice;
    private TextView mTextTime;
    /**
     * Set by onArgsReceived and read in initArgs. Its first element is the ticket key and its
     * second the online flag, and the pair may be null.
     */
    private Pair<Long, Boolean> mArgs;

    public Dialog_Unpark(Context context)
    {
        super(context);
    }

    public Dialog_Unpark(Context context, boolean isForUndergroundTicket)
    {
        super(context);
        mIsForUndergroundTicket = isForUndergroundTicket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Views must be bound before initArgs writes text and visibility to them, and before
        // initButtons attaches listeners.
        initComponents();
        initArgs();
        initButtons();
    }

    private void initArgs()
    {
        if (!mIsForUndergroundTicket)
        {
            // A null pair, a null key or no row for that key leaves mContextParkingTicket null,
            // which later skips the elapsed time and the price request.
            Optional.ofNullable(mArgs)
                .map(longBooleanPair -> longBooleanPair.first)
                .map(pk -> UserParkTicketTable.getCurrent()
                    .findOneByPk(pk))
                .map(UserParkTicket.class::cast)
                .ifPresent(this::setContextParkingTicket);

            // A null pair or a null second element falls back to false, so the prompt text and the
            // cancel button stay visible.
            Optional.ofNullable(mArgs)
                .map(longBooleanPair -> longBooleanPair.second)
                .or(() -> Optional.of(false))
                .ifPresent(this::changeUnparkButtonsVisibility);

            Optional.ofNullable(mContextParkingTicket)
                .map(UserParkTicket::getStartTime)
                .map(Date::getTime)
                .map(this::computeTime)
                .ifPresent(mTextTime::setText);
        }
        else
        {
            Optional.ofNullable(mArgs)
                .map(longBooleanPair -> longBooleanPair.first)
                .map(pk -> UserUndergroundParkingTicketTable.getCurrent()
                    .findOneByPk(pk))
                .map(UserUndergroundParkingTicket.class::cast)
                .ifPresent(this::setUserUndergroundTicket);

            // Underground tickets always take the online layout, which hides both the prompt text
            // and the cancel button.
            changeUnparkButtonsVisibility(true);

            // Time and price come straight from the stored ticket here, because this branch never
            // sets mContextParkingTicket and so no price request runs.
            if (mUserUndergroundParkingTicket != null)
            {
                // We set the price for a undergound ticket
                mTextTime.setText(computeTime(mUserUndergroundParkingTicket.getStartTime().getTime()));
                mTextPrice.setText(FormatUtils.formatPrice(mUserUndergroundParkingTicket.getPrice()));
            }
        }
    }

    private void setUserUndergroundTicket(UserUndergroundParkingTicket userUndergroundParkingTicket)
    {
        mUserUndergroundParkingTicket = userUndergroundParkingTicket;
    }

    @Override
    public void show()
    {
        super.show();

        // The ticket is read after super.show(), since it is only set by the regular-ticket branch
        // of initArgs.
        Optional.ofNullable(mContextParkingTicket)
            .ifPresent(ticket -> updateUnparkPrice());
    }

    @Override
    protected void onArgsReceived(Pair<Long, Boolean> args)
    {
        mArgs = args;
    }

    private void changeUnparkButtonsVisibility(Boolean isOnline)
    {
        // Both views follow the same flag: online hides them, offline shows them.
        mTextDeseaDesaparcar.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        mButtonCancelar.setVisibility(!isOnline ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.dialog_fragment_unpark;
    }

    private void setContextParkingTicket(UserParkTicket parkingTicket)
    {
        mContextParkingTicket = parkingTicket;
    }

    private void updateUnparkPrice()
    {
        // The accept button only gets its unpark listener from enableUnparkButton once a price
        // response succeeds. On failure it keeps the listener set in initButtons.
        new TaskRequestUnparkPrice(mContextParkingTicket)
            .onPreExecution(this::setPriceToLoading)
            .onSuccess(this::showMessageIfExists, this::updateTicketData, this::enableUnparkButton)
            .onFail(this::showErrorDialog)
            .execute();
    }

    private void setPriceToLoading()
    {
        Optional.ofNullable(mTextPrice)
            .ifPresent(view -> view.setText("..."));
    }

    private void enableUnparkButton(PriceResponse priceResponse)
    {
        // Replaces the listener from initButtons, so once a price is known a tap always tries to
        // unpark.
        mButtonAccept.setOnClickListener(v -> tryToUnpark());
    }

    private void updateTicketData(PriceResponse priceResponse)
    {
        // The computed price arrives as a Double and is narrowed to float for FormatUtils. A null
        // response or price leaves the "..." text in place.
        Optional.ofNullable(priceResponse)
            .map(PriceResponse::getComputedPrice)
            .map(Double::floatValue)
            .map(FormatUtils::formatPrice)
            .ifPresent(mTextPrice::setText);
    }

    private void showMessageIfExists(PriceResponse priceResponse)
    {
        // A dialog opens only for a non-empty below-minimum message.
        Optional.ofNullable(priceResponse)
            .map(PriceResponse::getBelowMinimumMessage)
            .filter(message -> !StringUtils.isEmpty(message))
            .ifPresent(message -> showDialog(message));
    }

    public void showErrorDialog(Exception e)
    {
        DialogUtils.showDialog(getContext(), e.getMessage());
    }

    private void initButtons()
    {
        mButtonCancelar.setOnClickListener(v -> dismissWithCode(Activity.RESULT_CANCELED));
        // Until a price arrives, accepting only closes the dialog as cancelled when the ticket's
        // end time has already passed. Otherwise, or with no ticket, the tap does nothing.
        mButtonAccept.setOnClickListener(view -> {
            Optional.ofNullable(mContextParkingTicket)
                .map(UserParkTicket::getEndTime)
                .map(Date::getTime)
                .map(this::isEndDateExpiredForCurrentTicket)
                .ifPresent(isEndDateExpired -> {
                    if (isEndDateExpired)
                    {
                        dismissWithCode(Activity.RESULT_CANCELED);
                    }
                });
        });
    }

    private boolean isEndDateExpiredForCurrentTicket(Long endTime)
    {
        // Compares against the server time kept by the application rather than the device clock.
        return endTime < MoviltikApplication.getServerTimeInMS();
    }

    private void tryToUnpark()
    {
        // The loading dialog shown before the request is removed in the post-execution step.
        // Errors are shown through showErrorDialog.
        new TaskUnpark(mContextParkingTicket)
            .onPreExecution(this::showLoadingDialog)
            .onSuccess(this::trackAnalyticsUnparkEvent, this::dismissDialogWithResult)
            .onFail(this::showErrorDialog)
            .onPostExecution(this::dismissLoadingDialog)
            .execute();
    }

    private void trackAnalyticsUnparkEvent(Pair<UserParkTicket, Long> pair)
    {
        String spentMinutesStr = Optional.ofNullable(pair.first)
            .map(UserParkTicket::getMinutes)
            .map(minutes -> String.valueOf(minutes))
            .orElse(null);
        Long accountedAmount = Optional.ofNullable(pair.second)
            .orElse(null);

        // The event is sent only when both the ticket minutes and the accounted amount are
        // present. pair.first is therefore non-null when getMinutes is called again.
        if (Optional.ofNullable(spentMinutesStr).isPresent() &&
            Optional.ofNullable(accountedAmount).isPresent())
        {
            TrackerManager.getInstance().trackEventWithValue("UPDATE_PARK",
                "UPDATE_PARK_UNPARK", pair.first.getMinutes().toString(), pair.second);
        }
    }

    private void dismissDialogWithResult(Pair<UserParkTicket, Long> pair)
    {
        // If the result carries no ticket, the dialog stays open.
        Optional.ofNullable(pair.first)
            .ifPresent(ticket -> dismissWithCode(Activity.RESULT_OK, ticket));
    }

    private void initComponents()
    {
        mTextDeseaDesaparcar = (TextView) findViewById(R.id.dialog_unpark_text_desea_desaparcar);
        mButtonCancelar = (TextView) findViewById(R.id.dialog_unpark_button_cancelar);
        mButtonAccept = (TextView) findViewById(R.id.dialog_unpark_button_aceptar);
        mTextPrice = (TextView) findViewById(R.id.dialog_unpark_text_price);
        mTextTime = (TextView) findViewById(R.id.dialog_unpark_text_time);
    }

    private String computeTime(long startTimeInterval)
    {
        // Elapsed time is measured against server time, so it matches the clock used for the
        // expiry check.
        long timeDiffMillis = MoviltikApplication.getServerTimeInMS() - startTimeInterval;
        // Under one hour the pattern prints the minutes with " min". From one hour up, the hours
        // are prepended separately and the minutes use " m".
        SimpleDateFormat timeFormat = timeDiffMillis < TimeUnit.HOURS.toMillis(1) ? new SimpleDateFormat("m' min'", Locale.getDefault()) : new SimpleDateFormat("m' m'", Locale.getDefault());
        // The value is a duration, so it must not be shifted by the local time zone
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Example: 5,400,000 ms gives toHours 1 and a minute field of 30, so the result is "1 h 30
        // m". 2,700,000 ms is under an hour and gives "45 min".
        return (timeDiffMillis < TimeUnit.HOURS.toMillis(1) ? "" : TimeUnit.MILLISECONDS.toHours(timeDiffMillis) + " h ") + timeFormat.format(timeDiffMillis);
    }

}
