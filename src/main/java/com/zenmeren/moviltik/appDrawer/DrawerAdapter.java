/*
 * Builds the app's navigation drawer as a one-item RecyclerView adapter: that single item is the
 * inflated drawer layout, whose views are looked up on each bind and then highlighted, styled,
 * translated, given the user header and wired to click listeners. Most entries work the same way:
 * clicking an entry that is not already highlighted clears drawing on the fragment controller,
 * stores a fragment swap as the pending close action and closes the drawer. onDrawerClosed then
 * runs that action, so the swap happens only after the drawer has shut. mSelectedItem, the view id
 * of the highlighted entry, is shared by setSelected, initSelected and the click guards.
 */
package com.zenmeren.moviltik.appDrawer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.IIconUpdateListener;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.UpdateUserIconResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acting as its own DrawerListener ties each pending close action to this adapter's drawer, and as
 * IIconUpdateListener it refreshes both the header photo and the stored user row.
 */
public class DrawerAdapter extends RecyclerView.Adapter implements IIconUpdateListener, DrawerLayout.DrawerListener {

    /**
     * The item constants are the entries' own view ids, so a selected item can be highlighted
     * directly with findViewById on the bound layout.
     */
    public static final int CITY_SELECTOR_ITEM = R.id.drawer_button_otras_ciudades;
    public static final int PARK_ITEM = R.id.drawer_button_estacionar;
    public static final int UNDERGROUND_PARKING_ITEM = R.id.drawer_button_parking;
    public static final int CONFIG_ITEM = R.id.drawer_button_configuracion;
    public static final int TICKET_RECORD_ITEM = R.id.drawer_button_historial;
    public static final int CONTACT_ITEM = R.id.drawer_button_contacta_con_nosotros;
    public static final int COMPLAINTS_ITEM = R.id.drawer_button_denuncias;
    public static final int ABOUT_ITEM = R.id.drawer_button_acerca_de;
    /**
     * -1 is not an id any entry has, so it means that no entry is highlighted.
     */
    public static final int NONE_ITEM = -1;
    public static final int MAP_ELECTRIC_CHARGE = R.id.drawer_button_map_electric_charge;
    private LinearLayout mButtonUndergroundParking;
    private LinearLayout mButtonMapElectricCharge;
    private LinearLayout mButtonConfiguration;
    private LinearLayout mButtonCitySelector;
    private LinearLayout mButtonComplaints;
    private View mButtonBillings;
    private LinearLayout mButtonContact;
    private LinearLayout mButtonRecords;
    private LinearLayout mButtonLogOut;
    private LinearLayout mButtonAbout;
    private LinearLayout mButtonPark;
    private ScrollView mParent;
    private int mInitialPosition;
    private TextView mTextUndergroundParking;
    private TextView mTextMapElectricCharge;
    private TextView mTextConfiguration;
    private TextView mTextCitySelector;
    private TextView mTextComplaints;
    private TextView mTextUsername;
    private TextView mTextRecords;
    private TextView mTextContact;
    /**
     * The park entry is highlighted on first bind unless setSelected stores another id before
     * then.
     */
    private int mSelectedItem = R.id.drawer_button_estacionar;
    private ImageView mBackground;
    private CircleImageView mImageProfile;
    private TextView mTextLogOut;
    private TextView mTextAbout;
    private TextView mTextPark;
    private final IFragmentController mFragmentController;
    private DrawerLayout mDrawer;
    /**
     * Holds at most one pending action: a second whenDrawerCloses call before the drawer finishes
     * closing replaces the first.
     */
    private Runnable mCloseAction;

    public DrawerAdapter(IFragmentController fragmentController, DrawerLayout drawer){
        mFragmentController = fragmentController;
        mDrawer = drawer;
        // The subscription starts before any bind, while notifyCityChanged writes to
        // mTextCitySelector, which is only assigned once onBindViewHolder has run.
        MoviltikNotificationManager.subscribeToCityChangedEvents(this::notifyCityChanged);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; attachToRoot is
        // false because the RecyclerView attaches the view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_drawer, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item root is a ScrollView, and it is kept in mParent so setSelected can later find
        // and recolour entries outside a bind.
        initComponents((mParent = (ScrollView) holder.itemView));

        // This branch only ever shows the button; when the setting is off, the visibility is
        // whatever the layout gives.
        if(AppSettings.isElectricalVehiclesSectionEnabled())
            mButtonMapElectricCharge.setVisibility(View.VISIBLE);

        // Every init step below reads fields set by initComponents, so it has to run first.
        initSelected();
        initFonts();
        initTranslations();
        initHeader();
        initButtons();
        initDrawerListener();
        initUndergroundParkingsAvailable();
    }

