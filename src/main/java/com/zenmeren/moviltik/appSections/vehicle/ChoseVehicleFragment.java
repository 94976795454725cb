/*
 * Shows the user's stored vehicles in a list where a radio button picks the current vehicle, and a
 * per-row popup offers edit and delete. onCreateView looks up the views and wires the adapter to
 * the list. onResume makes sure a current vehicle id is saved whenever vehicles exist, then
 * reloads the parked-vehicle snapshot and the full vehicle list from UserVehicleTable. Deleting
 * goes from the popup through tryToDeleteVehicle to RemoveVehicleService, whose result comes back
 * to onVehicleRemoved; on success that removes the local row and reruns onResume. Tracking calls
 * branch on whether the host activity is ChoseVehicleActivity.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.profile.MyProfileFragment;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.IRemoveVehicleListener;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleService;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

/**
 * Implements IRemoveVehicleListener so that tryToDeleteVehicle can register this fragment to
 * receive the removal result.
 */
public class ChoseVehicleFragment extends MoviltikBaseFragment implements IRemoveVehicleListener {

    private TextView mButtonNewVehicle;
    private ListView mListView;
    private TextView mTextNoCar;

    /**
     * Created once in onCreateView and refilled on every onResume through reloadAdapter.
     */
    private VehicleAdapter mVehicleAdapter;
    /**
     * Stays null unless the host is a ChoseVehicleActivity, so callers must check it before use.
     */
    private ChoseVehicleActivity mAttachedActivity;
    /**
     * Snapshot of the parked vehicles that the adapter uses to pick each row's layout;
     * reloadAdapter refreshes it.
     */
    private List<UserVehicle> mVehiclesParked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_chose_vehicle, container, false);

        // initComponents must run first because every later step uses the views it looks up; the
        // adapter is also created before initListView attaches it.
        initComponents(rootView);

        initAdapter();

        initListView();

        initFonts();

        initTranslations();

        initButtons();

        return rootView;
    }

    private void initFonts() {
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

        mButtonNewVehicle.setTypeface(montserratRegularTypeface);
    }

    private void initTranslations() {
        mButtonNewVehicle.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_COCHE).toUpperCase());
        mTextNoCar.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENE_NINGUN_VEHICULO_VINCULADO));
    }

    private void initButtons() {
        // The new vehicle is not added here; it shows up when this fragment resumes and onResume
        // reloads the table.
        mButtonNewVehicle.setOnClickListener(view -> {
            startActivityNewVehicle();
            if (!isCalledFromPark()) {
                TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_VEHICLES_NEW_VEHICLE", "");
            } else {
                TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_NEW_VEHICLE", "");
            }
        });
    }

    private void startActivityNewVehicle() {
        Intent intent = new Intent(getContext(), NewVehicleActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChoseVehicleActivity)
            mAttachedActivity = (ChoseVehicleActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile screen view is tracked only when the fragment is nested inside
        // MyProfileFragment.
        if (getParentFragment() instanceof MyProfileFragment) {
            TrackerManager.getInstance().trackScreen("PROFILE_VEHICLES");
        }

        if (!isThereAnyVehicle()) {
            mTextNoCar.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENE_NINGUN_VEHICULO_VINCULADO));
        } else {
            // A saved id of -1 means nothing is selected, so the first stored vehicle becomes
            // current before the list is drawn and one radio button shows as checked.
            if (!isThereAnySelectedVehicle())
                selectFirstVehicle();

            // Clears the empty-state text, because a previous resume may have set it when the
            // table was empty.
            mTextNoCar.setText("");
        }

        reloadAdapter();

        if (isCalledFromPark()) {
            TrackerManager.getInstance().trackScreenWithFragment(this);
        }
    }

    /**
     * Decides which tracking category each action reports: CHOSE_VEHICLE inside
     * ChoseVehicleActivity, PROFILE otherwise.
     */
    final boolean isCalledFromPark() {
        return getActivity() instanceof ChoseVehicleActivity;
    }

    private void selectFirstVehicle() {
        // Needs a non-empty table, since get(0) throws on an empty list; onResume only calls this
        // after isThereAnyVehicle returns true.
        LoginUtils.saveCurrentUserVehicleId(((UserVehicle) UserVehicleTable.getCurrent().findAll().get(0)).getOid());
    }

    private boolean isThereAnySelectedVehicle() {
        // -1 is the value LoginUtils returns when no vehicle id has been saved.
        return LoginUtils.getCurrentUserVehicleId() != -1;
    }

    private boolean isThereAnyVehicle() {
        return UserVehicleTable.getCurrent().findAll().size() != 0;
    }

    private void reloadAdapter() {
        // Refreshed before setData, because setData notifies the list and the rows it rebuilds
        // read mVehiclesParked to choose their layout.
        mVehiclesParked = UserVehicleTable.getParkedVehicles();
        mVehicleAdapter.setData(UserVehicleTable.getCurrent().findAll());
        mListView.deferNotifyDataSetChanged();
    }

    private void initListView() {
        mListView.setAdapter(mVehicleAdapter);
        mListView.setFooterDividersEnabled(false); //No queremos mostrar el divisor de abajo
    }

    private void initAdapter() {
        mVehicleAdapter = new VehicleAdapter();
    }

    private void initComponents(View root) {
        mButtonNewVehicle = root.findViewById(R.id.chose_vehicle_button_nuevo_coche);
        mTextNoCar = root.findViewById(R.id.chose_vehicle_text_nocar);
        mListView = root.findViewById(R.id.chose_vehicle_listview);
    }

    @Override
    public void onVehicleRemoved(RemoveVehicleResponse removeVehicleResponse) {
        // On success, the local row whose oid matches the removed vehicle is deleted. onResume
        // then re-checks the selection and reloads the list.
        if (removeVehicleResponse.isSuccess()) {
            UserVehicleTable.getCurrent().hardDeleteWithColumn(UserVehicleTable.getCurrent().columnOid, removeVehicleResponse.getVehicle().getOid());
            onResume();
        } else {
            // On failure nothing local changes, and only the server's error message is shown.
            DialogUtils.showDialog(getContext(), removeVehicleResponse.getErrorMessage());
        }

    }

    /**
     * Returns no result itself; the outcome reaches onVehicleRemoved because this fragment is set
     * as the service's listener.
     */
    final void tryToDeleteVehicle(long vehicleId){
        RemoveVehicleRequest removeVehicleRequest = new RemoveVehicleRequest();
        removeVehicleRequest.setVehicleId(vehicleId);
        RemoveVehicleService removeVehicleService = new RemoveVehicleService();
        removeVehicleService.setRemoveVehicleListener(this);
        removeVehicleService.doRemoveVehicle(removeVehicleRequest);
    }

    /**
     * Keeps the views of the row being bound in fields that each getView call overwrites, so its
     * helpers always work on the current row. Click listeners capture local copies of the data
     * they need so that they stay tied to their own row.
     */
    class VehicleAdapter extends BaseAdapter {

        /**
         * These two values double as view-type ids, so they must stay within
         * 0..getViewTypeCount()-1.
         */
        private static final int ITEM_PARKED = 0;
        private static final int ITEM_NOT_PARKED = 1;

        private List<UserVehicle> mVehicleList = new LinkedList<>();
        private UserVehicle mCurrentVehicle;

        //Views
        private TextView mTextLicPlate;
        private TextView mTextVehicle;
        private RadioButton mRadioButton;
        private ImageView mButtonMore;
        private ViewGroup mParent;
        private View mAnchor;
        private ImageView mImgVehiclePhoto;
        private ImageView mImgAmbientTag;
        private View mImgMerchantCard;
        private View mImgFirstSectorCard;
        private View mImgSecondSectorCard;

        /**
         * The radio button currently shown as checked, remembered so it can be unchecked when
         * another row is tapped.
         */
        private RadioButton mCurrentSelectedVehicle;

        @Override
        public int getCount() {
            return mVehicleList.size();
        }

        @Override
        public Object getItem(int i) {
            return mVehicleList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The vehicle's oid doubles as the list item id and as the value saved as the current
            // vehicle id.
            return ((UserVehicle) getItem(i)).getOid();
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            mCurrentVehicle = (UserVehicle) getItem(i);
            // The ListView only hands back a recycled view of the same view type, so a parked row
            // never reuses a not-parked layout.
            mParent = (ViewGroup) ((view != null) ? view : createParentView(viewGroup, i));
            initComponents();
            initVehicle();
            initSelector(i);
            initCurrentVehicle();
            initButtonMore();
            return mParent;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: if the parked oids are [5, 9], a vehicle with oid 9 yields ITEM_PARKED (0)
            // and one with oid 7 yields ITEM_NOT_PARKED (1).
            return !isVehicleAlreadyParked((UserVehicle) getItem(position)) ?
                    ITEM_NOT_PARKED : ITEM_PARKED;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the two type constants above, or the ListView could recycle views across
            // the wrong layouts.
            return 2;
        }

        private View createParentView(ViewGroup group, int position) {
            return (getItemViewType(position) == ITEM_PARKED) ?
                    LayoutInflater.from(getContext())
                            .inflate(R.layout.view_vehicle_chooser_parked, group, false) :
                    LayoutInflater.from(getContext())
                            .inflate(R.layout.view_vehicle_chooser_not_parked, group, false);
        }

        /**
         * Compares oids with equals rather than ==, so boxed ids with equal values match; any one
         * match is enough to count as parked.
         */
        private boolean isVehicleAlreadyParked(UserVehicle userVehicle) {
            return StreamSupport
                    .stream(mVehiclesParked)
                    .map(UserVehicle::getOid)
                    .filter(userVehicle.getOid()::equals)
                    .findAny()
                    .isPresent();
        }

        private void initButtonMore() {
            // Copied into locals because mAnchor and mCurrentVehicle are replaced on the next
            // getView call, while the listener must keep using this row's values.
            View anchor = mAnchor;
            UserVehicle selectedVehicle = mCurrentVehicle;

            // Layouts without the more button get a null lookup, and those rows get no popup.
            Optional.ofNullable(mButtonMore)
                    .ifPresent(buttonMore ->
                            buttonMore.setOnClickListener(v -> {
                                        final ListPopupWindow popupWindow = new ListPopupWindow(buttonMore.getContext());
                                        popupWindow.setAdapter(new VehiclePopupAdapter(selectedVehicle, popupWindow));
                                        popupWindow.setAnchorView(anchor);
                                        // The popup is 257dp wide and shifted 230dp to the left,
                                        // so about 27dp of it stays to the right of the anchor's
                                        // left edge.
                                        popupWindow.setWidth(MetricUtils.dpToPixel(257));
                                        popupWindow.setModal(true);
                                        popupWindow.setHorizontalOffset(MetricUtils.dpToPixel(-230));
                                        popupWindow.show();
                                    }
                            )
                    );
        }

        private void initVehicle() {
            mTextLicPlate.setText(mCurrentVehicle.getLicplate());
            mTextVehicle.setText(mCurrentVehicle.getName());

            if (mImgVehiclePhoto != null) {
                // An empty image path cancels any pending Picasso load on this possibly recycled
                // view, so a previous vehicle's photo cannot arrive late, and the default car
                // image is shown instead.
                if (!StringUtils.isEmpty(mCurrentVehicle.getImage())) {
                    Picasso.get().load(mCurrentVehicle.getImage()).into(mImgVehiclePhoto);
                } else {
                    Picasso.get().cancelRequest(mImgVehiclePhoto);
                    mImgVehiclePhoto.setImageResource(R.drawable.ic_default_car_image);
                }
            }

            // The ambient tag is hidden with GONE, so its space collapses when the vehicle has no
            // tag image.
            if (mImgAmbientTag != null && mCurrentVehicle != null) {
                if (mCurrentVehicle.hasAmbientTagImg()) {
                    Picasso.get().load(mCurrentVehicle.getDistintivoAmbientalImage()).into(mImgAmbientTag);
                    mImgAmbientTag.setVisibility(View.VISIBLE);
                } else {
                    mImgAmbientTag.setVisibility(View.GONE);
                }
            }

            // Sector badges follow getNumSectors: 0 hides both, 1 shows only the first, and 2 or
            // more show both. INVISIBLE keeps their space, and any exception is printed and
            // swallowed so the row still renders.
            try {
                if (mCurrentVehicle != null) {
                    AdditionalVehicleData vehicleMoreInfo = mCurrentVehicle.getAdditionalData();
                    if (vehicleMoreInfo != null) {
                        if (mImgMerchantCard != null) {
                            mImgMerchantCard.setVisibility(vehicleMoreInfo.getHasTarjetaComerciante() ? View.VISIBLE : View.INVISIBLE);
                        }
                        if (mImgFirstSectorCard != null) {
                            mImgFirstSectorCard.setVisibility(vehicleMoreInfo.getNumSectors() > 0 ? View.VISIBLE : View.INVISIBLE);
                        }
                        if (mImgSecondSectorCard != null) {
                            mImgSecondSectorCard.setVisibility(vehicleMoreInfo.getNumSectors() > 1 ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void initCurrentVehicle() {
            // Recycled rows may keep an old checked state, so every row is set explicitly to
            // checked or unchecked against the saved current id.
            if (mCurrentVehicle.getOid().equals(LoginUtils.getCurrentUserVehicleId())) {
                mCurrentSelectedVehicle = mRadioButton;
                Optional.ofNullable(mCurrentSelectedVehicle).ifPresent(button -> button.setChecked(true));
            } else {
                Optional.ofNullable(mRadioButton).ifPresent(button -> button.setChecked(false));
            }
        }

        private void initSelector(final int position) {
            Optional.ofNullable(mRadioButton).
                    ifPresent(button -> button.setOnClickListener(view -> {

                        // Unchecks the previously selected button by hand, since these radio
                        // buttons sit in separate rows and no group unchecks them.
                        if (mCurrentSelectedVehicle != null) {
                            mCurrentSelectedVehicle.setChecked(false);
                        }

                        mCurrentSelectedVehicle = (RadioButton) view;
                        mCurrentSelectedVehicle.setChecked(true);

                        // The activity is told only when the selection really changes, which needs
                        // this comparison to run before the new id is saved below.
                        if (mAttachedActivity != null && LoginUtils.getCurrentUserVehicleId() != getItemId(position))
                            mAttachedActivity.vehicleHasBeenUpdated();

                        LoginUtils.saveCurrentUserVehicleId(ChoseVehicleFragment.VehicleAdapter.this.getItemId(position));
                    })
            );
        }

        /**
         * Lookups missing from a given layout come back null, which is why the helpers check these
         * fields before use.
         */
        private void initComponents() {
            mTextLicPlate = mParent.findViewById(R.id.item_vehicle_text_plate_num);
            mTextVehicle = mParent.findViewById(R.id.item_vehicle_text_model);
            mRadioButton = mParent.findViewById(R.id.chose_vehicle_radio_button);
            mButtonMore = mParent.findViewById(R.id.chose_vehicle_button_more);
            mAnchor = mParent.findViewById(R.id.chose_vehicle_place_anchor);
            mImgVehiclePhoto = mParent.findViewById(R.id.img_view_vehicle_chooser_photo);
            mImgAmbientTag = mParent.findViewById(R.id.img_view_vehicle_chooser_ambient_tag);
            mImgMerchantCard = mParent.findViewById(R.id.img_item_vehicle_chooser_card);
            mImgFirstSectorCard = mParent.findViewById(R.id.img_item_vehicle_chooser_card_2);
            mImgSecondSectorCard = mParent.findViewById(R.id.img_item_vehicle_chooser_card_3);
        }

        /**
         * Keeps the list passed in as is, then triggers a redraw of the rows.
         */
        public void setData(List<UserVehicle> vehicles) {
            this.mVehicleList = vehicles;
            notifyDataSetChanged();
        }
    }

    /**
     * Single-row adapter for the per-vehicle popup. That row holds both Edit and Delete, so
     * getItem and getItemId return fixed placeholder values.
     */
    class VehiclePopupAdapter extends BaseAdapter {

        //Views
        private RelativeLayout mParent;
        private TextView mButtonDelete;
        private TextView mButtonEdit;

        final UserVehicle mVehicle;
        private ListPopupWindow mPopupWindow;

        public VehiclePopupAdapter(UserVehicle vehicle, ListPopupWindow popupWindow) {
            mVehicle = vehicle;
            mPopupWindow = popupWindow;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        private void initButtons() {
            // Passes the vehicle's oid to EditVehicleActivity under the "ARGS_VEHICLE_TYPE_ID"
            // key, then closes the popup.
            mButtonEdit.setOnClickListener(view -> {

                    Bundle b = new Bundle();
                    b.putLong("ARGS_VEHICLE_TYPE_ID", mVehicle.getOid());
                    startActivity(new Intent(getContext(), EditVehicleActivity.class).putExtras(b));
                    if (!isCalledFromPark()) {
                        TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_VEHICLES_EDIT_VEHICLE", "");
                    } else {
                        TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_EDIT_VEHICLE", "");
                    }
                    mPopupWindow.dismiss();

            });

            // The popup closes as soon as the confirmation dialog is shown. The deletion request
            // and its tracking event run only from the dialog's click listener.
            mButtonDelete.setOnClickListener(view ->{
                    DialogUtils.showDialogWithAceptCancelButton(getContext(), mVehicle.getLicplate(),
                            I18nUtils.getTranslatedResource(R.string.TR_CONFIRMACION_BORRADO_VEHICULO), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    tryToDeleteVehicle(mVehicle.getOid());
                                    if (!isCalledFromPark()) {
                                        TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_VEHICLES_DELETE_VEHICLE", "");
                                    } else {
                                        TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_DELETE_VEHICLE", "");
                                    }
                                }
                            });

                    mPopupWindow.dismiss();
            });
        }


        private void initTranslations(){
            mButtonDelete.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR));
            mButtonEdit.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITAR));
        }

        private void initComponents(){
            mButtonDelete = mParent.findViewById(R.id.popup_chose_vehicle_button_eliminar);
            mButtonEdit = mParent.findViewById(R.id.popup_chose_vehicle_button_editar);
        }

        private void initFonts(){
            Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
            mButtonDelete.setTypeface(montserratRegularTypeface);
            mButtonEdit.setTypeface(montserratRegularTypeface);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Reuses the recycled popup view when one is given, and otherwise inflates
            // popup_chose_vehicle; the buttons are then looked up and wired again each time.
            mParent = (RelativeLayout) ((view != null)? view : LayoutInflater.from(getContext()).inflate(R.layout.popup_chose_vehicle, viewGroup, false));
            initComponents();
            initFonts();
            initTranslations();
            initButtons();

            return mParent;
        }
    }
}
