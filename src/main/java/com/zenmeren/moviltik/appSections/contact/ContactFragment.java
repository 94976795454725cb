/*
 * Builds the contact screen for the signed-in user's city. It looks up that city's row by the
 * user's city id and fills in the phone and address rows, or hides each row whose value is
 * missing. It adds web, Twitter and Facebook tabs to the indicator only for links that are
 * present. onCreateView runs the setup steps in a fixed order: views are found before data is
 * loaded, tabs are created before fonts, texts and listeners touch them, and data is loaded before
 * the indicator reads the link fields. Taps open the dialer, a map query, an external URL or
 * FormActivity, and most of them also record a tracker event.
 */
package com.zenmeren.moviltik.appSections.contact;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTransparent;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

public class ContactFragment extends DrawerFragment {

    // Components
    private TextView mTextWhatsapp, mTextForm;
    private ImageView mIconWhatapp, mIconMarker, mIconForm;
    private TextView mTextMarker;
    private MoviltikPagerIndicator mIndicator;
    /**
     * Created in initTabs and always given click listeners, but each tab is shown only if
     * initIndicator adds it to mIndicator.
     */
    private MoviltikPagerIndicator.MoviltikTab mTabWeb, mTabTwitter, mTabFacebook;

    // Data
    private String mWhatsapp, mPlace, mFacebook, mTwitter, mWeb;

    /**
     * Sets both the arguments and the controller on the new fragment before it is handed back, so
     * they are in place before any lifecycle callback runs.
     */
    public static DrawerFragment newInstance(IFragmentController delegate, Bundle params) {
        ContactFragment drawerFragment = new ContactFragment();
        drawerFragment.setArguments(params);
        drawerFragment.setFragmentController(delegate);
        return drawerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The init calls below all look views up through findViewById, so they must run after
        // super.onCreateView has produced the root view.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        initComponents();
        initTabs();
        initData();
        initFonts();
        initTranslations();
        initButtons();
        initIndicator();


        return root;
    }

