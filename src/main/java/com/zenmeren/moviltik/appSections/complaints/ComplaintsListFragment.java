/*
 * Fragment that lists complaints under a header. onCreateView inflates the layout, binds views,
 * applies translations and fonts, attaches an empty adapter and starts the fetch in the same pass.
 * Here every complaint the service returns is shown, with no paid-or-expired filter and no local
 * save. The empty message depends on the server list itself. Row binding, sorting and click
 * handling follow the same shared-field pattern as the activity's adapter.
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

import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ComplaintsListFragment extends MoviltikBaseFragment
{

	private View mParent;
	private ListView mListComplaints;
	private TextView mHeaderComplaintsList;
	private TextView mTextNoMultas;
	private AdapterComplaints mAdapterComplaints;

	/**
	 * Clears setFechaalta on each complaint in the caller's list, modifying those same objects
	 * rather than copies. It then collects them into an ArrayList, stores that as a parcelable
	 * list in the arguments bundle and returns a fresh fragment carrying it.
	 */
	public static Fragment newInstance(List<UserComplaint> listComplaintsFragment)
	{
		Bundle bundle = new Bundle();
		ArrayList<UserComplaint> complaintsAux = new ArrayList<>();

		for (UserComplaint complaint : listComplaintsFragment)
		{
			complaint.setFechaalta(null);
			complaintsAux.add(complaint);
		}

		bundle.putParcelableArrayList(null/*key*/, complaintsAux);
		Fragment fragmentComplaints = new ComplaintsListFragment();
		fragmentComplaints.setArguments(bundle);
		return fragmentComplaints;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mParent = inflater.inflate(R.layout.fragment_complaints_list, container, false);

		initComponents();
		initTranslations();
		initFonts();
		initListView();
		// initData runs last because its callbacks use the adapter and the empty-state view
		// created above.
		initData();

		return mParent;
	}

	private void initData()
	{
		// Shown before the task is built; the second onSuccess callback dismisses it.
		this.showLoadingDialog();

		// This onSuccess takes three callbacks: one fills the adapter, one dismisses the loading
		// dialog and one reveals the empty message for an empty result.
		new TaskGetUserComplaints()
			.onSuccess(listComplaints -> mAdapterComplaints.setData(listComplaints),
				listFines -> this.dismissLoadingDialog(),
				listComplaints -> {
					if (listComplaints.isEmpty())
					{
						// Only makes the view visible; nothing in this fragment sets it back to
						// gone.
						this.showMessageNoComplaints();
					}
				}
			)
			.onFail(this::showSimpleErrorDialog)
			.execute();
	}

	private void showMessageNoComplaints()
	{
		mTextNoMultas.setVisibility(View.VISIBLE);
	}

	private void initListView()
	{
		mAdapterComplaints = new AdapterComplaints();
		mListComplaints.setAdapter(mAdapterComplaints);
	}

	private void initFonts()
	{
		Typeface montserratLight = FontUtils.getInstance().getMontserratLightTypeface();
		mTextNoMultas.setTypeface(montserratLight);
		// Both the header and the empty message use the light typeface.
		mHeaderComplaintsList.setTypeface(montserratLight);
	}

	private void initTranslations()
	{
		mHeaderComplaintsList.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL_DE_DENUNCIAS));
		mTextNoMultas.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_MULTAS));
	}

	private void initComponents()
	{
		mHeaderComplaintsList = (TextView) mParent.findViewById(R.id.complaints_header_historial_de_denuncias);
		mListComplaints = (ListView) mParent.findViewById(R.id.complaints_listview);
		mTextNoMultas = (TextView) mParent.findViewById(R.id.complaints_text_no_hay_multas);
	}

	/**
	 * Same row-binding scheme as the activity's adapter: a single set of fields is reused for the
	 * row currently being bound.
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
			if (convertView != null)
			{
				initFromConvertView(convertView);
			}
			else
			{
				initFromLoayout(parent);
			}

			mComplaint = getItem(position);

			initFonts();
			initData();
			initButtons();

			return mParent;
		}

		private void initFromLoayout(ViewGroup parent)
		{
			// Child views are cached as tags keyed by their ids so recycled rows skip
			// findViewById.
			mParent = LayoutInflater.from(getContext()).inflate(R.layout.item_complaint, parent, false);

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
			// Captured as a final local so the click handler keeps this row's complaint after
			// mComplaint moves on to the next row.
			final UserComplaint currentComplaint = mComplaint;

					mParent.setOnClickListener(v -> {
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

			String horaStr = com.zenmeren.moviltik.utils.I18nUtils.getTransltedResourceForFormatting(R.string.TR_HORA_PLACEHOLDER)
				.format(formatterTime.format(mComplaint.getStartTime()));
			mTextComplaintHour.setText(horaStr);

			// Complaints without a zone show an empty string here, not "--".
			String zoneNameStr = (mComplaint.getZone() != null) ? mComplaint.getZone().getName() : "";
			mTextComplaintZoneType.setText(zoneNameStr);

			String licPlate = mComplaint.getUserVehicle().getLicplate();
			String vehicleName = mComplaint.getUserVehicle().getName();

			Spannable vehicleTitle = new SpannableString(licPlate + " " + vehicleName);
			// The light span covers the plate. The regular span runs from the plate's end through
			// the space and the name, for a total of plate length + name length + 1.
			vehicleTitle.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratLightTypeface()), 0, licPlate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			vehicleTitle.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratRegularTypeface()), licPlate.length(), (licPlate.length() + vehicleName.length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTextComplaintVehicle.setText(vehicleTitle);
		}

		public void setData(List<UserComplaint> listComplaints)
		{
			mListComplaints = listComplaints;
			// Sorts the caller's list in place, newest start time first, and keeps it without
			// copying.
			Collections.sort(mListComplaints, (complaintUser1, complaintUser2) -> complaintUser2.getStartTime().compareTo(complaintUser1.getStartTime()));
			this.notifyDataSetInvalidated();

		}

		public void addItem(UserComplaint item)
		{
			this.mListComplaints.add(item);
			// Re-sorting after each append keeps the newest-first order.
			Collections.sort(mListComplaints, (complaintUser1, complaintUser2) -> complaintUser2.getStartTime().compareTo(complaintUser1.getStartTime()));
			this.notifyDataSetChanged();
		}
	}
}
