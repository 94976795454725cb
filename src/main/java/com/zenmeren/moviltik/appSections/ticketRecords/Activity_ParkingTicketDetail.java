/*
 * Shows the details of one stored parking ticket. onCreate finds the views, sets up the toolbar,
 * fonts and fixed translated labels, then reads the ticket id from the launching intent. It looks
 * the ticket up in UserParkTicketTable and, if found, fills every field in setTicketData. Callers
 * open the screen through the static startActivity, which puts the id extra and plays a slide from
 * the right; back press plays the mirrored slide.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java9.util.Objects;
import java9.util.Optional;

public class Activity_ParkingTicketDetail extends MoviltikBaseActivity {

    /**
     * Intent extra key under which startActivity stores the ticket id as a long and initArgs reads
     * it back.
     */
    public static final String ARG_TICKET_ID = "ARG_TICKET_ID";
    private Toolbar mToolbar;
    private TextView mTextToolbarTitle;
    private TextView mTextCommission;
    private TextView mTextPrice;
    private TextView mTextZoneType;
    private TextView mTextPlace;
    private TextView mTextDate;
    private TextView mTextHourRange;
    private TextView mTextPaidLabel;
    private TextView mTextVehicle;
    private TextView mButtonPdf;

    /**
     * The steps in onCreate depend on their order: initComponents must run first because every
     * later step dereferences the view fields it assigns.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_park_ticket_details);
        initComponents();
        initToolbar();
        initFonts();
        initTranslations();
        // Runs last so the ticket values replace the placeholder texts that initTranslations has
        // just set.
        initArgs();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the enter_from_right / exit_to_left transition used by startActivity, so leaving
        // slides the screen back out to the right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Bundle.getLong returns 0 when the extra is absent, and that id is still passed to
     * findOneByPk. If the intent or extras are null, or the lookup finds nothing, setTicketData is
     * never called and the screen keeps its placeholder texts.
     */
    private void initArgs() {
        Optional.ofNullable(getIntent())
                .map(Intent::getExtras)
                .map(extras -> extras.getLong(ARG_TICKET_ID))
                .map(UserParkTicketTable.getCurrent()::findOneByPk)
                .map(o -> (UserParkTicket) o)
                .ifPresent(this::setTicketData);

    }

    private void initTranslations() {
        mTextToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
        mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_PAGADO));
        // Placeholder shown until setTicketData writes the real price; it remains if the ticket is
        // not found.
        mTextPrice.setText("...");
        mButtonPdf.setText(I18nUtils.getTranslatedResource(R.string.TR_VER_EN_PDF).toUpperCase());
    }

    private void initFonts() {
        Typeface typefaceMontserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextHourRange.setTypeface(typefaceMontserratRegular);
        mTextPaidLabel.setTypeface(typefaceMontserratRegular);
        mTextZoneType.setTypeface(typefaceMontserratRegular);
        mButtonPdf.setTypeface(typefaceMontserratRegular);

        Typeface typefaceMontserratLight = FontUtils.getInstance().getMontserratLightTypeface();
        mTextPlace.setTypeface(typefaceMontserratLight);

        Typeface typefaceMontserratSemiBold = FontUtils.getInstance().getMontserratSemiBoldTypeface();
        mTextPrice.setTypeface(typefaceMontserratSemiBold);
        mTextDate.setTypeface(typefaceMontserratSemiBold);

        Typeface typefaceGotham = FontUtils.getInstance().getGothamRoundedMediumTypeface();
        mTextToolbarTitle.setTypeface(typefaceGotham);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the layout's own TextView, mTextToolbarTitle, shows
        // the title with a custom font.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    }

    private void initComponents() {
        mTextToolbarTitle = findViewById(R.id.toolbar_text_title);
        mTextCommission = findViewById(R.id.park_ticket_tab_text_commissions);
        mTextHourRange = findViewById(R.id.ticket_text_hour_range);
        mTextPaidLabel = findViewById(R.id.ticket_text_label_pagado);
        mTextZoneType = findViewById(R.id.park_ticket_tab_text_place_name);
        mTextVehicle = findViewById(R.id.ticket_text_licplate);
        mTextPrice = findViewById(R.id.park_ticket_tab_text_price);
        mTextPlace = findViewById(R.id.park_ticket_tab_text_place_route);
        mButtonPdf = findViewById(R.id.ticket_button_ver_en_pdf);
        mTextDate = findViewById(R.id.ticket_text_date);
        mToolbar = findViewById(R.id.ticket_area_toolbar);
    }

    /**
     * The animation override is only applied when the context is an Activity, because
     * overridePendingTransition exists only there.
     */
    public static void startActivity(Context context, long ticketId) {
        context.startActivity(new Intent(context, Activity_ParkingTicketDetail.class)
                .putExtra(ARG_TICKET_ID, ticketId));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    /**
     * Each field is filled independently through an Optional chain, so a null getter result simply
     * leaves that view untouched. The price is written as two decimals in the default locale plus
     * "€", so 1.5 becomes "1.50€", or "1,50€" where a comma is the decimal separator.
     */
    private void setTicketData(UserParkTicket ticket) {
        // Used only for the date line below the ticket.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

        // Position visibility
        Optional.of(ticket)
                .map(UserParkTicket::getPositionName)
                .filter(Objects::nonNull)
                .ifPresentOrElse(positionName -> {
                    // The place row's visibility follows whether getPositionName returns a
                    // non-null value; the text itself is set by the next chain.
                    mTextPlace.setVisibility(View.VISIBLE);
                }, () -> {
                    mTextPlace.setVisibility(View.GONE);
                });

        // Position
        Optional.of(ticket)
                .map(UserParkTicket::getPositionName).ifPresent(mTextPlace::setText);

        // Bottom Date
        Optional.of(ticket)
                .map(UserParkTicket::getStartTime)
                .map(sdf::format)
                .ifPresent(mTextDate::setText);

        // Zone type
        Optional.of(ticket).map(UserParkTicket::getZoneName).ifPresent(mTextZoneType::setText);

        // Price
        Optional.of(ticket)
                .map(UserParkTicket::getPrice)
                .map(price -> String.format(Locale.getDefault(), "%.2f", ticket.getPrice()) + "€")
                .ifPresent(mTextPrice::setText);

        // Commission
        Optional.of(ticket)
                .map(UserParkTicket::getCommission)
                .ifPresentOrElse(commission -> {
                    // The commission row is shown only when getCommission returns a non-null
                    // value.
                    mTextCommission.setVisibility(View.VISIBLE);
                }, () -> {
                    mTextCommission.setVisibility(View.GONE);
                });
        // Builds the translated label, then ": " and the amount. For example, a commission of 0.25
        // gives the label followed by ": 0.25€" in a locale that uses a point.
        Optional.of(ticket)
                .map(UserParkTicket::getCommission)
                .map(commission -> String.format(Locale.getDefault(), "%.2f", commission) + "€")
                .map(price -> ": " + price)
                .map(I18nUtils.getTranslatedResource(R.string.TR_GASTOS_DE_GESTION)::concat)
                .ifPresent(mTextCommission::setText);

        // PDF
        Optional.of(ticket)
                .map(UserParkTicket::getPdfUrl)
                .filter(pdfUrl -> !StringUtils.isEmpty(pdfUrl))
                .ifPresentOrElse(url -> {
                    // The click handler is attached only for a non-empty PDF URL. Tapping opens
                    // the URL outside the app and records a TICKET_PDF tracking event.
                    mButtonPdf.setOnClickListener(view -> {
                        LaunchUtils.launchExternalURL(this, url);
                        TrackerManager.getInstance().trackEvent("TICKET_LIST", "TICKET_PDF", "");
                    });
                }, () -> {
                    // With no usable URL, both the button and its divider line are hidden.
                    mButtonPdf.setVisibility(View.GONE);
                    findViewById(R.id.v_ticket_detail_pdf_line).setVisibility(View.GONE);
                });

        //Hours Range
        Optional.of(ticket).map(UserParkTicket::getStartTime)
                .ifPresent(startDate -> {
                    // Age is measured against MoviltikApplication's server time, not the device
                    // clock. Under 24 hours, start and end show only "HH:mm". Otherwise each time
                    // gets " - dd/MM/yy" appended, so a ticket that is a day or more old also
                    // shows its dates.
                    boolean isLessThanOneDay = (MoviltikApplication.getServerTimeInMS() - startDate.getTime()) < TimeUnit.DAYS.toMillis(1);

                    final StringBuilder startTimeSb = new StringBuilder()
                            .append(new SimpleDateFormat("HH:mm", Locale.getDefault())
                                    .format(ticket.getStartTime()))
                            .append(isLessThanOneDay ? "" : " - " + new SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                                    .format(ticket.getStartTime()));
                    final StringBuilder endTimeSb = new StringBuilder()
                            .append(new SimpleDateFormat("HH:mm", Locale.getDefault())
                                    .format(ticket.getEndTime()))
                            .append(isLessThanOneDay ? "" : " - " + new SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                                    .format(ticket.getEndTime()));

                    // The translated format receives two string arguments, the start text first
                    // and the end text second.
                    String formatStartEndText = I18nUtils.getTranslatedResourceForFormat(R.string.TR_DE_PLACEHOLDER_A_PLACEHOLDER);
                    formatStartEndText = String.format(
                            Locale.getDefault(),
                            formatStartEndText,
                            startTimeSb.toString(),
                            endTimeSb.toString()
                    );
                    // MessageFormat with the single "{0}" pattern inserts the already formatted
                    // string unchanged.
                    mTextHourRange.setText(MessageFormat.format("{0}", formatStartEndText));
                });

        //Vehicle
        String vehicleLicplate = Optional.of(ticket)
                .map(UserParkTicket::getUserVehicle)
                .map(UserVehicle::getLicplate).orElse("");
        // A missing vehicle, plate or name yields an empty string, so the span offsets below stay
        // valid.
        String vehicleName = Optional.of(ticket)
                .map(UserParkTicket::getUserVehicle)
                .map(UserVehicle::getName).orElse("");

        new SpannableString(vehicleLicplate + " " + vehicleName);

        // The text is the plate, a single space, and the name; the two spans give the plate and
        // the name different weights.
        Spannable vehicle = new SpannableString(vehicleLicplate + " " + vehicleName);
        Typeface typefaceMontserratLight = FontUtils.getInstance().getMontserratLightTypeface();
        Typeface typefaceMontserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        CustomTypefaceSpan typefaceSpanTitle = new CustomTypefaceSpan("sans-serif",
                typefaceMontserratLight);
        CustomTypefaceSpan typefaceSpanSubtitle = new CustomTypefaceSpan("sans-serif",
                typefaceMontserratRegular);
        // 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The light span covers only the plate
        // characters.
        vehicle.setSpan(typefaceSpanTitle, 0, vehicleLicplate.length(), 0x21);
        // The regular span starts right after the plate and covers the space plus the name. For
        // plate "ABC" and name "Van", the text "ABC Van" gets light on 0–3 and regular on 3–7.
        vehicle.setSpan(typefaceSpanSubtitle, vehicleLicplate.length(), vehicleLicplate.length() + vehicleName.length() + 1, 0x21);
        mTextVehicle.setText(vehicle);

        // Amount paid
        if (ticket.getPaymentDate() == null &&
                !Optional.ofNullable(ticket.getPrice()).map(price -> price.floatValue() == 0).orElse(false)) {
            // This branch runs when there is no payment date and the price is not exactly zero; a
            // null price also lands here. Active tickets are labelled as estimated, ended ones as
            // payment in progress.
            if (UserParkTicketTable.isTicketActive(ticket)) {
                mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_ESTIMADO));
            } else {
                mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_PROCESANDO_PAGO));
            }
        } else {
            // Reached when a payment date exists or the price is exactly zero, so free tickets
            // always read as paid.
            mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_PAGADO));
        }

        // This check must stay after the label logic because it overrides it. When both prices are
        // null, the label is cleared and the price shows "-- €".
        if (ticket.getOriginalPrice() == null && ticket.getPrice() == null) {
            mTextPaidLabel.setText("");
            mTextPrice.setText("-- €");
        }
    }
}
