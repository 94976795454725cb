/*
 * Shows the detail of one electric charge ticket. The static start method packs a Charge,
 * ChargePoint and UserVehicle as parcelable extras. onCreate binds the views in initUI and then
 * hands the three extras to setTicketDetailData. That method fills each section only when its
 * object is present. The PDF link is wired when the charge has a PDF address and is hidden with
 * its separator otherwise. The duration and energy line is shown only when both the meter total
 * and the charge time are known.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.utils.StringUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Activity_ElectricalTicketDetail extends MoviltikBaseActivity{
	public static final String EXTRA_DATA_CHARGE = "extra_data_charge";
	public static final String EXTRA_DATA_CHARGE_POINT = "extra_data_charge_point";
	public static final String EXTRA_DATA_VEHICLE = "extra_data_vehicle";
	
	private TextView mTv_timeAndKwh, mTv_hourRange, mTv_date, mTv_price, mTv_vehicleLicplate, mTv_vehicleName, mTv_pointName, mTv_pointAddress, mTv_verPdf;
	private View mV_verPdfSeparator;
	
	/**
	 * Any of the three arguments may be null; the detail screen then leaves the matching section
	 * as the layout defines it.
	 */
	public static void start(Context context, Charge charge, ChargePoint chargePoint, UserVehicle vehicle) {
		Intent intent = new Intent(context, Activity_ElectricalTicketDetail.class);
		intent.putExtra(EXTRA_DATA_CHARGE, charge);
		intent.putExtra(EXTRA_DATA_CHARGE_POINT, chargePoint);
		intent.putExtra(EXTRA_DATA_VEHICLE, vehicle);
		context.startActivity(intent);
	}
	
	//==============================================================================================
    // LIFE-CICLE METHODS
    //==============================================================================================
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_electrical_vehicles_ticket_details);
		
		// initUI must run first, because setTicketDetailData writes to the view fields that initUI
		// assigns and that are null before it.
		initUI();
		setTicketDetailData((Charge)getIntent().getParcelableExtra(EXTRA_DATA_CHARGE), (ChargePoint)getIntent().getParcelableExtra(EXTRA_DATA_CHARGE_POINT), (UserVehicle)getIntent().getParcelableExtra(EXTRA_DATA_VEHICLE));
	}
	
	
    //==============================================================================================
    // UI & DATA INIT
    //==============================================================================================
	
	private void setTicketDetailData(Charge charge, ChargePoint chargePoint, UserVehicle userVehicle){
		if(charge != null){
			mTv_hourRange.setText(charge.getChargeTimeRange());
			mTv_date.setText(StaticResources.FORMAT_DATE.format(charge.getStartDate()));
			// Formats the amount with two decimals in the device locale and appends the euro sign,
			// so 12.5 becomes 12.50€, or 12,50€ in a locale that uses a comma for decimals.
			mTv_price.setText(String.format(Locale.getDefault(), "%.2f€", charge.getAmount()));
			if(!StringUtils.isEmpty(charge.getPdfTicket())){
				mTv_verPdf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The PDF address is read again from the same charge at tap time and
						// opened outside the app.
						LaunchUtils.launchExternalURL(Activity_ElectricalTicketDetail.this, charge.getPdfTicket());
					}
				});
			} else {
				// Without a PDF address, both the link and its separator are set to GONE, so they
				// take no space in the layout.
				mV_verPdfSeparator.setVisibility(View.GONE);
				mTv_verPdf.setVisibility(View.GONE);
			}
			
			if(charge.getTotalMeter() != null && charge.getChargeTime() != null){
				// Charge time is treated as seconds and split into hours, minutes and seconds. For
				// 3725, hours = 1, minutes = (3725 − 3600) / 60 = 2, and seconds = 3725 − 3600 −
				// 120 = 5, shown as 01:02:05.
				int hours = (int) (charge.getChargeTime() / TimeUnit.HOURS.toSeconds(1));
				int minutes = (int) ((charge.getChargeTime() - (hours * TimeUnit.HOURS.toSeconds(1))) / TimeUnit.MINUTES.toSeconds(1));
				int seconds = (int) (charge.getChargeTime() - (hours * TimeUnit.HOURS.toSeconds(1)) - (minutes * TimeUnit.MINUTES.toSeconds(1)));
				mTv_timeAndKwh.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d - %.3f kWh", hours, minutes, seconds, charge.getTotalMeterFloat()));
				// The view is restyled and made visible only in this branch, so it keeps its
				// layout styling and visibility when either value is missing.
				mTv_timeAndKwh.setTextColor(ContextCompat.getColor(this, R.color.white_fff));
				mTv_timeAndKwh.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
				mTv_timeAndKwh.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_33px));
				mTv_timeAndKwh.setVisibility(View.VISIBLE);
			}
		}
		// Vehicle and charge point sections are filled independently of whether a charge was
		// passed.
		if(userVehicle!= null){
			mTv_vehicleName.setText(userVehicle.getName());
			mTv_vehicleLicplate.setText(userVehicle.getLicplate());
		}
		if(chargePoint != null){
			mTv_pointName.setText(chargePoint.getName());
			mTv_pointAddress.setText(chargePoint.getAddress());
		}
	}
	
	private void initUI(){
		mTv_hourRange = (TextView) findViewById (R.id.ticket_text_hour_range);
		// The emission date row is forced visible on this screen regardless of the charge data.
		findViewById(R.id.tv_layout_ticket_emission_date).setVisibility(View.VISIBLE);
		mTv_date = (TextView) findViewById (R.id.ticket_text_date);
		mTv_price = (TextView) findViewById (R.id.park_ticket_tab_text_price);
		mTv_timeAndKwh = (TextView) findViewById (R.id.park_ticket_tab_text_commissions);
		mTv_vehicleLicplate = (TextView) findViewById (R.id.ticket_text_licplate);
		mTv_vehicleName = (TextView) findViewById (R.id.tv_ticket_vehicle_name);
		mTv_pointName = (TextView) findViewById (R.id.tv_electrical_ticket_detail_place_name);
		mTv_pointAddress = (TextView) findViewById (R.id.tv_electrical_ticket_detail_place_address);
		mV_verPdfSeparator = (View) findViewById (R.id.v_electrical_ticket_detail_pdf_separator);
		mTv_verPdf = (TextView) findViewById (R.id.tv_electrical_ticket_detail_ver_en_pdf);
		
		Toolbar myToolbar = (Toolbar) findViewById (R.id.ticket_area_toolbar);
		setSupportActionBar (myToolbar);
		// The action bar is configured only if setSupportActionBar produced one; the title is
		// hidden and the home button shows the back arrow.
		if (getSupportActionBar () != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setHomeAsUpIndicator (R.drawable.ic_arrow_back);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}   
	}
}
