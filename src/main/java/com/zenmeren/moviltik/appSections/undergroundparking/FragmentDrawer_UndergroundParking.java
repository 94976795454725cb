/*
 * Runs the underground parking section of the drawer. It finds its views, wires its buttons and
 * builds a ViewPager whose pages are either a map and a list (when the user has at least one
 * active underground vehicle) or a single no-vehicle page. The page count of 2 then gates the
 * search and map/list toggle buttons. Results from the vehicle assignment screen rebuild those
 * pages, and results from the search screen switch to the map and zoom to the chosen parking.
 * Notifications of type "ups" or "upf" trigger a ticket download, which is stored locally before
 * this fragment is replaced.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.ActivityDiscountQR;
import com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles.Activity_AssignedVehicles;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Dialog_UndergroundBonosNowAvailable;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions.Dialog_UndergroundInstructions;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundSearch.Activity_UndergroundParkingSearch;
import com.zenmeren.moviltik.custom.MoviltikFragmentPagerAdapter;
import com.zenmeren.moviltik.custom.ResizeAnimation;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBellWithTicket;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarQRScan;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;

import java.util.ArrayList;

import java9.util.Optional;

public class FragmentDrawer_UndergroundParking extends DrawerFragment {

    private static final String FRAGMENT_NAME_NO_VEHICLE_ASSIGNED = "FRAGMENT_NAME_NO_VEHICLE_ASSIGNED";

    /* REQ CODES */
    public static final int REQ_CODE_ASSIGN_VEHICLES = 0;
    /**
     * Request codes let onActivityResult tell the two child screens apart: 0 for vehicle
     * assignment, 1 for parking search.
     */
    private static final int REQ_CODE_SEARCH_UNDERGROUND_PARKING = 1;

    /**
     * Only permission results carrying this code are handled in onRequestPermissionsResult; a
     * grant there opens the QR scanner in manual payment mode.
     */
    private static final int REQ_CODE_PERMISSION_BEL_PARKING = 140;

    private static boolean sShouldShowDialogBonosNewSection;

    /* WIDGETS */
    private ImageView mButtonCloseMessageNoParkingsArea;
    /**
     * The no-parkings message area is collapsed by the close button and shown again by
     * notifyThereAreNoUndergroundParkingsInThisCity.
     */
    private FrameLayout mAreaNoParkingsAvailiable, mButtonAssignedCars;
    private ImageView mButtonListMapToggle, mButtonSearch;
    private I18nTextView mTextAssignedCars;
    private ViewPager mViewPagerContents;

    /* FRAGMENT PAGER ADAPTER */
    private MoviltikFragmentPagerAdapter mAdapterFragments;

    /* FRAGMENTS */
    private Fragment_UndergroundParkingList mFragmentUndergroundParkingList;
    private Fragment_UndergroundParkingMap mFragmentUndergroundParkingMap;
    private Fragment_NoVehicleAssigned mFragmentNoVehiclesAssigned;
    /**
     * Built by initEventListener; it reacts to intents carrying a "notification_id" extra.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Sets both the arguments and the fragment controller before returning, so callers get a
     * fragment ready to be shown.
     */
    public static DrawerFragment newInstance(IFragmentController fragmentController, Bundle args) {
        final FragmentDrawer_UndergroundParking fragment = new FragmentDrawer_UndergroundParking();
        fragment.setArguments(args);
        fragment.setFragmentController(fragmentController);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The init steps run in this order because initButtons uses the views found by
        // initComponents, and initData adds pages to the adapter that initViewPager creates.
        final View mView = super.onCreateView(inflater, container, savedInstanceState);

		/* COMPONENTS */
        initComponents();

		/* BUTTONS */
        initButtons();

		/* VIEW PAGER */
        initViewPager();

		/* FRAGMENTS */
        initFragments();

		/* DATA */
        initData();

        return mView;
    }

    /**
     * Applies only to the Moviltik app. The flag is cleared after every check, whether or not the
     * dialog was shown, so the bonos dialog appears at most once per flag setting.
     */
    private void checkIfBonoSectionIsNowActive() {
        if(!AppSettings.isMoviltikApp()) {
            return;
        }

        if(MoviltikApplicationCache.getInstance().isBonosSectionEnabled() && MoviltikApplicationCache.getInstance().shouldShowBonosNewSectionDialog()) {
            new Dialog_UndergroundBonosNowAvailable(getContext()).show();
        }
        MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadToolbar();
        // Runs on every resume, so the toolbar is rebuilt with the current bonos setting before
        // the dialog check.
        checkIfBonoSectionIsNowActive();
    }

    @Override
    public void manageNotification(final UserNotification notification) {
        // Notifications of other types, or a null notification, are left unhandled here.
        if(!isUndergroundNotification(notification)) {
            return;
        }
        showLoadingDialog();
        // The loading dialog stays up until the downloaded tickets have replaced the stored ones;
        // only then is this fragment swapped via replaceMeWithFragment.
        new TaskGetUndergroundParkingTickets(true).onSuccess(tickets -> {
            AsyncDatabaseUtils.overrideUndergroundTickets(tickets).onFinish(() -> {
                replaceMeWithFragment(9);
                dismissLoadingDialog();
            });
        }).execute();
    }

    /**
     * A null notification or a null type yields false. The match is case-sensitive, unlike the
     * receiver below, which uses equalsIgnoreCase.
     */
    private boolean isUndergroundNotification(final UserNotification notification) {
        return Optional.ofNullable(notification)
                .map(UserNotification::getNotificationType)
                .map(type -> "ups".equals(type) || "upf".equals(type))
                .orElse(false);
    }



    private void initEventListener() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any missing link ends the chain silently: no extras, no "notification_id", or no
                // stored notification with that key. "txt", "ups" and "upf" (any case) map to true
                // and trigger the refresh; other types map to false and return early.
                Optional.of(intent)
                        .map(Intent::getExtras)
                        .map(bundle -> bundle.get("notification_id"))
                        .map(UserNotificationTable.getCurrent()::findOneByPk)
                        .map(object -> (UserNotification) object)
                        .map(notification -> "txt".equalsIgnoreCase(notification.getNotificationType()) ||
                                "ups".equalsIgnoreCase(notification.getNotificationType()) ||
                                "upf".equalsIgnoreCase(notification.getNotificationType()))
                        .ifPresent(shouldBeTreatedAsUnderGroundTicketNotification -> {
                            if(!shouldBeTreatedAsUnderGroundTicketNotification) {
                                return;
                            }
                            showLoadingDialog();
                            new TaskGetUndergroundParkingTickets(true).onSuccess(tickets -> {
                                AsyncDatabaseUtils.overrideUndergroundTickets(tickets).onFinish(() -> replaceMeWithFragment(9));
                                dismissLoadingDialog();
                            }).execute();
                        });
            }
        };

    }

    /**
     * Each page fragment is created once, and the same instances are re-added whenever the adapter
     * is rebuilt in onActivityResult.
     */
    private void initFragments() {
        mFragmentUndergroundParkingList = Fragment_UndergroundParkingList.newInstance();
        mFragmentUndergroundParkingMap = Fragment_UndergroundParkingMap.newInstance();
        mFragmentNoVehiclesAssigned = Fragment_NoVehicleAssigned.newInstance();
    }

    /**
     * Método que se encarga de inicializar los datos de la aplicación y de la base de datos relativos a esta sección
     */
    private void initData() {
        // The map is added before the list, so the map is page 0 and the list is page 1, which
        // toggleMap relies on. For example, with 3 active vehicles the label is formatted with 3
        // and the pager shows two pages.
        if(UserVehicleTable.isThereAnyUndergroundActiveVehicle())
        {
            mTextAssignedCars.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_COCHES_ASIGNADOS_PLACEHOLDER).format(UserVehicleTable.getNumUndergroundActiveVehicles()));
            mAdapterFragments.addFragment(mFragmentUndergroundParkingMap);
            mAdapterFragments.addFragment(mFragmentUndergroundParkingList);
            mAdapterFragments.notifyDataSetChanged();
        }
        else
        {
            mTextAssignedCars.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_COCHES_ASIGNADOS));
            mAdapterFragments.addFragment(mFragmentNoVehiclesAssigned);
            mAdapterFragments.notifyDataSetChanged();

            // The instructions dialog is shown only when there are no vehicles on the first
            // access. The flag is cleared below in both branches, so a user who already has
            // vehicles on first access never sees it.
            if (MoviltikApplicationCache.getInstance().isFirstTimeAccessingUndergroundParkings()) {
                new Dialog_UndergroundInstructions().show(getChildFragmentManager(), "DIALOG_UNDERGROUND_INSTRUCTIONS");
            }
        }

        MoviltikApplicationCache.getInstance().setIsFirstTimeAccessingUndergroundParking(false);
    }

    private void initViewPager() {
        // Uses the child fragment manager because the pages live inside this fragment.
        mAdapterFragments = new MoviltikFragmentPagerAdapter(getChildFragmentManager());
        mViewPagerContents.setAdapter(mAdapterFragments);
    }

    private void initButtons() {
        /* BOTÓN QUE ABRE EL BUSCADOR DE APARCAMIENTOS SUBERRANEOS */
        mButtonSearch.setOnClickListener(v -> {
            // Exactly two pages means the map and list are present, i.e. at least one vehicle is
            // assigned. The single no-vehicle page leads to the "assign a vehicle" dialog instead.
            if(mAdapterFragments.getCount() == 2) {
                Activity_UndergroundParkingSearch.start(this, REQ_CODE_SEARCH_UNDERGROUND_PARKING);
            } else {
                DialogUtils.showDefaultAppDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DEBES_ASIGNAR_UN_VEHICULO_PARA_CONTINUAR), DialogInterface::dismiss);
            }
        });

        /* BOTÓN QUE CIERRA EL MENSAJE QUE INFORMA DE QUE NO HAY PARKINGS DISPONIBLES EN LA CIUDAD EN LA QUE ESTÁ */
        mButtonCloseMessageNoParkingsArea.setOnClickListener(v -> {
            //ocultamos el mensaje
            final ResizeAnimation animation = new ResizeAnimation(mAreaNoParkingsAvailiable, mAreaNoParkingsAvailiable.getWidth(), mAreaNoParkingsAvailiable.getHeight(), mAreaNoParkingsAvailiable.getWidth(), 0);
            // Collapses the message area by animating its height from its current value to 0 over
            // 1000 ms, keeping its width.
            animation.setDuration(1000);
            mAreaNoParkingsAvailiable.startAnimation(animation);
        });

        /* BOTÓN INFERIOR QUE ABRE LA ACTIVIDAD QUE PERMITE ASIGNAR Y DESASIGNAR VEHÍCULOS */
        mButtonAssignedCars.setOnClickListener(v -> {
            // The result returns to onActivityResult under REQ_CODE_ASSIGN_VEHICLES. The
            // transition slides the new screen in from the right.
            startActivityForResult(new Intent(getContext(), Activity_AssignedVehicles.class), REQ_CODE_ASSIGN_VEHICLES);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });

        /* BOTÓN SUPERIOR PARA ALTERNAR ENTRE EL MAPA Y LA LISTA DE APARCAMIENTOS SUBTERRÁNEOS */
        mButtonListMapToggle.setOnClickListener(v -> {
            if(mAdapterFragments.getCount() == 2) {
                toggleMap();
            } else {
                DialogUtils.showDefaultAppDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DEBES_ASIGNAR_UN_VEHICULO_PARA_CONTINUAR), DialogInterface::dismiss);
            }
        });
    }

    private void toggleMap() {
        // Page 0 is the map, so being on it means the next view is the list.
        if(mViewPagerContents.getCurrentItem() == 0) {
            changeMapToList();
        } else {
            changeListToMap();
        }
    }

    private void changeListToMap() {
        // The icon always shows the view the button will switch to: the list icon while the map is
        // shown, and the map icon while the list is shown.
        mButtonListMapToggle.setImageResource(R.drawable.ic_toc_white_24dp);
        mViewPagerContents.setCurrentItem(0);
    }

    private void changeMapToList() {
        mButtonListMapToggle.setImageResource(R.drawable.ic_map_white_24dp);
        mViewPagerContents.setCurrentItem(1);
    }

    /**
     * Método que inicializa todos los componentes visuales de este layout
     */
    private void initComponents() {
        mButtonCloseMessageNoParkingsArea = findViewById(R.id.underground_parking_button_close_no_parkings_available_message);
        mAreaNoParkingsAvailiable = findViewById(R.id.underground_parking_area_message_no_parkings_available_message);
        mButtonListMapToggle = findViewById(R.id.underground_parking_button_point_list);
        mButtonAssignedCars = findViewById(R.id.underground_parking_button_assigned_vehicles);
        mViewPagerContents = findViewById(R.id.underground_parking_container_viewpager);
        mTextAssignedCars = findViewById(R.id.underground_parking_text_assigned_vehicles);
        mButtonSearch = findViewById(R.id.underground_parking_button_magnifying_glass);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_underground_parking_container;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        // Other apps get a QR scan toolbar; the Moviltik app gets a bell toolbar, with a ticket
        // button added when the bonos section is enabled.
        if(!AppSettings.isMoviltikApp()) {
            return new ToolbarQRScan(I18nUtils.getTranslatedResource(R.string.TR_PARKING), this);
        }
        return MoviltikApplicationCache.getInstance().isBonosSectionEnabled() ?  new ToolbarBellWithTicket(I18nUtils.getTranslatedResource(R.string.TR_PARKING)) : new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_PARKING));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == REQ_CODE_PERMISSION_BEL_PARKING) {
            // An empty result array, as in an interrupted request, is treated like a denial and
            // shows the toast.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityDiscountQR.start(getContext(), ActivityDiscountQR.SCAN_MODE_PARKING_MANUAL_PAYMENT);
            } else {
                Toast.makeText(getContext(), I18nUtils.getTranslatedResource(R.string.TR_PERMISO_NEGADO), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //si el código no fué satisfactorio salimos directamente.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        switch(requestCode) {
            case REQ_CODE_ASSIGN_VEHICLES:
                //recuperamos la lista de los vehículos seleccionados.
                final ArrayList<Integer> lSelectedVehicles = data.getIntegerArrayListExtra("ARGS_SELECTED_VEHICLES");

                //si no hay ningún vehículo seleccionado estableceremos el mensaje de no hay vehículos seleccionados.
                if(lSelectedVehicles.isEmpty()) {
                    // Pages are rebuilt only when the layout kind changes. Going from map and list
                    // to zero vehicles clears both pages and adds the single no-vehicle page; if
                    // that page is already present, only the label is reset.
                    if(!mAdapterFragments.contains(mFragmentNoVehiclesAssigned)) {
                        mAdapterFragments.removeAllFragments();
                        mAdapterFragments.addFragment(mFragmentNoVehiclesAssigned);
                        mAdapterFragments.notifyDataSetChanged();
                    }
                    mTextAssignedCars.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_COCHES_ASIGNADOS));
                }

                //en caso contrario estableceremos que hay X vehículos seleccionados
                else {
                    // The map fragment's presence stands for the two-page layout. Rebuilding keeps
                    // the map-then-list order that the toggle and search handling depend on.
                    if(!mAdapterFragments.contains(mFragmentUndergroundParkingMap)) {
                        mAdapterFragments.removeAllFragments();
                        mAdapterFragments.addFragment(mFragmentUndergroundParkingMap);
                        mAdapterFragments.addFragment(mFragmentUndergroundParkingList);
                        mAdapterFragments.notifyDataSetChanged();
                    }

                    //establecemos el nuevo número de vehículos asignados
                    mTextAssignedCars.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_COCHES_ASIGNADOS_PLACEHOLDER).format(data.getIntegerArrayListExtra("ARGS_SELECTED_VEHICLES").size()));
                }
                break;

            case REQ_CODE_SEARCH_UNDERGROUND_PARKING:
                // Long.MIN_VALUE is the default when the extra is absent. The null check below
                // skips navigation when no parking matches the key.
                final UndergroundParking mPickedUndergroundParking = (UndergroundParking) UndergroundParkingTable.getCurrent().findOneByPk(data.getLongExtra("ARGS_SELECTED_UNDERGROUND_PARKING_ID", Long.MIN_VALUE));

                //y navegamos hasta el parking seleccionado.
                if(mPickedUndergroundParking != null) {
                    // Switches to the map page first, so the zoom happens on the page the user
                    // then sees.
                    changeListToMap();
                    mFragmentUndergroundParkingMap.zoomTo(mPickedUndergroundParking.getLocation());
                }
                break;
        }
    }

    /**
     * Makes the message area visible again after it has been hidden or collapsed.
     */
    public void notifyThereAreNoUndergroundParkingsInThisCity() {
        mAreaNoParkingsAvailiable.setVisibility(View.VISIBLE);
    }

}
