/*
 * Hosts ComplaintsFragment and styles the toolbar from that fragment's toolbar options, with a
 * back arrow as home-up and no title. onCreate has to create the fragment before initToolbar runs,
 * because the toolbar format comes from it.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;

public class ComplaintsActivity extends MoviltikBaseActivity {
	
	private ImageView mToolbarBackground;
	private Toolbar mToolbar;
	private DrawerFragment mFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaints);
		initComponents();
		initFragment();
		initToolbar();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Slides this screen out to the right when going back.
		getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
	}
	
	private void initToolbar() {
		mFragment.getToolbarOptions().format(this, mToolbar, mToolbarBackground);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
	}

	private void initFragment() {
		// Created with no controller and no arguments; the state-loss-tolerant commit does not
		// throw if the activity state was already saved.
		mFragment = ComplaintsFragment.newInstance(null, null);
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.complaints_fragment, mFragment)
			.commitAllowingStateLoss();
	}

	private void initComponents() {
		mToolbar = (Toolbar) findViewById(R.id.complaints_toolbar);
		mToolbarBackground = (ImageView) findViewById(R.id.complaints_toolbar_background);		
	}
}
