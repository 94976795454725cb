/*
 * Shows the detail of one underground parking ticket, looked up by its local id. startActivity
 * passes the id as an extra and plays a slide-in transition. onCreate binds the views, sets up the
 * toolbar and then calls initArgs. initArgs loads the ticket from
 * UserUndergroundParkingTicketTable and fills the date, price, parking name, place, vehicle, paid
 * status and time range. When no ticket matches the id, a dialog is shown whose dismissal runs
 * onBackPressed, closing the screen with the reverse slide.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.StaticResources;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class Activity_UndergroundTicketDetails extends MoviltikBaseActivity {
    
    //==============================================================================================
    // CONSTANTS
    //==============================================================================================
    
    public static final String ARG_TICKET_ID = "ARG_TICKET_ID";
    
    //==============================================================================================
    // VIEWS
    //==============================================================================================
    
    private TextView mTextToolbarTitle;
    private TextView mTextHourRange;
    private TextView mTextPaidLabel;
    private TextView mTextZoneType;
    private TextView mTextVehicle;
    private TextView mTextPrice;
    private TextView mTextPlace;
    private TextView mButtonPdf;
    private TextView mTextDate;
    private Toolbar mToolbar;
    
    //==============================================================================================
    // LIFE-CYCLE METHODS
    //==============================================================================================
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underground_parking_ticket_details);
        // Order matters: initToolbar uses mToolbar, which initComponents assigns, and initArgs
        // writes to the text fields that initComponents binds.
        initComponents();
        initToolbar();
        initArgs();
    }
    
    @Override
    public void onBackPressed() {
        // Plays the reverse of the slide that startActivity sets, so the screen leaves to the
        // right; the error dialog's dismissal closes the screen through this path too.
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
    
    //==============================================================================================
    // PRIVATE METHODS
    //==============================================================================================
    
    private void initArgs(){
        // A missing extra gives Long.MIN_VALUE, which is passed to findOneByPk as is; a null
        // result leads to the error dialog below.
        long userParkingTicketId = getIntent().getLongExtra(ARG_TICKET_ID, Long.MIN_VALUE);
        UserUndergroundParkingTicket userParkingTicket = (UserUndergroundParkingTicket) UserUndergroundParkingTicketTable.getCurrent().findOneByPk(userParkingTicketId);
        if(userParkingTicket == null){
            DialogUtils.showDefaultAppDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET), dialog -> onBackPressed());
        }else {
            mTextDate.setText(new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(userParkingTicket.getStartTime()));
            // A null price becomes "--" before being placed in the euro template; otherwise the
            // price goes through the shared two-decimal number format.
            mTextPrice.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_EUROS_PLACEHOLDER).format(Optional.ofNullable(userParkingTicket.getPrice()).map(StaticResources.FORMAT_NUMBER_TWO_DECIMALS::format).orElse("--")));
            mTextZoneType.setText(userParkingTicket.getUndergroundParking().getName());
            mTextPlace.setText(userParkingTicket.getPlace());
            
            mButtonPdf.setOnClickListener(v -> LaunchUtils.launchExternalURL(this, userParkingTicket.getPdfTicket()));
            
            // The PDF button is hidden for a null address, an empty one, or the literal text
            // "null".
            if(userParkingTicket.getPdfTicket() == null || userParkingTicket.getPdfTicket().isEmpty() || userParkingTicket.getPdfTicket().equals("null")){
                mButtonPdf.setVisibility(View.GONE);
            }
            
            String licplate = userParkingTicket.getUserVehicle().getLicplate();
            String name = userParkingTicket.getUserVehicle().getName();
            // Builds "plate name" with two typefaces. A 7-character plate and a 5-character name
            // give a 13-character string, with light over 0–7 and regular over 7–13, which covers
            // the space and the name.
            SpannableString stringVehicle = new SpannableString(licplate+" "+name);
            stringVehicle.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratLightTypeface()), 0, licplate.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringVehicle.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratRegularTypeface()), licplate.length(), licplate.length()+1+name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextVehicle.setText(stringVehicle);
            
            mTextHourRange.setText(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO)+"\n\n\n\n");
            // A ticket without an end time is labelled as estimated; one with an end time is
            // labelled as paid.
            mTextPaidLabel.setText(userParkingTicket.getEndTime() == null ? I18nUtils.getTranslatedResource(R.string.TR_ESTIMADO) : I18nUtils.getTranslatedResource(R.string.TR_PAGADO));
            
            String duration = I18nUtils.getTranslatedResource(R.string.TR_HORA) + "\n";
            // True when the ticket started less than 24 hours before the server's current time.
            // This is measured in elapsed milliseconds, not by calendar date, and it picks between
            // the hour-only and the hour-plus-date range formats.
            boolean isSameDay = (MoviltikApplication.getServerTimeInMS() - userParkingTicket.getStartTime().getTime()) < TimeUnit.DAYS.toMillis(1);
            // Open tickets show only their start hour followed by three line breaks; closed ones
            // use the translated from/to template followed by two.
            if(userParkingTicket.getEndTime() == null){
                duration += new SimpleDateFormat("HH:mm", Locale.getDefault()).format(userParkingTicket.getStartTime())+"\n\n\n";
            }else{
                if(isSameDay){
                    String startHour = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(userParkingTicket.getStartTime());
                    String endHour = userParkingTicket.getEndTime() != null ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(userParkingTicket.getEndTime()) : "";
                    duration += String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_DE_PLACEHOLDER_A_PLACEHOLDER)+"\n\n", startHour, endHour);
                }else{
                    // For closed tickets that started 24 hours or more ago, each end of the range
                    // carries its date in the form "HH:mm - dd/MM/yy".
                    String start = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(userParkingTicket.getStartTime());
                    start += " - ";
                    start += new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(userParkingTicket.getStartTime());
                    String end = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(userParkingTicket.getEndTime() != null ? userParkingTicket.getEndTime() : "");
                    end += " - ";
                    end += new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(userParkingTicket.getEndTime());
                    duration += String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_DE_PLACEHOLDER_A_PLACEHOLDER)+"\n\n", start, end);
                }
            }
            // The emission date label closes the text, after the blank lines that separate it from
            // the time range.
            duration += I18nUtils.getTranslatedResource(R.string.TR_FECHA_DE_EMISION);
            SpannableString spannableString = new SpannableString(duration);
            mTextHourRange.setText(spannableString);
        }
    }
    
    private void initToolbar(){
        // The title view is looked up inside the toolbar itself and set to the translated history
        // label.
        TextView textToolbarTitle = mToolbar.findViewById(R.id.toolbar_text_title);
        textToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    
    private void initComponents(){
        mTextToolbarTitle = findViewById(R.id.toolbar_text_title);
        mTextHourRange = findViewById(R.id.ticket_text_hour_range);
        mTextPaidLabel = (TextView) findViewById(R.id.ticket_text_label_pagado);
        mTextZoneType = (TextView) findViewById(R.id.park_ticket_tab_text_place_name);
        mTextVehicle = (TextView) findViewById(R.id.ticket_text_licplate);
        mTextPrice = (TextView) findViewById(R.id.park_ticket_tab_text_price);
        mTextPlace = (TextView) findViewById(R.id.park_ticket_tab_text_place_route);
        mButtonPdf = (TextView) findViewById(R.id.ticket_button_ver_en_pdf);
        mTextDate = (TextView) findViewById(R.id.ticket_text_date);
        mToolbar = findViewById(R.id.ticket_area_toolbar);
    }
    
    /**
     * Launches the screen for a local ticket id. The slide-in transition is applied only when the
     * given context is an Activity, since overridePendingTransition is an Activity method.
     */
    public static void startActivity(Context context, long userParkingTicketLocalId){
        context.startActivity(new Intent(context, Activity_UndergroundTicketDetails.class).putExtra(ARG_TICKET_ID, userParkingTicketLocalId));
        if (context instanceof Activity)
            ((Activity)context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
