/*
 * Renders one help page, showing the title, subtitle and image of a single stored help-image
 * record chosen by its primary key. newInstance stores the key in the fragment's arguments, which
 * Android keeps when it re-creates a fragment. onCreateView looks up the views and then reads the
 * key back, fetches the record and binds it.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.HelpImageUndergroundParking;
import com.zenmeren.moviltik.model.HelpImageUndergroundParkingTable;
import com.squareup.picasso.Picasso;

public class Fragment_UndergroundHelpImage extends MoviltikBaseFragment {

    /**
     * This same key is used to write the id in newInstance and to read it in initData.
     */
    private static final String ARGS_HELP_IMAGE_ID = "ARGS_HELP_IMAGE_ID";

    private ImageView mImageHelpImage;
    private View mParent;
    private TextView mTextDescription;
    private TextView mTextTitle;

    public static Fragment_UndergroundHelpImage newInstance(long pHelpId) {
        Bundle arguments = new Bundle();
        arguments.putLong(ARGS_HELP_IMAGE_ID, pHelpId);
        Fragment_UndergroundHelpImage fragment = new Fragment_UndergroundHelpImage();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle savedInstanceState) {
        mParent = pInflater.inflate(R.layout.fragment_underground_help_images, pContainer, false);
        // The views must be found before initData writes into them.
        initComponents();
        initData();
        return mParent;
    }

    private void initData() {
        // The cast is needed because findOneByPk returns a general type. The key must match a
        // stored record, since the result is used without a null check.
        HelpImageUndergroundParking helpImage = (HelpImageUndergroundParking) HelpImageUndergroundParkingTable.getCurrent().findOneByPk(getArguments().getLong(ARGS_HELP_IMAGE_ID));

        // Picasso loads the image asynchronously and shows the grey placeholder until it finishes.
        Picasso.get().load(helpImage.getImage()).placeholder(AppCompatResources.getDrawable(mParent.getContext(),R.drawable.ic_more_horiz_grey_24dp)).into(mImageHelpImage);
        // The record's subtitle is shown in the description view.
        mTextDescription.setText(helpImage.getSubtitle());
        mTextTitle.setText(helpImage.getTitle());
    }

    private void initComponents() {
        mTextDescription = mParent.findViewById(R.id.underground_help_image_text_descrption);
        mImageHelpImage = mParent.findViewById(R.id.underground_help_image_image);
        mTextTitle = mParent.findViewById(R.id.underground_help_image_text_title);
    }
}
