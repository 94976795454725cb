/*
 * Shows the details of one past complaint, whose id arrives as the complaint_id intent extra.
 * onCreate binds the views, fonts, translated labels and toolbar, then initArgs looks the
 * complaint up in the local table and fills in the date, amount, zone, place, time, vehicle and
 * PDF link. When the complaint is not stored locally, the complaint list is fetched from the
 * service. The reply replaces the whole local table in one transaction, and if the id is among the
 * results, initArgs runs again; otherwise a not-found dialog is shown.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.BaseMoviltikDatabase;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListService;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.IComplaintsListListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ComplaintDetail extends MoviltikBaseActivity implements IComplaintsListListener
{
    public static final String ARG_COMPLAINT_ID = "complaint_id";
    private TextView mTextVehicle;
    private TextView mTextPlace;
    private TextView mTextPaidAmount;
    private TextView mTextLabelPaid;
    private TextView mTextZoneType;
    private TextView mTextRange;
    private TextView mTextDate;
    private TextView mButtonPdf;
    private TextView mToolbarText;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_detail);

        // initTranslations runs before initArgs so the default label text can be replaced by the
        // paid label once the complaint is known.
        initComponents();
        initFonts();
        initTranslations();
        initToolbar();
        initArgs();
    }

    private void initArgs()
    {
        // Looks the complaint up by its oid; a miss starts a network refresh and leaves the views
        // empty until onComplaintsListReceived calls back.
        UserComplaint complaint = UserComplaintTable.getCurrent().findOneWithColumn(UserParkTicketTable.getCurrent().columnOid, getIntent().getExtras().getLong(ARG_COMPLAINT_ID));
        if (complaint == null)
        {
            tryToUpdateComplaints();
            return;
        }

        mTextDate.setText(new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(complaint.getStartTime()));
        // Shows the paid amount with two decimals in the device locale plus the euro sign, e.g.
        // 7.5 gives "7.50€" or "7,50€"; for unpaid complaints, the branch at the end overwrites it
        // with the full amount.
        mTextPaidAmount.setText(String.format(Locale.getDefault(), "%.2f", complaint.getPaidAmount()) + (char) 0x20AC);
        mTextZoneType.setText(complaint.getZone() == null ? "" : complaint.getZone().getName());
        // The zone line is hidden when there is no zone, matching the empty text set just above.
        if (complaint.getZone() == null)
        {
            mTextZoneType.setVisibility(View.GONE);
        }
        else
        {
            mTextZoneType.setVisibility(View.VISIBLE);
        }
        mTextPlace.setText(complaint.getPositionName());
        // Only the start time is shown, as HH:mm followed by two line breaks.
        mTextRange.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(complaint.getStartTime()) + "\n" + "\n");

        Typeface montserratLightTypeface = FontUtils.getInstance().getMontserratLightTypeface();
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
        String licplate = complaint.getUserVehicle().getLicplate();
        String vehicleName = complaint.getUserVehicle().getName();
        // The plate gets the light face; the space and the vehicle name that follow get the
        // regular face.
        Spannable wordtoSpan = new SpannableString(licplate + " " + vehicleName);
        wordtoSpan.setSpan(new CustomTypefaceSpan("sans-serif", montserratLightTypeface), 0, licplate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new CustomTypefaceSpan("sans-serif", montserratRegularTypeface), licplate.length(), licplate.length()+vehicleName.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextVehicle.setText(wordtoSpan);

        // A click opens the complaint's PDF URL outside the app and then logs a COMPLAINTS /
        // COMPLAINT_PDF event.
        mButtonPdf.setOnClickListener(view -> {
            LaunchUtils.launchExternalURL(this, complaint.getPdfUrl());
            TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_PDF", "");

        });

        // The PDF button and its marker are hidden when the URL is null, empty or the literal text
        // "null".
        if (complaint.getPdfUrl() == null || complaint.getPdfUrl().isEmpty() || complaint.getPdfUrl().equals("null"))
        {
            mButtonPdf.setVisibility(View.GONE);
            findViewById(R.id.complaint_marker).setVisibility(View.GONE);
        }

        // Paid complaints keep the paid amount and switch the label to the paid text; unpaid ones
        // keep the default label and show the full amount instead.
        if (complaint.getPaid())
            mTextLabelPaid.setText(I18nUtils.getTranslatedResource(R.string.TR_PAGADO));
        else
            mTextPaidAmount.setText(String.format(Locale.getDefault(), "%.2f", complaint.getAmount()) + (char) 0x20AC);
    }

    private void tryToUpdateComplaints()
    {
        // The loading dialog opened here is dismissed in onComplaintsListReceived on every path:
        // found, not found and failed response.
        showLoadingDialog();

        ComplaintsListRequest complaintsListRequest = new ComplaintsListRequest();
        ComplaintsListService userParkEventsListService = new ComplaintsListService();
        // The activity itself receives the result through IComplaintsListListener.
        userParkEventsListService.setComplaintsListListener(this);
        userParkEventsListService.receiveComplaintsList(complaintsListRequest);
    }

    private void initToolbar()
    {
        setSupportActionBar(mToolbar);
        // The title comes from the custom toolbar text view, so the built-in title is switched off
        // and a back arrow is shown instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initTranslations()
    {
        mTextLabelPaid.setText(I18nUtils.getTranslatedResource(R.string.TR_IMPORTE_ANULACION));
        mToolbarText.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL_DE_DENUNCIAS));
    }

    private void initFonts()
    {
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextRange.setTypeface(montserratRegularTypeface);
        mTextLabelPaid.setTypeface(montserratRegularTypeface);
        mTextZoneType.setTypeface(montserratRegularTypeface);
        mButtonPdf.setTypeface(montserratRegularTypeface);

        Typeface montserratLightTypeface = FontUtils.getInstance().getMontserratLightTypeface();
        mTextPlace.setTypeface(montserratLightTypeface);

        Typeface montserratSemiBoldTypeface = FontUtils.getInstance().getMontserratSemiBoldTypeface();
        mTextPaidAmount.setTypeface(montserratSemiBoldTypeface);
        mTextDate.setTypeface(montserratSemiBoldTypeface);

        Typeface gothamRoundedMediumTypeface = FontUtils.getInstance().getGothamRoundedMediumTypeface();
        mToolbarText.setTypeface(gothamRoundedMediumTypeface);
    }

    private void initComponents()
    {
        mTextPaidAmount = findViewById(R.id.complaint_text_price);
        mTextLabelPaid = findViewById(R.id.complaint_text_label_pagado);
        mTextZoneType = findViewById(R.id.vehicle_event_text_zone_type);
        mToolbarText = findViewById(R.id.toolbar_text_title);
        mTextVehicle = findViewById(R.id.vehicle_event_text_vehicle_licplate);
        mTextPlace = findViewById(R.id.complaint_text_place);
        mTextRange = findViewById(R.id.complaint_text_hour_range);
        mButtonPdf = findViewById(R.id.complaint_button_ver_en_pdf);
        mTextDate = findViewById(R.id.vehicle_event_text_date);
        mToolbar = findViewById(R.id.complaint_area_toolbar);
    }

    @Override
    public void onComplaintsListReceived(ComplaintsListResponse receiveComplaintsListResponse)
    {
        if (receiveComplaintsListResponse.isSuccess())
        {
            // The local table is rebuilt from the response before the search, so the lookup inside
            // the loop sees the fresh rows.
            refreshComplaintsData(receiveComplaintsListResponse.getComplaintsList());

            for (UserComplaint complaint : receiveComplaintsListResponse.getComplaintsList())
            {
                // Finding the requested id in the response decides between filling the screen and
                // showing the not-found dialog.
                if (complaint.getOid().equals(getIntent().getExtras().getLong(ARG_COMPLAINT_ID)))
                {
                    dismissLoadingDialog();
                    // initArgs runs again only if the saved row can now be found, so a save that
                    // failed does not start another network fetch from inside initArgs.
                    if (UserComplaintTable.getCurrent().findOneWithColumn(UserParkTicketTable.getCurrent().columnOid, getIntent().getExtras().getLong(ARG_COMPLAINT_ID)) != null)
                        initArgs();
                    return;
                }
            }

            // Reached when the fetch succeeded but the id is absent; the loading dialog is still
            // closed below.
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(getString(R.string.TR_LA_DENUNCIA_NO_EXISTE)));
        }

        // This is also the only step taken when the response reports failure.
        dismissLoadingDialog();
    }

    private void refreshComplaintsData(List<UserComplaint> complaintsList)
    {
        // Replaces every stored complaint with the received list inside one transaction (truncate,
        // save each, commit); any exception rolls back, so the previous rows remain.
        BaseMoviltikDatabase.getCurrent().beginTransaction();

        try
        {
            UserComplaintTable.getCurrent().truncate().isSuccess();

            for (UserComplaint complaint : complaintsList)
                complaint.save();

            BaseMoviltikDatabase.getCurrent().commit();
        }
        catch (Exception e)
        {
            BaseMoviltikDatabase.getCurrent().rollback();
            e.printStackTrace();
        }
    }

    @Override public void onBackPressed()
    {
        super.onBackPressed();
        // Plays a left-to-right slide when leaving, after the base back handling.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
