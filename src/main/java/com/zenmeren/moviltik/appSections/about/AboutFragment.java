/*
 * Shows the About screen inside the drawer with two buttons, one for terms and conditions and one
 * for help. onCreateView lets the base class build the root view, then binds the two text views,
 * sets their typeface and translated labels, and attaches click handlers. Each tap opens its
 * screen with a right-to-left slide and logs an ABOUT_US tracker event. The legal screen gets its
 * title and body through intent extras, with the body read from the stored app info.
 */
package com.zenmeren.moviltik.appSections.about;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.HelpActivity;
import com.zenmeren.moviltik.appSections.info.Info3Activity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.utils.FontUtils;

public class AboutFragment extends DrawerFragment
{
    private TextView mButtonHelp;
    private TextView mButtonLegalInfo;

    /**
     * Factory so the controller and the argument bundle are set on the fragment before it is
     * attached; both are passed through exactly as given.
     */
    public static DrawerFragment newInstance (IFragmentController fragmentController, Bundle arguments)
    {
        AboutFragment aboutFragment = new AboutFragment();
        aboutFragment.setFragmentController(fragmentController);
        aboutFragment.setArguments(arguments);
        return aboutFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The init steps depend on this order: initComponents fills the two button fields, and the
        // font, text and click steps would hit null fields if they ran before it.
        initComponents();
        initFonts();
        initTranslations();
        initButtons();

        return rootView;
    }

    @Override
    public ToolbarOptions getToolbarOptions () {
        return new ToolbarTitle(I18nUtils.getTranslatedResource(R.string.TR_ACERCA_DE));
    }

    private void initButtons()
    {
        // Tracking runs after the screen is launched, so each tap logs one event under the
        // ABOUT_US category with an empty label.
        mButtonLegalInfo.setOnClickListener(view -> {
            startLegalInfoActivity();
            TrackerManager.getInstance().trackEvent("ABOUT_US", "ABOUT_US_LEGAL_INFO", "");
        });
        mButtonHelp.setOnClickListener(view -> {
            startHelpActivity();
            TrackerManager.getInstance().trackEvent("ABOUT_US", "ABOUT_US_HELP", "");
        });
    }

    private void startHelpActivity ()
    {
        startActivity(new Intent(getContext(), HelpActivity.class));
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    private void startLegalInfoActivity ()
    {
        Bundle args = new Bundle();
        // Extras read by the info screen: type 0, the translated terms title as the key, and the
        // legal text as the body.
        args.putInt("infotype", 0);
        args.putString("infokey", I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES));
        // Takes the legal text from the first stored app-info row, so at least one row must exist
        // when the button is tapped.
        args.putString("infobody", ((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getLegalInfo());

        startActivity(new Intent(getContext(), Info3Activity.class).putExtras(args));
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    private void initTranslations()
    {
        mButtonLegalInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_TERMINOS_Y_CONDICIONES));
        mButtonHelp.setText(I18nUtils.getTranslatedResource(R.string.TR_AYUDA));
    }

    private void initFonts()
    {
        Typeface typeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mButtonLegalInfo.setTypeface(typeface);
        mButtonHelp.setTypeface(typeface);
    }

    private void initComponents()
    {
        mButtonLegalInfo = (TextView)findViewById(R.id.about_button_terminos_y_condiciones);
        mButtonHelp = (TextView)findViewById(R.id.about_button_ayuda);
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.activity_about;
    }
}
