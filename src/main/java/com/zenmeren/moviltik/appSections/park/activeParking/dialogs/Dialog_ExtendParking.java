/*
 * Lets the user choose how long to extend an active parking ticket and pay for that extension. On
 * resume it loads the ticket whose oid is in the arguments, fetches a price table of steps for it,
 * and stretches the usable part of a seek bar over the table's minute range. Dragging snaps the
 * thumb to the nearest step. Releasing it shows that step's price, end time and fees from the
 * cached table, and only then enables the confirm button. Confirming may first pass a PIN check,
 * then sends an extension request built from the ticket, the chosen minutes and the price; on
 * success the new ticket goes to the listener and the dialog closes. The fields mTable, mMinutes
 * and mPrice are written by the seek bar and price callbacks and read when the request is built.
 */
package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinAuth;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskExtendPark;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskRequestParkExtendTable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import java9.util.Optional;

/**
 * Meant to be built through newInstance so both the ticket id argument and the listener are set;
 * onExtendSuccess calls the listener directly.
 */
public class Dialog_ExtendParking extends DialogFragment {

    /**
     * Read with getLong in onResume and looked up in the oid column of UserParkTicketTable.
     */
    public static final String ARGS_KEY_TICKET_ID = "args_key_park_ticket_id"; //ID de UserParkTicket

    TextView mSeekBarTooltip;

    SeekBar mSeekBar;

    private View mParent;

    private IOnExtendListener mOnExtendListener;
    private View mScrollLimit;
    /**
     * Minutes of the first and last step of the price table, the range that seek bar progress
     * 50..950 is stretched over.
     */
    int mMaxMinutes;
    int mMinMinutes;

    private TextView mTextOriginalPrice;
    private TextView mTextPriceAsterisk;
    private TextView mTextAdministrationFees;

    private TextView mTextPrice;
    private TextView mTextMinMinutes;
    private TextView mTextMaxMinutes;
    private TextView mButtonConfirm;
    private TextView mTextEndDate;
    /**
     * Set true only by setPrice and false while the thumb is being dragged, so taps on confirm in
     * between do nothing.
     */
    private boolean mButtonExtendIsEnabled;

    private Date mEndDate;
    /**
     * Full price of the chosen step, never the reduced one; generateParkTicket copies it into the
     * request.
     */
    private double mPrice;
    /**
     * Starts at the table's maximum and is recomputed only when the user releases the thumb.
     */
    private int mMinutes;
    /**
     * Null until the first extend attempt; empty if no activity was attached at that moment.
     */
    private Optional<ProgressDialog> mOptProgressDialog;

    private Timer mTimer;

    private UserParkTicket mCurrentTicket;
    /**
     * Replaced by every price request; all minute, label and price lookups read from it.
     */
    ParkPriceTable mTable;

