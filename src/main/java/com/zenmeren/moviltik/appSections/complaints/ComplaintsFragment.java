/*
 * Loads the user's complaints from the web service whenever its view is created and whenever it
 * resumes, stores the full list locally, and splits it by server time and paid flag. If any
 * unpaid, unexpired complaint exists, ComplaintsActiveFragment is shown with those; otherwise
 * ComplaintsListFragment shows the past ones. The toolbar carries an info action that opens the
 * complaint information screen.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.Info1Activity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarInfo;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ComplaintsFragment extends DrawerFragment {

	public static DrawerFragment newInstance(IFragmentController fragmentController, Bundle bundle) {
		ComplaintsFragment fragment = new ComplaintsFragment();
		fragment.setArguments(bundle);
		fragment.setFragmentController(fragmentController);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		inflateProperFragment();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Because the load runs again on resume, ComplaintsActiveFragment can trigger a reload by
		// calling this onResume after its last complaint is nullified.
		inflateProperFragment();
	}

	private void inflateProperFragment() {
		new TaskGetUserComplaints().onPreExecution(this::showLoadingDialog)
				.onSuccess(
						(listComplaints) -> {
							// The full list is stored before the split, so local storage holds
							// both active and past complaints.
							MoviltikDatabaseUtils
									.overrideComplaints(listComplaints);
							List<UserComplaint> listActives = getActiveComplaintsFrom(
									listComplaints,
									MoviltikApplication.getServerTimeInMS());
							List<UserComplaint> listPasts = getPastComplaintsFrom(
									listComplaints,
									MoviltikApplication.getServerTimeInMS());
                            // Past complaints appear only when no active one exists; one unpaid
                            // complaint expiring after server time shows the active pager even if
                            // ten past ones exist.
                            if (listActives.isEmpty())
                                inflateListComplaints(listPasts);
                            else
                                inflateActiveComplaints(listActives);
						}).onFail(this::showSimpleErrorDialog)
                .onPostExecution(this::dismissLoadingDialog)
				.execute();
	}

	private void inflateActiveComplaints(List<UserComplaint> listActives) {
		getFragmentManager()
				.beginTransaction()
				.replace(
						R.id.complaints_container,
						ComplaintsActiveFragment.newInstance(listActives,
								this)).commitAllowingStateLoss();
	}

	private void inflateListComplaints(List<UserComplaint> listPasts) {
		getFragmentManager().beginTransaction()
				.replace(R.id.complaints_container,
						ComplaintsListFragment.newInstance(listPasts))
				.commitAllowingStateLoss();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Puts a fixed entry into the outgoing bundle before the superclass saves its state, so
		// the bundle always holds at least one entry.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	/**
	 * Past means paid or expiring before server time. An unpaid complaint expiring exactly at
	 * server time is neither before nor after it, so it lands in neither list.
	 */
	private List<UserComplaint> getPastComplaintsFrom(
			List<UserComplaint> listComplaints, Long serverTime) {
		List<UserComplaint> result = new LinkedList<UserComplaint>();
		for (UserComplaint uc : listComplaints) {
			if (uc.getPaid()
					|| uc.getExpirationTime().before(new Date(serverTime))) {
				result.add(uc);
			}
		}
		return result;
	}

	private List<UserComplaint> getActiveComplaintsFrom(
			List<UserComplaint> listComplaints, Long serverTime) {
		List<UserComplaint> result = new LinkedList<UserComplaint>();
		for (UserComplaint uc : listComplaints) {
			if (uc.getExpirationTime().after(new Date(serverTime))
					&& !uc.getPaid()) {
				result.add(uc);
			}
		}
		return result;
	}

	@Override
	public ToolbarOptions getToolbarOptions() {
		// The toolbar gets a title and an info action that opens the complaint info screen and
		// logs a tracking event.
		return new ToolbarInfo(I18nUtils.getTranslatedResource(R.string.TR_DENUNCIAS), (view) -> {
			startActivityInfoComplaint();
            TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_INFO", "");
		});
	}

	private void startActivityInfoComplaint() {
		Bundle bundle = new Bundle();
		bundle.putString("infokey", I18nUtils
				.getTranslatedResource(R.string.TR_INFORMACION_SOBRE_MULTAS_Y_DENUNCIAS));
		// Needs at least one stored AppInfo row and shows the first row's complaint info; with no
		// rows, get(0) fails.
		String infoBody = ((AppInfo) AppInfoTable.getCurrent().findAll().get(0))
				.getComplaintInfo();
		bundle.putString("infobody", infoBody);
		TrackerManager.getInstance().trackScreen("INFO_COMPLAINTS");
		Intent intent = new Intent(getContext(), Info1Activity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public int getLayoutResource() {
		return R.layout.fragment_complaints_container;
	}
}