    /**
     * Toolbar options
     */
    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarTransparent();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_contact;
    }



    /**
     * Listeners are attached even to rows or tabs that initData or initIndicator hide. The link
     * lambdas read mWeb, mTwitter and mFacebook when tapped, not when attached.
     */
    private void initButtons() {
        // Web
        mTabWeb.setTabClickListener(v -> {
            LaunchUtils.launchExternalURL(getContext(), mWeb);
            TrackerManager.getInstance().trackEvent("CONTACT", "CONTACT_WEB", "");
        });

        // Twitter
        mTabTwitter.setTabClickListener(v -> {
            LaunchUtils.launchExternalURL(getContext(), mTwitter);
            TrackerManager.getInstance().trackEvent("CONTACT", "CONTACT_TWITTER", "");
        });

        // Facebook
        mTabFacebook.setTabClickListener(v -> {
            LaunchUtils.launchExternalURL(getContext(), mFacebook);
            TrackerManager.getInstance().trackEvent("CONTACT", "CONTACT_FACEBOOK", "");
        });

        // form
        mIconForm.setOnClickListener((View v) -> {
            // The transition is set right after startActivity so the form slides in from the
            // right; FormActivity.onBackPressed uses the mirrored pair to slide back out.
            startActivity(new Intent(getContext(), FormActivity.class));
            TrackerManager.getInstance().trackEvent("CONTACT", "CONTACT_FORM", "");
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });

        mTextForm.setOnClickListener((View v) -> {
            startActivity(new Intent(getContext(), FormActivity.class));
            TrackerManager.getInstance().trackEvent("CONTACT", "CONTACT_FORM", "");
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });

        // Whatsapp
        mIconWhatapp.setOnClickListener((View v) -> {
            // The number comes from the visible text, trimmed, not from a stored field; for
            // example, " 600 123 456 " becomes "tel:600 123 456". ACTION_DIAL only opens the
            // dialer with the number filled in and does not place the call.
            Uri number = Uri.parse("tel:" + mTextWhatsapp.getText().toString().trim());
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
        });

        mTextWhatsapp.setOnClickListener((View v) -> {
            Uri number = Uri.parse("tel:" + mTextWhatsapp.getText().toString().trim());
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(callIntent);
        });

        // Place
        mIconMarker.setOnClickListener((View v) -> {
            // Uses a geo URI with a 0,0 origin and the address as a search query, so the map app
            // resolves the text itself; Uri.encode escapes spaces and symbols, for example "Main
            // St 1" becomes "Main%20St%201".
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(mTextMarker.getText().toString()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);
        });

        mTextMarker.setOnClickListener((View v) -> {
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(mTextMarker.getText().toString()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);
        });
    }


    private void initData() {
        // Finds the City whose oid column matches the current user's city id. If there is no
        // match, city is null and every value below stays null.
        City city = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());
        String whatsapp = city != null ? city.getPhoneNumber() : null;
        String place = city != null ?  city.getAddress() : null;

        // Treats both a Java null and the literal text "null" as missing. In either case the row
        // is hidden rather than showing that text.
        if(whatsapp != null && !whatsapp.equals("null"))
            mTextWhatsapp.setText(whatsapp);
        else
            hideWhatsapp();

        if(place != null && !place.equals("null"))
            mTextMarker.setText(place);
        else
            hideAddress();

        // Stores the link values without filtering; initIndicator does the null and "null" checks
        // when it decides which tabs to show.
        if(city != null){
            mFacebook = city.getFacebook();
            mTwitter = city.getTwitter();
            mWeb = city.getWeb();
        }
    }

    private void hideAddress() {
        mIconMarker.setVisibility(View.GONE);
        mTextMarker.setVisibility(View.GONE);
    }

    private void hideWhatsapp() {
        mTextWhatsapp.setVisibility(View.GONE);
        mIconWhatapp.setVisibility(View.GONE);
    }

    private void initIndicator() {
        // Tabs are added in a fixed order (web, Twitter, Facebook), skipping any link that is null
        // or the text "null".
        if(mWeb != null && !mWeb.equals("null"))
            mIndicator.addTab(mTabWeb);

        if(mTwitter != null && !mTwitter.equals("null"))
            mIndicator.addTab(mTabTwitter);

        if(mFacebook != null && !mFacebook.equals("null"))
            mIndicator.addTab(mTabFacebook);

        // With no valid links, the whole indicator is hidden instead of being shown empty.
        if(mIndicator.getNumTabs() == 0)
            mIndicator.setVisibility(View.GONE);

        mIndicator.setCurrentTab(-1);
    }


    private void initTabs() {
        mTabFacebook = new MoviltikPagerIndicator.MoviltikTab();
        mTabTwitter = new MoviltikPagerIndicator.MoviltikTab();
        mTabWeb = new MoviltikPagerIndicator.MoviltikTab();

        mTabFacebook.setImgResource(R.drawable.ic_facebook, MetricUtils.dp(13), MetricUtils.dp(32));
        mTabTwitter.setImgResource(R.drawable.ic_twitter, MetricUtils.dp(32), MetricUtils.dp(23));
        mTabWeb.setImgResource(R.drawable.ic_web, MetricUtils.dp(35), MetricUtils.dp(26));

    }

    private void initTranslations() {
        String title = I18nUtils.getTranslatedResource(R.string.app_name).toUpperCase();
        String bar = String.format("#%06X", (0xFFFFFF & getResources().getColor(R.color.app_primary_color)));


        mTabFacebook.setText(I18nUtils.getTranslatedResource(R.string.TR_FACEBOOK));
        mTabTwitter.setText(I18nUtils.getTranslatedResource(R.string.TR_TWITTER));
        mTextForm.setText(I18nUtils.getTranslatedResource(R.string.TR_FORMULARIO_DE_CONTACTO));
        mTabWeb.setText(I18nUtils.getTranslatedResource(R.string.TR_WEB));
    }

    private void initFonts() {
        Typeface font = FontUtils.getInstance().getGothamRoundedBoldTypeface();
        font = FontUtils.getInstance().getMontserratRegularTypeface();

        mTextWhatsapp.setTypeface(font);
        mTabFacebook.setTextTypeface(font);
        mTabTwitter.setTextTypeface(font);
        mTextMarker.setTypeface(font);
        mTextForm.setTypeface(font);
        mTabWeb.setTextTypeface(font);
    }

    /**
     * Every later init step uses these fields, so this must run first; a missing id in the layout
     * would leave a field null.
     */
    private void initComponents() {
        mTextWhatsapp = (TextView) findViewById(R.id.contact_text_whatsapp);
        mIconWhatapp = (ImageView) findViewById(R.id.contact_icon_whatsapp);
        mIconMarker = (ImageView) findViewById(R.id.contact_icon_marker);
        mTextMarker = (TextView) findViewById(R.id.contact_text_place);
        mIndicator = (MoviltikPagerIndicator) findViewById(R.id.contact_indicator);
        mTextForm = (TextView) findViewById(R.id.contact_text_form);
        mIconForm = (ImageView) findViewById(R.id.contact_icon_form);
    }
}
