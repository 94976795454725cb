/*
 * A platform DialogFragment that inflates a fixed CVV information layout, applies the regular
 * Montserrat typeface to its text and dismisses itself when the cross icon is tapped.
 * NewCreditCardActivity opens it from its info button.
 */
package com.zenmeren.moviltik.appSections.profile.creditCard;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.FontUtils;

public class CVVInfoDialogFragment extends DialogFragment {

    private View mParent;

    //UI COMPONENTS

    private TextView mTextInfo;
    private ImageView mButtonCross;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.dialog_fragment_cvv_info, container, false);

        // initComponents has to come first, because initFonts and initButtons use the views it
        // looks up.
        initComponents();
        initFonts();
        initTranslations();
        initButtons();


        return mParent;
    }

    private void initButtons() {
        // dismiss() closes the dialog through the fragment manager that showed it.
        mButtonCross.setOnClickListener(view -> dismiss());
    }

    private void initFonts() {
        Typeface montserrat = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextInfo.setTypeface(montserrat);
    }

    private void initTranslations() {
    }

    private void initComponents() {
        mButtonCross = mParent.findViewById(R.id.cvv_info_icon_button_cross);
        mTextInfo = mParent.findViewById(R.id.cvv_info_text_infotext);

    }

    /**
     * Takes no arguments, so every instance shows the same layout content.
     */
    public static CVVInfoDialogFragment newInstance() {
        return new CVVInfoDialogFragment();
    }
}