    public Dialog_ExtendParking() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.dialog_fragment_extend_park, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is requested before the dialog's content view is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Must run first, since the later init steps use the views it finds.
        initComponents();
        initFonts();
        initTranslations();
        initButtons();
        initDiscount();
        return mParent;
    }

    private void initDiscount() {
        // Strike-through is cleared in onStartTrackingTouch and restored in setPrice.
        mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTimer != null) {
            // Stops the periodic price refresh; the next onResume starts a new one once its table
            // request answers.
            mTimer.cancel();
        }
    }

    private void initTranslations() {
        String amp = I18nUtils.getTranslatedResource(R.string.TR_AMPLIAR_PLAZO);
        // The translated text is uppercased and then used as a key for a second translation
        // lookup.
        String ampliar = I18nUtils.getTranslatedResource(amp.toUpperCase());
        mButtonConfirm.setText(ampliar);
    }

    private void initButtons() {
        mButtonConfirm.setOnClickListener(v -> {
            if (mButtonExtendIsEnabled) {
                requestExtend();
            }
        });

    }

    private void requestExtend() {
        // A stored literal "null" string counts as having no PIN, so the request goes out without
        // authentication.
        if (LoginUtils.getPin() == null || LoginUtils.getPin().equals("null")) {
            sendExtendRequest();
        } else {
            // sendExtendRequest runs only if the PIN dialog reports RESULT_OK.
            new DialogFragmentPinAuth(getActivity())
                    .onResult(Activity.RESULT_OK, this::sendExtendRequest)
                    .show();
        }
    }

    private void onExtendSuccess(UserParkTicket ticket) {
        mOnExtendListener.ticketExtended(ticket);
        mOptProgressDialog.ifPresent(ProgressDialog::dismiss);
        dismiss();
    }

    public void showSimpleErrorDialog(Exception e) {
        // Only the exception's message is shown.
        DialogUtils.showDialog(getActivity(), e.getMessage());
    }

    private void initFonts() {
        Typeface tf = FontUtils.getInstance().getMontserratRegularTypeface();

        mSeekBarTooltip.setTypeface(tf);
        mButtonConfirm.setTypeface(tf);
        mTextEndDate.setTypeface(tf);

        tf = FontUtils.getInstance().getMontserratLightTypeface();

        mTextMinMinutes.setTypeface(tf);
        mTextMaxMinutes.setTypeface(tf);

        tf = FontUtils.getInstance().getMontserratBoldTypeface();

        mTextPrice.setTypeface(tf);

    }


    private void initSeekBar() {
        // The usable range is 50..950, a span of 900, which the formulas below write as 1000 -
        // 100.
        mSeekBar.setMax(1000);
        mSeekBar.setProgress(950);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {

                if (!fromUser)
                    return;

                // Holds the thumb inside the 50..950 margins.
                if (i < 50) {
                    i = 50;
                    seekBar.setProgress(50);
                }
                if (i > 950) {
                    i = 950;
                    seekBar.setProgress(950);
                }

                // Example with min 30 and max 120: progress 500 gives (450 / 900) * 90 + 30 = 75
                // minutes.
                int minutes = (int) (((i - 50) / ((float) (1000 - 100))) * (mMaxMinutes - mMinMinutes)) + mMinMinutes;

                // Snap the thumb to the closest available price step
                int newProgress = (int) Math.ceil(((mTable.getWithMinutesClosest(minutes).getMinutes() - mMinMinutes) / ((float) (mMaxMinutes - mMinMinutes))) * (1000 - 100) + 50);
                // If the closest step is 60 minutes, then ceil((60 - 30) / 90 * 900 + 50) = 350.
                seekBar.setProgress(newProgress);

                int pixelMinLeft = seekBar.getLeft() + seekBar.getPaddingLeft();
                int pixelMaxLeft = seekBar.getRight() - seekBar.getPaddingRight();
                // Pixel offset inside the padded track: with an 800 px track and progress 350 this
                // is 280 px.
                int newPixelPos = (pixelMaxLeft - pixelMinLeft) * seekBar.getProgress() / seekBar.getMax();
                //MIN DIFF: PROGRESS OF 0 ----> LEFT: 0
                //MAX DIFF: PROGRESS OF MAX ---> LEFT: PLACES
                newPixelPos += seekBar.getLeft();

                // Centres the tooltip on that position, shifted a fixed 57 dp.
                mSeekBarTooltip.setX((newPixelPos - mSeekBarTooltip.getWidth() / 2) + MetricUtils.dpToPixel(57));
                mSeekBarTooltip.setText(mTable.getWithMinutesClosest(minutes).getBulletLabel());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Placeholders stay until release, when setPrice fills in the values of the chosen
                // step.
                mTextPrice.setText("...");
                mTextEndDate.setText("...");

                mTextOriginalPrice.setPaintFlags(0);
                mTextOriginalPrice.setText("...");

                mButtonExtendIsEnabled = false;

                mTextPriceAsterisk.setVisibility(View.INVISIBLE);
                mTextAdministrationFees.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same mapping as above, applied to the snapped progress; setPrice then reads the
                // cached table without a network request.
                mMinutes = (int) ((((seekBar.getProgress() - 50) / ((float) (1000 - 100))) * (mMaxMinutes - mMinMinutes))) + mMinMinutes;
                setPrice(mTable);
            }
        });
    }

    private void initComponents() {
        mTextAdministrationFees = mParent.findViewById(R.id.extend_text_administration_fees);
        mTextPriceAsterisk = mParent.findViewById(R.id.extend_text_price_asterisk);
        mTextOriginalPrice = mParent.findViewById(R.id.extend_text_original_price);
        mSeekBarTooltip = mParent.findViewById(R.id.extend_text_seekbar_tooltip);
        mTextMinMinutes = mParent.findViewById(R.id.extend_text_minimal_minutes);
        mTextMaxMinutes = mParent.findViewById(R.id.extend_text_maximum_minutes);
        mButtonConfirm = mParent.findViewById(R.id.extend_button_confirmar_pago);
        mTextEndDate = mParent.findViewById(R.id.extend_text_end_date);
        mTextPrice = mParent.findViewById(R.id.extend_text_price);
        mSeekBar = mParent.findViewById(R.id.extend_seekbar);
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackerManager.getInstance().trackEvent("UPDATE_PARK", "UPDATE_PARK_EXTEND", "");

        Bundle args = getArguments();

        UserParkTicket ticket = UserParkTicketTable.getCurrent().findOneWithColumn(UserParkTicketTable.getCurrent().columnOid, args.getLong(ARGS_KEY_TICKET_ID));

        mCurrentTicket = ticket;

        if (ticket == null) {
            // Its single button closes both the alert and this dialog.
            DialogUtils.showDialogWithListenerSingleButton(
                    getActivity(),
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                    I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET),
                    (dialog, which) -> {
                        dialog.dismiss();
                        Dialog_ExtendParking.this.dismiss();
                    }
            );
            return;
        }

        new TaskRequestParkExtendTable(ticket.getOid()).onSuccess(table -> {
            mTable = table;

            // An empty table means the ticket cannot be extended further.
            if (mTable.isEmpty()) {
                dismiss();
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_TICKET_MAXIMO_TIEMPO_PERMITIDO));
                return;
            }

            // Attached only now because the listener reads mTable and the min/max minutes.
            initSeekBar();

            // This is not a user change, so the listener returns early.
            mSeekBar.setProgress(950);

            mMinMinutes = mTable.getFirst().getMinutes();
            mMaxMinutes = mTable.getLast().getMinutes();

            mTextMinMinutes.setText(mTable.getFirst().getLabel());
            mTextMaxMinutes.setText(mTable.getLast().getLabel());

            // Default selection is the longest step, matching the thumb at 950.
            mMinutes = mMaxMinutes;

            // Positions read from the views are zero until layout, so the tooltip is placed after
            // the first layout pass, and the listener then removes itself.
            mSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // With more than one step, 950 maps to max minutes, and the closest step there
                    // snaps back to 950.
                    float progress = mTable.size() > 1 ? 950 : 0;
                    int minutes = (int) (((progress - 50) / ((float) (1000 - 100))) * (mMaxMinutes - mMinMinutes)) + mMinMinutes;
                    int newProgress = (int) Math.ceil(((mTable.getWithMinutesClosest(minutes).getMinutes() - mMinMinutes) / ((float) (mMaxMinutes - mMinMinutes))) * (progress - 50) + 50);
                    mSeekBar.setProgress(newProgress);

                    int pixelMinLeft = mSeekBar.getLeft() + mSeekBar.getPaddingLeft();
                    int pixelMaxLeft = mSeekBar.getRight() - mSeekBar.getPaddingRight();
                    // Uses the unsnapped progress value, not the snapped one, for the tooltip
                    // position.
                    int newPixelPos = (pixelMaxLeft - pixelMinLeft) * (int) progress / mSeekBar.getMax();
                    //MIN DIFF: PROGRESS OF 0 ----> LEFT: 0
                    //MAX DIFF: PROGRESS OF MAX ---> LEFT: PLACES
                    newPixelPos +=  mSeekBar.getLeft();

                    mSeekBarTooltip.setX(newPixelPos - mSeekBarTooltip.getWidth() / 2 + MetricUtils.dpToPixel(57));

                    mSeekBarTooltip.setText(mTable.getWithMinutesClosest(minutes).getBulletLabel());
                    mSeekBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

            // Prices are fetched once now and then refreshed every 60 seconds until onPause
            // cancels the timer. A dialog paused before this answer starts none.
            if (isResumed()) initTimer();
            // The first price is fetched now; the timer's first run is 60 seconds later.
            requestPrice();
        }).onFail(this::showSimpleErrorDialog).execute();

    }

    private void initTimer() {
        // Cancelling any previous timer keeps a single refresh loop running.
        if (mTimer != null)
            mTimer.cancel();

        mTimer = new Timer();
        // TimerTask runs on the Timer's own thread, not the main thread.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                requestPrice();
            }
        }, 60000, 60000);
    }

    private void requestPrice() {
        // Only the oid of this ticket is passed to the table request.
        UserParkTicket ticket = generateParkTicket();
        new TaskRequestParkExtendTable(ticket.getOid())
                .onSuccess(
                        table -> mTable = table,
                        Dialog_ExtendParking.this::setPrice,
                        table -> mSeekBarTooltip.setVisibility(View.VISIBLE)
                )
                .onFail(
                        Dialog_ExtendParking.this::showSimpleErrorDialog
                )
                .execute();
    }


    private void setPrice(ParkPriceTable table) {

        // Labels are reset because a refreshed table may have different end steps.
        mTextMinMinutes.setText(table.getFirst().getLabel());
        mTextMaxMinutes.setText(table.getLast().getLabel());

        ParkPriceTable.PriceStep step = table.getWithMinutesClosest(mMinutes);

        // A reduced price of -1 marks a step without a discount.
        boolean hasDiscount = step.getReducedPrice() != -1;

        mSeekBarTooltip.setText(step.getBulletLabel());

        mEndDate = step.getEndDate();

        SimpleDateFormat endDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        String endDate = endDateFormat.format(mEndDate);

        SimpleDateFormat endTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        String endHour = endTimeFormat.format(mEndDate);

        mTextEndDate.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_HORA_DE_FIN_PLACEHOLDER), endDate, endHour));

        DecimalFormat priceFormat = new DecimalFormat("0.00");
        // Example: price 2.5 and reduced price 2.0 show "2.00 €", while "2.50 €" is struck through
        // beside it; the separator follows the default locale.
        String price = priceFormat.format(Math.abs(hasDiscount ? step.getReducedPrice() : step.getPrice()));

        mTextPrice.setText(price + " €");

        //DISCOUNT
        mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextOriginalPrice.setText(priceFormat.format(Math.abs(step.getPrice())) + " €");
        // Hidden both without a discount and when the reduced price equals the full one.
        mTextOriginalPrice.setVisibility(hasDiscount && step.getReducedPrice() != step.getPrice() ? View.VISIBLE : View.GONE);

        mPrice = step.getPrice();

        // From here on, confirm sends a request.
        mButtonExtendIsEnabled = true;

        // The asterisk and the fees line appear only when the step carries a commission.
        mTextPriceAsterisk.setVisibility(step.getCommission() > 0.0 ? View.VISIBLE : View.INVISIBLE);
        mTextAdministrationFees.setVisibility(step.getCommission() > 0.0 ? View.VISIBLE : View.INVISIBLE);

        mTextAdministrationFees.setText(com.zenmeren.moviltik.utils.I18nUtils.getTransltedResourceForFormatting(R.string.TR_GASTOS_DE_GESTION_INCLUIDOS_PLACEHOLDER).format(step.getCommission()));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing a fragment that is already added, which would otherwise throw when it is
        // added again.
        if (this.isAdded())
            return;

        super.show(manager, tag);
    }

    private UserParkTicket generateParkTicket() {

        // Oid, start time and zone come from the loaded ticket, minutes and price from the current
        // selection, and the vehicle from the logged-in user.
        UserParkTicket ticket = new UserParkTicket();

        ticket.setOid(mCurrentTicket.getOid());
        ticket.setMinutes(mMinutes);
        ticket.setStartTime(mCurrentTicket.getStartTime());
        ticket.setPrice((float) mPrice);
        ticket.setZoneId(mCurrentTicket.getZoneId());
        ticket.setUserVehicleId(LoginUtils.getCurrentUserVehicleId());


        return ticket;

    }


    /**
     * Example: 65 gives "1:05".
     */
    private String minutesToFormatedHoursCompact(int minutes) {
        int hours = minutes / 60;
        int mins = minutes % 60;

        return hours + ":" + (mins < 10 ? "0" + mins : mins);
    }

    /**
     * Example: 45 gives "45 min", and 75 gives "01:15 h".
     */
    private String minutesToFormatedHours(Integer minutes) {
        int hours = minutes / 60;
        int mins = minutes % 60;
        if (hours == 0) {
            return mins + " min";
        } else {
            DecimalFormat df = new DecimalFormat("00");
            return String.format(Locale.getDefault(), "%s:%s h", df.format(hours), df.format(mins));
        }
    }

    /**
     * Uses the same progress-to-minutes mapping as the seek bar, then the compact format.
     */
    private String computeTime(int progress) {
        return minutesToFormatedHoursCompact((int) ((((progress - 50) / ((float) (1000 - 100))) * (mMaxMinutes - mMinMinutes))) + mMinMinutes);

    }

    public static Dialog_ExtendParking newInstance(Bundle arguments, IOnExtendListener listener) {
        Dialog_ExtendParking dialogFragment = new Dialog_ExtendParking();
        dialogFragment.setArguments(arguments);
        dialogFragment.setExtendListener(listener);
        return dialogFragment;
    }


    public void setExtendListener(IOnExtendListener listener) {
        mOnExtendListener = listener;
    }

    private void sendExtendRequest() {
        // Built lazily on the first attempt and reused on later ones.
        if (mOptProgressDialog == null) {
            mOptProgressDialog = Optional.ofNullable(getActivity()).map(a -> new MoviltikProgressDialog(a, R.style.CustomAlertDialogStyle));
        }
        mOptProgressDialog.ifPresent(ProgressDialog::show);

        // Compares with the server clock, not the device clock; an ended ticket is refused before
        // any request.
        if (mCurrentTicket.getEndTime().before(new Date(MoviltikApplication.getServerTimeInMS()))) {
            DialogUtils.showDialog(
                    getActivity(),
                    I18nUtils.getTranslatedResource(R.string.TR_EL_TICKET_HA_EXPIRADO)
            );

            mOptProgressDialog.ifPresent(ProgressDialog::dismiss);

            return;
        }
        new TaskExtendPark(generateParkTicket())
                .onSuccess(pair -> {
                    // pair.first is the extended ticket; pair.second is sent as the tracked
                    // event's value.
                    this.onExtendSuccess(pair.first);
                    TrackerManager.getInstance().trackEventWithValue(
                            "UPDATE_PARK",
                            "UPDATE_PARK_EXTEND_CONFIRM_PAYMENT",
                            String.valueOf(generateParkTicket().getMinutes()),
                            pair.second
                    );
                })
                .onFail(
                        this::showSimpleErrorDialog,
                        e -> mOptProgressDialog.ifPresent(ProgressDialog::dismiss)
                )
                .execute();
    }
}