    private void initUndergroundParkingsAvailable() {
        // The button shows if any city at all has underground parking, not only the current one.
        mButtonUndergroundParking.setVisibility(CityTable.isThereAnyCityWithUndergroundParkingEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The whole drawer is one item, so position is always 0 and onBindViewHolder ignores it.
        return 1;
    }

    private void initDrawerListener() {
        // The listener is registered on each bind, and it is what makes pending close actions run.
        mDrawer.addDrawerListener(this);
    }

    private void initButtons() {
        // Logging out asks for confirmation first, see tryToLogOut.
        mButtonLogOut.setOnClickListener(view -> tryToLogOut());

        mButtonBillings.setOnClickListener(this::tryToOpenUserBillingsPage);

        mImageProfile.setOnClickListener(view -> {
            // Unlike the other entries, the profile opens whenever some entry is highlighted, and
            // the drawer closes in every case.
            if(mSelectedItem != NONE_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_PROFILE, null, false));
            }

            mDrawer.closeDrawers();
        });

        // This entry has no selection guard: every click fetches tickets and shows the loading
        // dialog whenever the activity is a MoviltikBaseActivity.
        mButtonUndergroundParking.setOnClickListener(view -> {
            mFragmentController.clearDrawing();
            if(mFragmentController.getActivity() instanceof MoviltikBaseActivity)
                ((MoviltikBaseActivity)mFragmentController.getActivity()).showLoadingDialog();

            // On success, the fetched tickets overwrite the stored ones, and only after that write
            // finishes are the pending swap registered, the loading dialog dismissed and the
            // drawer closed. On failure, an error dialog shows the exception message and the
            // drawer stays open.
            new TaskGetUndergroundParkingTickets(true)
                    .onSuccess(undergroundTickets -> AsyncDatabaseUtils.overrideUndergroundTickets(undergroundTickets).onFinish(() -> {
                        whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_UNDERGROUND_PARKING, null, false));

                        if(mFragmentController.getActivity() instanceof MoviltikBaseActivity)
                            ((MoviltikBaseActivity)mFragmentController.getActivity()).dismissLoadingDialog();

                        mDrawer.closeDrawers();
                    }))
                    .onFail(exception -> {
                        DialogUtils.showDialog(mFragmentController.getActivity(), I18nUtils.getTranslatedResource(R.string.TR_ERROR), exception.getMessage());
                        if(mFragmentController.getActivity() instanceof MoviltikBaseActivity)
                            ((MoviltikBaseActivity) mFragmentController.getActivity()).dismissLoadingDialog();
                    })
                    .execute();
        });

        mButtonPark.setOnClickListener(view -> {
            // When the entry is already highlighted, no pending action is stored and the drawer
            // just closes, keeping the current fragment; the entries below follow the same
            // pattern.
            if(mSelectedItem != PARK_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_PARK, null, false));
            }
            mDrawer.closeDrawers();
        });

        mButtonComplaints.setOnClickListener(view -> {
            if(mSelectedItem != COMPLAINTS_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_COMPLAINTS, null, false));
            }
            mDrawer.closeDrawers();
        });

        mButtonContact.setOnClickListener(view -> {
            if(mSelectedItem != CONTACT_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_CONTACT, null, false));
            }
            mDrawer.closeDrawers();
        });

        mButtonCitySelector.setOnClickListener(view -> {
            if(mSelectedItem != CITY_SELECTOR_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_CITY_SELECTOR, null, false));
            }
            mDrawer.closeDrawers();
        });

        mButtonConfiguration.setOnClickListener(view -> {
            if (mSelectedItem != CONFIG_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_CONFIGURATION, null, false));
            }
            mDrawer.closeDrawers();
        });

        mButtonRecords.setOnClickListener(view -> {
            if(mSelectedItem != TICKET_RECORD_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_TICKET_LIST, null, false));
            }
            mDrawer.closeDrawers();
        });

        mButtonAbout.setOnClickListener(view -> {
            if(mSelectedItem != ABOUT_ITEM) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_ABOUT, null, false));
            }
            mDrawer.closeDrawers();
        });

        mButtonMapElectricCharge.setOnClickListener(view -> {
            if (mSelectedItem != MAP_ELECTRIC_CHARGE) {
                mFragmentController.clearDrawing();
                whenDrawerCloses(() -> mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_MAP_ELECTRIC_CHARGE, null, false));
            }
            mDrawer.closeDrawers();
        });

    }

    private void tryToOpenUserBillingsPage(View view){
        // The configured billing URL has its #TOKEN# placeholder replaced with the encoded
        // credentials from generateUserToken.
        LaunchUtils.launchExternalURL(
                view.getContext(),
                AppSettings.getInstance().getCOMoviltikFacturacionURL().replace("#TOKEN#", generateUserToken())
        );
    }

    private String generateUserToken(){
        // Joins LoginUtils.getCurrentUser() and getCurrentUserPassword() with a colon and
        // Base64-encodes the bytes in the platform default charset. Base64.DEFAULT wraps output
        // lines and ends it with a newline, and all of that goes into the URL as is.
        return Base64.encodeToString((LoginUtils.getCurrentUser() + ":" + LoginUtils.getCurrentUserPassword()).getBytes(), Base64.DEFAULT);
    }

    // The action runs once the drawer has finished closing
    private void whenDrawerCloses(Runnable closeAction){
        mCloseAction = closeAction;
    }

    private void tryToLogOut(){
        // Only the accept callback logs out. It starts SplashActivity and finishes the current
        // activity, so back navigation cannot return to the logged-in screen.
        DialogUtils.showDialogWithAceptCancelButton(mFragmentController.getActivity(),
                I18nUtils.getTranslatedResource(R.string.TR_CERRAR_SESION),
                I18nUtils.getTranslatedResource(R.string.TR_ESTA_SEGURO_QUE_DESEA_CERRAR_LA_SESION),
                (dialog, which) -> {
                    LoginUtils.logOut();
                    mFragmentController.getActivity().startActivity(new Intent(mFragmentController.getActivity(), SplashActivity.class));
                    mFragmentController.getActivity().finish();
                });
    }

    private void initHeader() {
        // Looks up the logged-in user's stored row by its oid column.
        User user = UserTable.getCurrent().findOneWithColumn(
                UserTable.getCurrent().columnOid,
                LoginUtils.getCurrentUserId()
        );

        // With no stored user, only the placeholder image is set, and the username text keeps
        // whatever the layout holds.
        if (user == null)
            mImageProfile.setImageDrawable(mFragmentController.getActivity().getResources().getDrawable(R.drawable.ic_profile_image_placeholder));
        else {
            mTextUsername.setText(user.getName());

            // Picasso shows the placeholder while the icon loads and fit() scales the image to the
            // view's measured size.
            Picasso
                    .get()
                    .load(user.getIcon())
                    .placeholder(mFragmentController.getActivity().getResources().getDrawable(R.drawable.ic_profile_image_placeholder))
                    .fit()
                    .into(mImageProfile);
        }

    }

    private void initTranslations() {
        City currentCity = CityTable.getCurrentCity();
        mTextUndergroundParking.setText(I18nUtils.getTranslatedResource(R.string.TR_PARKING));
        mTextMapElectricCharge.setText(I18nUtils.getTranslatedResource(R.string.TR_PUNTOS_DE_RECARGA_VE));
        mTextConfiguration.setText(I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION));
        // The current city's name is passed as a translation key, and an empty key is used when no
        // current city is stored.
        mTextCitySelector.setText(I18nUtils.getTranslatedResource(currentCity != null ? currentCity.getName() : ""));
        mTextComplaints.setText(I18nUtils.getTranslatedResource(R.string.TR_ANULACION_DENUNCIAS));
        mTextContact.setText(I18nUtils.getTranslatedResource(R.string.TR_CONTACTA_CON_NOSOTROS));
        mTextRecords.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
        mTextLogOut.setText(I18nUtils.getTranslatedResource(R.string.TR_CERRAR_SESION));
        mTextAbout.setText(I18nUtils.getTranslatedResource(R.string.TR_ACERCA_DE));
        mTextPark.setText(I18nUtils.getTranslatedResource(R.string.TR_ESTACIONAR));
    }

    private void initFonts() {
        // All labels get the regular weight except log out, which gets the light weight below.
        Typeface font = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextUndergroundParking.setTypeface(font);
        mTextMapElectricCharge.setTypeface(font);
        mTextConfiguration.setTypeface(font);
        mTextCitySelector.setTypeface(font);
        mTextComplaints.setTypeface(font);
        mTextUsername.setTypeface(font);
        mTextContact.setTypeface(font);
        mTextRecords.setTypeface(font);
        mTextAbout.setTypeface(font);
        mTextPark.setTypeface(font);
        font = FontUtils.getInstance().getMontserratLightTypeface();
        mTextLogOut.setTypeface(font);
    }

    private void initSelected() {
        // Applies a highlight that setSelected may have stored before the layout existed; nothing
        // is highlighted when the id is -1.
        if(mSelectedItem != -1)
            mParent.findViewById(mSelectedItem).setBackgroundColor(mParent.getContext().getResources().getColor(R.color.bg_button_tab_selected));
    }

    private void initComponents(@NonNull View view) {
        // The assigned ids must exist in fragment_drawer, or the later init steps get null views.
        mButtonUndergroundParking = view.findViewById(R.id.drawer_button_parking);
        mButtonMapElectricCharge = view.findViewById(R.id.drawer_button_map_electric_charge);
        mTextUndergroundParking = view.findViewById(R.id.drawer_text_parking);
        mTextMapElectricCharge = view.findViewById(R.id.drawer_text_map_electric_charge);
        mButtonConfiguration = view.findViewById(R.id.drawer_button_configuracion);
        mButtonCitySelector = view.findViewById(R.id.drawer_button_otras_ciudades);
        mTextConfiguration = view.findViewById(R.id.drawer_text_configuracion);
        mTextCitySelector = view.findViewById(R.id.drawer_text_otras_ciudades);
        mButtonComplaints = view.findViewById(R.id.drawer_button_denuncias);
        mButtonBillings = view.findViewById(R.id.drawer_button_facturacion);
        mTextComplaints = view.findViewById(R.id.drawer_text_denuncias);
        mButtonContact = view.findViewById(R.id.drawer_button_contacta_con_nosotros);
        mButtonRecords = view.findViewById(R.id.drawer_button_historial);
        mImageProfile = view.findViewById(R.id.drawer_icon_profile_photo);
        mButtonLogOut = view.findViewById(R.id.drawer_button_cerrar_sesion);
        mTextUsername = view.findViewById(R.id.drawer_text_username);
        mTextRecords = view.findViewById(R.id.drawer_text_historial);
        mButtonAbout = view.findViewById(R.id.drawer_button_acerca_de);
        mTextContact = view.findViewById(R.id.drawer_text_contacta_con_nosotros);
        mTextLogOut = view.findViewById(R.id.drawer_text_cerrar_sesion);
        mButtonPark = view.findViewById(R.id.drawer_button_estacionar);
        mTextAbout = view.findViewById(R.id.drawer_text_acerca_de);
        mTextPark = view.findViewById(R.id.drawer_text_estacionar);
    }

    public void setSelected(int item){
        // Before the first bind there is nothing to recolour, so only the id is stored and
        // initSelected applies it on bind.
        if(mParent == null) {
            mSelectedItem = item;
            return;
        }

        // Example: with the park entry highlighted, setSelected(CONFIG_ITEM) makes the park entry
        // transparent and then colours the configuration entry, while setSelected(NONE_ITEM)
        // clears the park entry and returns.
        if(mSelectedItem != -1)
            mParent.findViewById(mSelectedItem).setBackgroundColor(Color.TRANSPARENT);

        mSelectedItem = item;

        if(mSelectedItem == -1)
            return;

        mParent.findViewById(mSelectedItem).setBackgroundColor(mParent.getContext().getResources().getColor(R.color.bg_button_tab_selected));
    }

    @Override
    public void onIconUpdated(UpdateUserIconResponse response) {
        // Unlike initHeader, no placeholder is set here, so the old image stays until the new one
        // loads.
        Picasso
                .get()
                .load(response.getUser().getIcon())
                .fit()
                .into(mImageProfile);

        updateCurrentUserPhoto(response.getUser());
    }

    private void updateCurrentUserPhoto(User user) {
        // Finds the stored row by the oid of the user in the response, not by the logged-in user
        // id, then copies the new icon into that row and saves it.
        User currentUser = UserTable.getCurrent().findOneWithColumn(
                UserTable.getCurrent().columnOid,
                user.getOid()
        );

        currentUser.setIcon(user.getIcon());
        currentUser.save();
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {}

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // The action runs at most once: clearing it afterwards means a later close, such as the
        // user swiping the drawer shut, triggers nothing.
        if(mCloseAction != null)
            mCloseAction.run();

        mCloseAction = null;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public void setUserName(String name){
        // Only works after the first bind, since mTextUsername is assigned in initComponents.
        mTextUsername.setText(name);
    }

    public void notifyCityChanged() {
        // Unlike initTranslations, this sets the raw city name without translating it, and it
        // reads the city from CityTable.getCurrent() rather than from the static lookup.
        mTextCitySelector.setText(CityTable.getCurrent().getCurrentCity().getName());
    }
}
