/*
 * Shows the user's active complaints as swipeable pages and lets the user nullify the one on
 * screen with the user's current credit card. The complaint list arrives in the fragment arguments
 * and becomes one ActiveComplaintFragment page per complaint in the inner adapter. Arrow buttons
 * and a page listener keep the left and right indicators in step with the current page. Nullifying
 * first makes sure a card is chosen, then calls the web service. On success, or after a payment
 * verification that finds the complaint, the page is removed and the stored complaint row is
 * replaced; when no pages are left, the parent fragment is resumed so it can reload.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskNullifyComplaint;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ComplaintsActiveFragment extends MoviltikBaseFragment {

	/**
	 * newInstance stores the complaint list under this key and initData reads it back with the
	 * same key, so both must use this one constant.
	 */
	private static final String ARGUMENT_LIST_COMPLAINTS = null;
	private AdapterComplaints mAdapterComplaints;
	private TextView mButtonComplaintsList;
	private ImageView mButtonLeftIndicator, mButtonRightIndicator;
	/**
	 * Set through setParentFragment and preferred over getParentFragment when the parent is
	 * resumed after the last complaint is nullified.
	 */
	private MoviltikBaseFragment mFragmentComplaints;
	private TextView mButtonNutify;
	private View mParent;
	private ViewPager mViewPager;

	public static Fragment newInstance(List<UserComplaint> listComplaints,
			MoviltikBaseFragment moviltikBaseFragment) {
		Bundle bundle = new Bundle();
		// Clears fechaalta on each complaint object before the list is parcelled; these are the
		// caller's own objects, so the caller's list changes too.
		for (UserComplaint userComplaint : listComplaints)
			userComplaint.setFechaalta(null);
		bundle.putParcelableArrayList(ARGUMENT_LIST_COMPLAINTS, new ArrayList<>(
				listComplaints));

		ComplaintsActiveFragment fragment = new ComplaintsActiveFragment();
		// The parent is held in a field, not in the bundle, so a copy of this fragment that the
		// system recreates from its arguments has it as null.
		fragment.setParentFragment(moviltikBaseFragment);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mParent = inflater.inflate(R.layout.fragment_complaints_actives,
				container, false);
		// Order matters: every later step uses the views initComponents finds, initData needs the
		// adapter from initViewPager, and initIndicators reads the count of the filled adapter.
		initComponents();
		initFonts();
		initTranslations();
		initViewPager();
		initData();
		initIndicators();
		initButtons();
		return mParent;
	}

	private void initIndicators() {
		// Sets the arrows for the first page before any swipe; with three complaints the left
		// arrow is hidden and the right one shown.
		adjustIndicators(0);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				adjustIndicators(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * An arrow shows only when a page exists on that side: at position 2 of 3, existsPos(1) is
	 * true and existsPos(3) is false, so only the left arrow is visible.
	 */
	private void adjustIndicators(int positionCurrent) {
		mButtonLeftIndicator.setVisibility(existsPos(positionCurrent - 1) ? View.VISIBLE
				: View.GONE);
		mButtonRightIndicator.setVisibility(existsPos(positionCurrent + 1) ? View.VISIBLE
				: View.GONE);
	}

	/**
	 * True for indices 0 to getCount()-1; with no pages every position is false and both arrows
	 * hide.
	 */
	private boolean existsPos(int positionCurrent) {
		return positionCurrent >= 0
				&& positionCurrent < mAdapterComplaints.getCount();
	}

	private void initButtons() {
		mButtonComplaintsList.setOnClickListener(v -> openComplaintsListActivity());
		// Each arrow moves one page; adjustIndicators hides an arrow when no page lies that way,
		// so these clicks stay inside the pager's range.
		mButtonRightIndicator.setOnClickListener(v -> {
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
		});
		mButtonLeftIndicator.setOnClickListener(v -> {
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
		});
		mButtonNutify.setOnClickListener(v -> tryToNullifyCurrentComplaint());
	}

	/**
	 * Entry point for nullifying, and it runs again after a card is chosen or added. The card
	 * check comes first, so with no card (-1) the user is asked for one even if the complaint is
	 * gone.
	 */
	private void tryToNullifyCurrentComplaint() {
		UserComplaint userComplaint = mAdapterComplaints
				.getComplaint(mViewPager.getCurrentItem());
		if (LoginUtils.getCurrentUserCreditCard() == -1) {
			requestCreditCard();
		} else if (userComplaint != null) {
			showLoadingDialog();
			new TaskNullifyComplaint(userComplaint.getOid(),
					LoginUtils.getCurrentUserCreditCard())
					.onSuccess((uc) -> {
							dismissLoadingDialog();
							onNullifyTaskSuccess(uc);
					}).onFail((e) -> {
						dismissLoadingDialog();
						// Payment errors go to PaymentUtils together with this fragment; every
						// other failure shows the generic error dialog.
						if (e instanceof WebServicePaymentException) {
							PaymentUtils.manageWebServicePaymentError(
									(WebServicePaymentException)e, this);
						} else {
							showSimpleErrorDialog(e);
						}
					}).execute();
		} else {
			DialogUtils.showDialog(
					getContext(),
					I18nUtils
							.getTranslatedResource(R.string.TR_LA_DENUNCIA_YA_NO_EXISTE));
		}
	}

	/**
	 * Used both for a direct nullify success and for a payment verification result that finds the
	 * complaint. The page is removed before the message so the message step sees the reduced
	 * count, and then the arrows are recomputed for the page the pager now shows.
	 */
	private void onNullifyTaskSuccess(UserComplaint uc) {
		removeCurrentComplaint();
		showMessageComplaintNullified();
		adjustIndicators(mViewPager.getCurrentItem());
		updateComplaint(uc);
		TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_NULLIFY", "");
	}

	private void updateComplaint(UserComplaint uc) {
		// Replaces the local copy: the stored row with the same oid is deleted and the returned
		// complaint is saved in its place.
		UserComplaintTable.getCurrent().findOneByPk(uc.getOid()).delete();
		uc.save();
	}

	private void showMessageComplaintNullified() {
		// While pages remain, only a message is shown. Once the last one is gone, dismissing the
		// message resumes the parent, and ComplaintsFragment then reloads the complaints and swaps
		// in the matching child fragment.
		if (mAdapterComplaints.getCount() > 0) {
			DialogUtils.showDialog(
					getContext(),
					I18nUtils
							.getTranslatedResource(R.string.TR_DENUNCIA_ANULADA));
		} else {
			DialogUtils.showDialog(
					getContext(),
					(dialog) -> {
						// Falls back to the framework parent when the field is null, as in a
						// recreated copy of this fragment.
						Fragment parent = mFragmentComplaints != null
								? mFragmentComplaints : getParentFragment();
						if (parent != null) {
							parent.onResume();
						}
					},
					I18nUtils
							.getTranslatedResource(R.string.TR_DENUNCIA_ANULADA));
		}
	}

	private void removeCurrentComplaint() {
		// Removes the same index from both adapter lists; because getItemPosition returns
		// POSITION_NONE, notifyDataSetChanged then rebuilds every page.
		mAdapterComplaints.removeItem(mViewPager.getCurrentItem());
		mAdapterComplaints.notifyDataSetChanged();
	}

	private void requestCreditCard() {
		// Loads the user's cards; a card chosen in the selector leads back into
		// tryToNullifyCurrentComplaint.
		new TaskGetUserCreditCards().onSuccess(this::showCardSelector)
				.onFail(this::showSimpleErrorDialog).execute();
	}

	private void showCardSelector(List<MoviltikCreditCard> listCreditCard) {
		// With no cards the add-card screen opens; otherwise a chooser dialog runs the
		// nullification again when it ends with RESULT_OK.
		if (listCreditCard.isEmpty()) {
			PaymentUtils.startAddCardActivity(this, false);
		} else {
			new DialogFragmentChoseCreditCard(getContext()).onResult(
					Activity.RESULT_OK, this::tryToNullifyCurrentComplaint)
					.show();
		}
	}

	private void openComplaintsListActivity() {
		startActivity(new Intent(getContext(), ComplaintsListActivity.class));
		getActivity().overridePendingTransition(R.anim.enter_from_right,
				R.anim.exit_to_left);
	}

	private void initData() {
		// Builds one page per parcelled complaint; an empty list leaves zero pages.
		mAdapterComplaints
				.setData(getArguments().getParcelableArrayList(ARGUMENT_LIST_COMPLAINTS));
		mAdapterComplaints.notifyDataSetChanged();
	}

	private void initViewPager() {
		mAdapterComplaints = new AdapterComplaints(getChildFragmentManager());
		mViewPager.setAdapter(mAdapterComplaints);
	}

	private void initTranslations() {
		mButtonComplaintsList.setText(I18nUtils
				.getTranslatedResource(R.string.TR_HISTORIAL_DE_DENUNCIAS));
		mButtonNutify.setText(I18nUtils
				.getTranslatedResource(R.string.TR_ANULAR_DENUNCIA));
	}

	private void initFonts() {
		Typeface typeFace = FontUtils.getInstance()
				.getMontserratRegularTypeface();
		mButtonComplaintsList.setTypeface(typeFace);
		mButtonNutify.setTypeface(typeFace);
	}

	private void initComponents() {
		mButtonComplaintsList = (TextView) mParent
				.findViewById(R.id.complaints_button_complaints_list);
		mButtonRightIndicator = (ImageView) mParent
				.findViewById(R.id.complaints_button_viewpager_right);
		mButtonLeftIndicator = (ImageView) mParent
				.findViewById(R.id.complaints_button_viewpager_left);
		mButtonNutify = (TextView) mParent
				.findViewById(R.id.complaints_button_nutify_complaint);
		mViewPager = (ViewPager) mParent.findViewById(R.id.complaints_viewpager);
	}

	public void setParentFragment(MoviltikBaseFragment moviltikBaseFragment) {
		mFragmentComplaints = moviltikBaseFragment;
	}

	/**
	 * Holds two parallel lists, pages and complaints, that must keep the same length and order so
	 * that one index selects both a page and its complaint.
	 */
	private class AdapterComplaints extends FragmentStatePagerAdapter {
		private List<Fragment> mListFragments;
		private List<UserComplaint> mListComplaints;

		public UserComplaint getComplaint(int position) {
			// Returns null for any index at or past the end instead of throwing; with zero
			// complaints, position 0 gives null.
			return position >= mListComplaints.size() ? null : mListComplaints
					.get(position);
		}

		public AdapterComplaints(FragmentManager fragmentManager) {
			super(fragmentManager);
			mListFragments = new LinkedList<Fragment>();
			mListComplaints = new LinkedList<UserComplaint>();
		}

		@Override
		public Fragment getItem(int position) {
			return mListFragments.get(position);
		}

		@Override
		public int getCount() {
			return mListFragments.size();
		}

		public void setData(List<UserComplaint> listComplaints) {
			// Keeps the given list object itself, so removeItem also removes from that list.
			mListComplaints = listComplaints;
			mListFragments = new LinkedList<Fragment>();
			for (UserComplaint complaint : listComplaints)
				mListFragments.add(ActiveComplaintFragment
						.newInstance(complaint));
		}

		public void removeItem(int position) {
			mListFragments.remove(position);
			mListComplaints.remove(position);
		}

		@Override
		public int getItemPosition(Object object) {
			// Because every page is reported as gone, the pager drops and requests all pages again
			// on notifyDataSetChanged, so a removed complaint leaves no stale page.
			return POSITION_NONE;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request REQ_CODE_NEW_CARD with RESULT_OK retries the nullification once a card has been chosen.
		if (requestCode == StaticResources.REQ_CODE_NEW_CARD
				&& resultCode == Activity.RESULT_OK) {
			tryToNullifyCurrentComplaint();
		} else if (requestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION) {
			// For request REQUEST_CODE_PAYMENT_VERIFICATION, the intent may be null when no result is
			// returned. The error message is then null.
			String errorMsg = data == null ? null : data
					.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE);
			// Result codes not listed below are ignored.
			switch (resultCode) {
				case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
				case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL: {
					DialogUtils.showDialog(getContext(), errorMsg);
					break;
				}
				case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED: {
					Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT)
							.show();
					break;
				}
				// Result RESULT_CODE_URL_OK carries completeId. The complaints are fetched again
				// and the one with that oid is treated as nullified. A missing extra gives -1.
				case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK: {
					showLoadingDialog();
					long completeId = data.getLongExtra(
							PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID,
							-1);
					new TaskGetUserComplaints()
							.onSuccess((list) -> {
							    dismissLoadingDialog();
								UserComplaint result = null;
								// Scans the fresh list for the first complaint whose oid equals
								// completeId; complaints with a null oid are skipped.
								for (UserComplaint uc : list) {
									if (uc.getOid() != null
											&& uc.getOid().equals(completeId)) {
										result = uc;
										break;
									}
								}
								// With no match, the TR_VERIFICACION_DE_PAGO_INCORRECTA message is
								// shown and dismissing it resumes the framework parent fragment.
								if (result == null) {
									DialogUtils.showDialog(
											getContext(),
											(dialog) -> {
												if (getParentFragment() != null) {
													getParentFragment().onResume();
												}
											},
											I18nUtils
													.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA));
								} else {
									// A match is handled the same way as a direct nullify success.
									onNullifyTaskSuccess(result);
								}
						    }).onFail(this::showSimpleErrorDialog).execute();
					break;
				}
			}
		}
	}
}
