/*
 * Shows the user's past complaints in a list. onCreate binds the views, applies fonts and
 * translated text, sets up the toolbar with an up arrow and attaches an empty adapter. Each
 * onResume then fetches complaints from the web service, saves the full list locally, keeps only
 * those paid or already expired relative to server time, and hands them to the adapter, which
 * sorts newest first. The inner adapter reuses one set of view fields for whichever row it is
 * binding, so each getView call resets them before filling the row, and tapping a row opens
 * ComplaintDetail with that complaint's oid.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ComplaintsListActivity extends MoviltikBaseActivity
{
	private TextView mTextNoDenuncias;
	private TextView mToolbarTitle;
	private ListView mListView;
	private AdapterComplaints mComplaintsAdapter;
	private Toolbar mToolbar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_complaints_list);

		// initComponents must run first because every later init method dereferences the view
		// fields it assigns. initListView creates the adapter that the success callback in
		// initData writes into.
		initComponents();
		initFonts();
		initTranslations();
		initToolbar();
		initListView();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Fetching here rather than in onCreate reloads the list each time the screen comes back
		// to the front, for example after returning from ComplaintDetail.
		initData();
	}

	private void initData()
	{
		new TaskGetUserComplaints()
			.onPreExecution(this::showLoadingDialog)
			.onSuccess(listComplaints -> {
				// The whole server list is stored before filtering, so the local copy also holds
				// complaints this screen does not display.
				MoviltikDatabaseUtils.overrideComplaints(listComplaints);
				List<UserComplaint> pastComplaints = this.getPastComplaintsFrom(listComplaints, MoviltikApplication.getServerTimeInMS());
				mComplaintsAdapter.setData(pastComplaints);
				// Visibility follows the filtered list, not the server list, so a user whose
				// complaints are all unpaid and unexpired sees the empty-state text.
				mTextNoDenuncias.setVisibility(pastComplaints.isEmpty() ? View.VISIBLE : View.GONE);
			})
			.onFail(error -> DialogUtils.showDialog(this.getContext(), error.getMessage()))
			.onPostExecution(this::dismissLoadingDialog)
			.execute();
	}

	/**
	 * Keeps a complaint if it is paid or its expiration is strictly before the given server time.
	 * With a server time of 1000 ms, an unpaid complaint expiring at 900 is kept, one expiring at
	 * 1500 is dropped, and a paid one is kept whatever its expiration. Returns a new list; empty
	 * input gives an empty list.
	 */
	private List<UserComplaint> getPastComplaintsFrom(List<UserComplaint> complaints, Long currentServerTime)
	{
		List<UserComplaint> complaintList = new LinkedList<>();
		for (UserComplaint complaint : complaints)
		{
			if (complaint.getPaid() || complaint.getExpirationTime().before(new Date(currentServerTime)))
			{
				complaintList.add(complaint);
			}
		}
		return complaintList;
	}

	private void initListView()
	{
		// The adapter starts empty so the ListView can be wired before any data arrives.
		mComplaintsAdapter = new AdapterComplaints();
		mListView.setAdapter(mComplaintsAdapter);
	}

	private void initTranslations()
	{
		mToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL_DE_DENUNCIAS));
		mTextNoDenuncias.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_DENUNCIAS));
	}

	private void initFonts()
	{
		Typeface gothamRoundedMedium = FontUtils.getInstance().getGothamRoundedMediumTypeface();
		mToolbarTitle.setTypeface(gothamRoundedMedium);

		Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
		mTextNoDenuncias.setTypeface(montserratRegular);
	}

	private void initToolbar()
	{
		setSupportActionBar(mToolbar);
		// The built-in title is hidden because the layout's own toolbar TextView shows the
		// translated title.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
	}

	private void initComponents()
	{
		mTextNoDenuncias = (TextView) findViewById(R.id.complaints_text_no_tienes_denuncias);
		mToolbarTitle = (TextView) findViewById(R.id.toolbar_text_title);
		mListView = (ListView) findViewById(R.id.complaints_listview);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Runs after super.onBackPressed, and uses the opposite slide direction to the one applied
		// when a row opens ComplaintDetail.
		this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
	}

	/**
	 * mParent and the TextView fields describe only the row currently being bound, not a stored
	 * row; they are overwritten on every getView call.
	 */
	private class AdapterComplaints extends BaseAdapter
	{

		private View mParent;
		private List<UserComplaint> mListComplaints;
		private UserComplaint mComplaint;
		private TextView mTextComplaintZoneType;
		private TextView mTextComplaintVehicle;
		private TextView mTextComplaintDate;
		private TextView mTextComplaintHour;

		AdapterComplaints()
		{
			mListComplaints = new LinkedList<>();
		}

		@Override
		public int getCount()
		{
			return mListComplaints.size();
		}

		@Override
		public UserComplaint getItem(int position)
		{
			return mListComplaints.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return mListComplaints.get(position).getOid();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A recycled row already carries its child TextViews as tags, so no findViewById
			// lookup is repeated.
			if (convertView != null)
			{
				initFromConvertView(convertView);
			}
			else
			{
				initFromLoayout(parent);
			}

			// Must be set before initData and initButtons, which both read mComplaint.
			mComplaint = getItem(position);

			initFonts();
			initData();
			initButtons();

			return mParent;
		}

		private void initFromLoayout(ViewGroup parent)
		{
			mParent = LayoutInflater.from(getContext()).inflate(R.layout.item_complaint, parent, false);

			// Each child is stored as a tag keyed by its own id, which is what initFromConvertView
			// reads back for new and recycled rows alike.
			mParent.setTag(R.id.vehicle_event_text_zone_type, mParent.findViewById(R.id.vehicle_event_text_zone_type));
			mParent.setTag(R.id.vehicle_event_text_vehicle_licplate, mParent.findViewById(R.id.vehicle_event_text_vehicle_licplate));
			mParent.setTag(R.id.vehicle_event_text_date, mParent.findViewById(R.id.vehicle_event_text_date));
			mParent.setTag(R.id.vehicle_event_text_hour, mParent.findViewById(R.id.vehicle_event_text_hour));

			initFromConvertView(mParent);
		}

		private void initFromConvertView(View convertView)
		{
			this.mParent = convertView;
			mTextComplaintZoneType = (TextView) convertView.getTag(R.id.vehicle_event_text_zone_type);
			mTextComplaintVehicle = (TextView) mParent.getTag(R.id.vehicle_event_text_vehicle_licplate);
			mTextComplaintDate = (TextView) mParent.getTag(R.id.vehicle_event_text_date);
			mTextComplaintHour = (TextView) mParent.getTag(R.id.vehicle_event_text_hour);
		}

		private void initButtons()
		{
			// A final local is captured because the shared mComplaint field is overwritten when
			// the next row is bound; the click handler must keep this row's complaint.
			final UserComplaint currentComplaint = mComplaint;

			mParent.setOnClickListener(v ->
				{
					TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_DETAILS", "");

					Bundle bundle = new Bundle();
					bundle.putLong("complaint_id", currentComplaint.getOid());
					Intent i = new Intent(getContext(), ComplaintDetail.class);
					i.putExtras(bundle);
					startActivity(i);
					getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
				}
			);
		}

		private void initFonts()
		{
			Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
			mTextComplaintZoneType.setTypeface(montserratRegular);
			mTextComplaintDate.setTypeface(montserratRegular);
		}

		private void initData()
		{
			SimpleDateFormat formatterDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
			String dateStr = formatterDate.format(mComplaint.getStartTime());
			mTextComplaintDate.setText(dateStr);

			SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm", Locale.getDefault());


			// The start time is formatted as HH:mm and then inserted into the translated
			// placeholder string.
			String horaStr = I18nUtils.getTransltedResourceForFormatting(R.string.TR_HORA_PLACEHOLDER).format(formatterTime.format(mComplaint.getStartTime()));
			mTextComplaintHour.setText(horaStr);

			// Complaints without a zone show "--".
			String zoneNameStr = (mComplaint.getZone() != null) ? mComplaint.getZone().getName() : "--";
			mTextComplaintZoneType.setText(zoneNameStr);

			String licPlate = mComplaint.getUserVehicle().getLicplate();
			String vehicleName = mComplaint.getUserVehicle().getName();

			SpannableString vehicleTitle = new SpannableString(licPlate + " " + vehicleName);
			// The plate gets the light typeface over [0, plate length). The regular span starts at
			// the plate length and runs one character further than the name, covering the
			// separating space. Example: plate "ABC123" (6) and name "Car" (3) give 10 characters,
			// with light on 0–6 and regular on 6–10.
			vehicleTitle.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratLightTypeface()), 0, licPlate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			vehicleTitle.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratRegularTypeface()), licPlate.length(), (licPlate.length() + vehicleName.length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTextComplaintVehicle.setText(vehicleTitle);
		}

		public void setData(List<UserComplaint> listComplaints)
		{
			mListComplaints = listComplaints;
			// Sorts the given list in place, comparing the second start time against the first, so
			// the newest is first. The adapter keeps and mutates the caller's list instead of
			// copying it.
			Collections.sort(mListComplaints, (complaintUser1, complaintUser2) -> complaintUser2.getStartTime().compareTo(complaintUser1.getStartTime()));
			this.notifyDataSetInvalidated();
		}

		public void addItem(UserComplaint item)
		{
			// Re-sorting after the append keeps the newest-first order that setData establishes.
			// The list held at that point must accept add.
			this.mListComplaints.add(item);
			Collections.sort(mListComplaints, (complaintUser1, complaintUser2) -> complaintUser2.getStartTime().compareTo(complaintUser1.getStartTime()));
			this.notifyDataSetChanged();
		}
	}

}
