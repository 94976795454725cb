/*
 * Shows the underground-parking help pages as a full-screen dialog with a swipeable pager, a dot
 * indicator and a button that opens the assigned-vehicles screen. onCreateView inflates the
 * layout, looks up the views, wires the button, attaches an empty adapter to the pager, and then
 * adds one page per stored help-image record. The init calls must run in that order: the button
 * and pager setup read the view fields, and page loading needs the adapter to exist. onStart then
 * stretches the window to the display size.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles.Activity_AssignedVehicles;
import com.zenmeren.moviltik.custom.MoviltikFragmentPagerAdapter;
import com.zenmeren.moviltik.custom.views.DotViewPagerIndicator;
import com.zenmeren.moviltik.model.HelpImageUndergroundParking;
import com.zenmeren.moviltik.model.HelpImageUndergroundParkingTable;

public class Dialog_UndergroundInstructions extends DialogFragment {

    private View mParent;

    private DotViewPagerIndicator mViewPagerIndicator;
    private TextView mButtonActivate;
    private ViewPager mViewPager;
    private MoviltikFragmentPagerAdapter mAdapterImages;

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle savedInstanceState) {
        mParent = pInflater.inflate(R.layout.dialog_underground_instructions, pContainer, false);
        // Replaces the default dialog window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // initComponents must come first, because the later steps dereference the view fields it
        // assigns.
        initComponents();
        initButtons();
        initViewPager();
        // This runs after initViewPager, so mAdapterImages is set; called earlier, it would skip
        // silently and the pager would stay empty.
        initData();
        return mParent;
    }

    @Override
    public void onStart() {
        super.onStart();
        //WINDOW SIZE SETUP
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The window is sized here, once the dialog exists. The pixel size of the default display
        // (for example 1080x1920) becomes the dialog's width and height, so it covers the whole
        // display.
        getDialog().getWindow().setLayout(width, height);
    }

    private void initButtons() {
        mButtonActivate.setOnClickListener(pVIew->{
            // Request code 0 and the result go to the parent fragment rather than to this dialog,
            // which is closed straight away.
            Activity_AssignedVehicles.startActivityForResult(0, getParentFragment(), true);
            Dialog_UndergroundInstructions.this.dismiss();
        });
    }

    private void initData() {
        if(mAdapterImages != null) {
            for(HelpImageUndergroundParking helpImageUndergroundParking : HelpImageUndergroundParkingTable.getCurrent().findAll()) {
                // Pages follow findAll order, and each receives only the record's oid, which it
                // uses to reload the record itself.
                mAdapterImages.addFragment(Fragment_UndergroundHelpImage.newInstance(helpImageUndergroundParking.getOid()));
            }
            // Without this the pager would not show the fragments that were just added.
            mAdapterImages.notifyDataSetChanged();
        }
    }

    private void initViewPager() {
        // The child fragment manager makes the page fragments belong to this dialog.
        mAdapterImages = new MoviltikFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapterImages);
        mViewPagerIndicator.attachToViewPager(mViewPager);
    }

    private void initComponents() {
        mViewPagerIndicator = mParent.findViewById(R.id.underground_instructions_viewpager_indicator);
        mButtonActivate = mParent.findViewById(R.id.underground_instructions_button_activate);
        mViewPager = mParent.findViewById(R.id.underground_instructions_viewpager);
    }

}
