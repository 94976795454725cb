/*
 * Lets the user pick a parking spot by panning a map: when the camera stops, its centre is tested
 * against the zone polygons, and the matching zones go to the IParkContext, which also handles the
 * next step. onCreateView wires the views and starts location updates, and onStart posts creation
 * of the child map. onMapReady then waits for the map to load before drawing zones, disabled
 * places, park machines and underground parkings, and starts a five-minute availability refresh.
 * onResume and onPause register and unregister a city-change listener and resume or stop that
 * refresh. The static mLastLocation and the CitySelectorFragment city-changed flag are shared with
 * other code and decide where the camera is placed.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabZone;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.DisabledPlaces;
import com.zenmeren.moviltik.model.DisabledPlacesTable;
import com.zenmeren.moviltik.model.ParkMachines;
import com.zenmeren.moviltik.model.ParkMachinesTable;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZonePoint;
import com.zenmeren.moviltik.model.ZoneTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.interfaces.ICurrentTabListener;
import com.zenmeren.moviltik.utils.interfaces.IOnAddressRetrievedListener;
import com.zenmeren.moviltik.utils.interfaces.IParkContext;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class MapViewFragment extends MoviltikBaseFragment implements OnMapReadyCallback, IOnAddressRetrievedListener, ICurrentTabListener {

    /**
     * Alpha prefix put in front of each zone type's colour before Color.parseColor; for a
     * six-digit colour such as "FF0000" the result "#40FF0000" is #AARRGGBB with alpha 0x40, about
     * a quarter opaque.
     */
    private final static String COLOR_OPACITY = "#40";
    private static final String ARGS_IS_ADDITIONAL_PARKING = "ARGS_IS_ADDITIONAL_PARKING";
    /**
     * Static, so it is shared by every instance and outlives a recreated fragment; location fixes,
     * camera idle and city changes write it, and it is read to restore the camera.
     */
    public static LatLng mLastLocation;

    private MoviltikMapUtils mMapUtils;
    private ImageView mButtonGetCurrentLocation;
    private View mMapPlaceholder;
    private View mButtonCancel;
    private GoogleMap mMap;
    /**
     * Underground parking markers keyed by parking oid; initUndergroundParkings replaces the whole
     * map, and the availability refresh looks markers up here to relabel their pins.
     */
    private Map<Long, Marker> mMapUndergroundMarkers;
    /**
     * Links each drawn zone polygon to its Zone for hit-testing; whether it is empty also serves
     * as the "overlays already drawn" test in onMapLoaded and onResume.
     */
    private Map<PolygonOptions, Zone> mMapPolygons;
    private TextView mButtonNext;
    /**
     * True only when the last settled camera position fell inside at least one zone; it is cleared
     * as soon as the camera starts moving.
     */
    private boolean mButtonNextEnabled;
    private IParkContext mParkContext;
    private Marker mCurrLocationMarker;
    /**
     * Both stay null until initUndergroundParkingsUpdater runs, which is why onResume and onPause
     * wrap them in Optional.
     */
    private Handler mUndergroundParkingsUpdaterHandler;
    private Runnable mUndergroundParkingsUpdaterCode;

    /**
     * Held so onPause can unsubscribe the same Runnable instance that onResume registered.
     */
    private Runnable mCityChangedEvent;

    public static MapViewFragment newInstance(@Nullable Boolean isAdditionalParking) {

        MapViewFragment mapViewFragment = new MapViewFragment();

        Bundle b = new Bundle();
        // A null argument is stored as false, because Boolean.TRUE.equals(null) is false.
        b.putBoolean(ARGS_IS_ADDITIONAL_PARKING, Boolean.TRUE.equals(isAdditionalParking));

        mapViewFragment.setArguments(b);
        return mapViewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // initComponents must run first, because the later init steps use the views it looks up.
        initComponents(view);
        initButtons();
        initFonts();
        initTranslations();
        initArgs();

        // Each fix is stored in mLastLocation before zooming; until the map exists zoomToLocation
        // does nothing more, so an early fix only decides the starting camera through
        // getCurrentCityCamera.
        MoviltikLocationUtils.newLocationRequest(this, location -> {
            Log.d("MapViewFragment", "newLocationObtained");
            mLastLocation = new LatLng(location.getLatitude(), location.getLongitude());
            zoomToLocation(location);
        }, true).tryToObtainLocationUpdatesCheckingPermissions();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map is attached on every start; initMap reuses an existing child map fragment
        // instead of adding another.
        initMap();
    }

    private void initArgs() {
        // A missing arguments bundle counts as false, so the cancel button is GONE unless the
        // fragment was created for an additional parking.
        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getBoolean(ARGS_IS_ADDITIONAL_PARKING))
                .or(() -> Optional.of(false))
                .map(aBoolean -> aBoolean ? View.VISIBLE : View.GONE)
                .ifPresent(mButtonCancel::setVisibility);
    }

    private void initTranslations() {
        mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_LOCALIZANDO).toUpperCase());
    }


    private void initFonts() {
        Typeface tf = FontUtils.getInstance().getMontserratRegularTypeface();
        mButtonNext.setTypeface(tf);
    }

    private void initButtons() {
        // Clears the parent drawer's drawing and has it swap in fragment 1; nothing happens if the
        // parent is not a DrawerFragment.
        mButtonCancel.setOnClickListener(view -> {
            Optional.ofNullable(getParentFragment())
                    .filter(DrawerFragment.class::isInstance)
                    .map(DrawerFragment.class::cast)
                    .ifPresent(drawerFragment -> {
                        drawerFragment.clearDrawing();
                        drawerFragment.replaceMeWithFragment(1);
                    });
        });
        mButtonNext.setOnClickListener(view -> {
            // A vehicle id of -1 shows a dialog whose action opens the vehicle chooser; this check
            // comes before the zone state, so it wins even when a zone is selected.
            if (LoginUtils.getCurrentUserVehicleId() == -1) {
                DialogUtils.showDialog(getContext(), dialog -> startActivityChoseCar(), I18nUtils.getTranslatedResource(R.string.TR_SIN_VEHICULOS_PARA_ESTACIONAR));
                return;
            }
            // With more than one overlapping zone the user picks one in the selector; with exactly
            // one the flow moves straight to tab 1.
            if (mButtonNextEnabled) {
                if (mParkContext.getZoneList().size() > 1) {
                    mParkContext.showDialogZoneSelector();
                } else {
                    mParkContext.changeTab(1);
                    TrackerManager.getInstance().trackEvent("PARK", "PARK_PLACE_NEXT", "");
                }
            } else {
                // When the button is not enabled, a dialog appears only if there are no zones;
                // otherwise the click does nothing.
                if (mParkContext.getZoneList().isEmpty()) {
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION));
                }
            }
        });
        // One-off request that only zooms; mLastLocation is updated afterwards by the camera idle
        // listener when the move ends.
        mButtonGetCurrentLocation.setOnClickListener(view -> MoviltikLocationUtils.newLocationRequest(this, location -> {
            zoomToLocation(location);
        }).tryToObtainMyLocation());
    }

    private void startActivityChoseCar() {
        Intent movetoChoseCarScreen = new Intent(getContext(), ChoseVehicleActivity.class);
        startActivity(movetoChoseCarScreen);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    private void zoomToLocation(Location location) {
        Log.d("MapViewFragment", "zoomToLocation: " + location.toString());
        // The map may not be ready yet; followAndDrawUserLocation is then retried because the
        // location request may just have obtained the permission.
        if(mMap != null) mMapUtils.zoomToLocation(mMap, location);
        followAndDrawUserLocation();
    }

    private void initMap() {
        // Posted to the placeholder so it runs after the view is attached; isAdded guards against
        // the fragment detaching before the post runs.
        mMapPlaceholder.post(() -> {
            if (isAdded()) { //fragment may be detached
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_map);
                if (mapFragment == null) {
                    // The initial camera comes from getCurrentCityCamera; commitAllowingStateLoss
                    // keeps the transaction from throwing if state was already saved.
                    mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().camera(getCurrentCityCamera()));
                    getChildFragmentManager().beginTransaction().replace(R.id.map_map, mapFragment).commitAllowingStateLoss();
                }
                // Called on every start, so onMapReady can run more than once for the same map;
                // onMapLoaded's polygon check keeps the overlays from being drawn twice.
                mapFragment.getMapAsync(this);
            }
        });
    }

    @Override
    public void onResume() {
        // On a city change this clears the map and the polygon index, redraws every overlay for
        // the new city, recentres on the city and resets the changed flag; the existing refresh
        // loop keeps running and then reads the new marker map.
        MoviltikNotificationManager.subscribeToCityChangedEvents(mCityChangedEvent = () -> {

            final City currentCity = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

            if (mMap != null && currentCity != null && currentCity.getLocation() != null) {
                mMap.clear();
                mMapPolygons.clear();
                initDisabledPlaces(mMap);
                initParkMachines(mMap);
                initPolygons(mMap);
                initUndergroundParkings();
                LatLng currentCityLocation = currentCity.getLocation();
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLastLocation = currentCityLocation));
                CitySelectorFragment.setCityChanged(false);
            }


        });

        super.onResume();

        // When a city was changed elsewhere, the context goes back to tab 0; redrawing happens
        // only when no polygons are drawn yet, otherwise the map is left as is and the flag stays
        // set.
        if (CitySelectorFragment.hasCityChanged()) {

            mParkContext.changeTab(0);

            final City currentCity = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());
            if (mMap != null && currentCity != null && currentCity.getLocation() != null && mMapPolygons.isEmpty()) {
                mMap.clear();
                initDisabledPlaces(mMap);
                initParkMachines(mMap);
                initPolygons(mMap);
                initUndergroundParkings();
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLastLocation = currentCity.getLocation()));
                CitySelectorFragment.setCityChanged(false);
            }
        } else if (mMap != null && mLastLocation != null) {
            // mLastLocation is static, so this can restore a position recorded by an earlier
            // instance.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mLastLocation));
        }

        followAndDrawUserLocation();

        // The refresh runnable refreshes at once and reschedules itself, so resuming restarts the
        // five-minute loop.
        Optional.ofNullable(mUndergroundParkingsUpdaterHandler).ifPresent(handler -> handler.post(mUndergroundParkingsUpdaterCode));

        Log.d("MapViewFragment", "LocationRequest");
    }

    @Override
    public void onPause() {
        super.onPause();

        MoviltikNotificationManager.unsubscribeToCityChangedEvents(mCityChangedEvent);

        // Removing the pending callback stops the self-rescheduling loop while the fragment is
        // paused.
        Optional.ofNullable(mUndergroundParkingsUpdaterHandler).ifPresent(handler -> handler.removeCallbacks(mUndergroundParkingsUpdaterCode));
    }

    /**
     * The camera starts at the stored last location at zoom 15 when the city is unchanged;
     * otherwise it starts at the current city's coordinates at zoom 15.
     */
    private CameraPosition getCurrentCityCamera() {
        //return last location that we have in memory unless the city has changed
        if (mLastLocation != null && !CitySelectorFragment.hasCityChanged()) {
            CitySelectorFragment.setCityChanged(false);
            return CameraPosition.builder()
                    .target(mLastLocation)
                    .zoom(15)
                    .build();
        }

        City currentCity = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

        // Any failure here, including a NullPointerException when no city is found, forces a
        // masterdata reload and falls back to (1, 1) at the default zoom.
        try {
            return CameraPosition.builder()
                    .target(new LatLng(currentCity.getLocationLatitude(), currentCity.getLocationLongitude()))
                    .zoom(15)
                    .build();

        } catch (Exception e) {
            // force a masterdata reload
            MoviltikApplicationCache.getInstance().setForceMasterdata(true);
            e.printStackTrace();
            return CameraPosition.builder()
                    .target(new LatLng(1, 1))
                    .build();
        }
    }

    private void initComponents(View view) {
        mButtonGetCurrentLocation = view.findViewById(R.id.map_button_icon_my_ubication);
        mMapPlaceholder = view.findViewById(R.id.map_map);
        mButtonCancel = view.findViewById(R.id.map_button_cancel);
        // Created here so the polygon index exists before any map callback reads it.
        mMapPolygons = new HashMap<>();
        mButtonNext = view.findViewById(R.id.map_button_siguiente);
        mMapUtils = MoviltikMapUtils.getInstance();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Only under DrawerFragment_MapPark: once the parent finishes loading, the map
        // instructions show while the seen counter is below 1 and tab 0 is current, and the
        // counter is then incremented so this happens once.
        if (getParentFragment() instanceof DrawerFragment_MapPark) {
            //CallBack to check if map has finish loading
            ((DrawerFragment_MapPark) getParentFragment()).onFinishLoading(() -> {

                if (MoviltikApplicationCache.getInstance().getNumTimesParkInfoSeen() < 1 && ((DrawerFragment_MapPark) getParentFragment()).getCurrentTab() == 0) {
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_INSTRUCCIONES_MAPA));
                    MoviltikApplicationCache.getInstance().incrementNumTimesParkInfoSeen();
                }
            });
        }

        mMap = googleMap;

        // The built-in button is off because mButtonGetCurrentLocation does the same job.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        mMap.setOnMapLoadedCallback(() -> {

            // A null context means the fragment has detached while the map loaded.
            if (getContext() == null)
                return;

            // Runs before the polygon check, so the camera listeners are attached to this map even
            // when the overlays already exist.
            initMovement(googleMap);

            // Overlays already drawn by an earlier onMapReady; this also skips creating another
            // refresh loop.
            if (!mMapPolygons.isEmpty()) {
                return;
            }

            initPolygons(googleMap);
            initDisabledPlaces(googleMap);
            initParkMachines(googleMap);
            initUndergroundParkings();
            initUndergroundParkingsUpdater();

            // Returning true consumes marker clicks, so the Maps default of centring on the marker
            // and opening its info window does not happen.
            googleMap.setOnMarkerClickListener(marker -> true);

            if(mLastLocation != null && !CitySelectorFragment.hasCityChanged()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLastLocation));
            }
            else if (CitySelectorFragment.hasCityChanged()) {

                final City currentCity = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());
                if (currentCity != null && mMap != null && currentCity.getLocation() != null) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(mLastLocation = currentCity.getLocation()));
                    CitySelectorFragment.setCityChanged(false);
                }
            }
        });
        // Runs right away, without waiting for the map-loaded callback.
        followAndDrawUserLocation();
    }

    /**
     * Turns on the my-location layer once fine location permission is granted; this does nothing
     * without a map or context, or when the layer is already on.
     */
    private void followAndDrawUserLocation() {
        if (mMap == null || getContext() == null) {
            return;
        }

        if (!mMap.isMyLocationEnabled() &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Removes the previous marker first, so at most one current-location marker is held at a time.
     */
    private void updateUserLocationMarker(LatLng latLng) {
        //Place current location marker

        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        Log.d("MapViewFragment", "updateUserLocationMarker: " + latLng);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
        mCurrLocationMarker = mMap.addMarker(markerOptions);
    }

    private void initUndergroundParkingsUpdater() {
        // onResume may already have posted the previous updater, which this one replaces.
        Optional.ofNullable(mUndergroundParkingsUpdaterHandler).ifPresent(handler -> handler.removeCallbacks(mUndergroundParkingsUpdaterCode));
        // The Handler is bound to the looper of the thread calling this method, the thread the
        // map-loaded callback runs on.
        mUndergroundParkingsUpdaterHandler = new Handler();
        // refreshes the availability and reschedules itself every five minutes
        mUndergroundParkingsUpdaterCode = () -> {
            updateUndergroundParkings();
            mUndergroundParkingsUpdaterHandler.postDelayed(mUndergroundParkingsUpdaterCode, TimeUnit.MINUTES.toMillis(5));
        };
        // Posted with no delay, so the first availability refresh happens right away.
        mUndergroundParkingsUpdaterHandler.post(mUndergroundParkingsUpdaterCode);

    }

    /**
     * Only parkings of the current city get markers, and each starts with a "..." pin until
     * availability arrives.
     */
    private void initUndergroundParkings() {
        mMapUndergroundMarkers = new HashMap<>();
        StreamSupport.stream(UndergroundParkingTable.getCurrent().findAll())
                .filter(UndergroundParking::doesParkingBelongToTheCurrentCity)
                .forEach(this::putUndergroundParkingIntoMap);
    }

    private void updateUndergroundParkings() {
        // Runs in the background; markers change only in the success callback.
        new TaskGetUndergroundParkingAvailability()
                .onSuccess(this::updateUndergroundParkingMarkersNumbers)
                .execute();
    }

    /**
     * Parkings missing from the response are added with null availability so their pins go back to
     * "..."; for example, markers {1, 2} and a response {1: 12} give pin 1 "12" and pin 2 "...".
     * This changes the map passed in.
     */
    private void updateUndergroundParkingMarkersNumbers(Map<Long, UndergroundParkingAvailability> availabilityMap) {
        StreamSupport.stream(mMapUndergroundMarkers.entrySet())
                .filter(entry -> !availabilityMap.containsKey(entry.getKey()))
                .forEach(entry -> availabilityMap.put(entry.getKey(), null));
        StreamSupport.stream(availabilityMap.entrySet())
                .forEach(this::updateUndergroundParkingMarkerNumber);
    }

    private void updateUndergroundParkingMarkerNumber(Map.Entry<Long, UndergroundParkingAvailability> entry) {
        // Null availability is shown as "...".
        String number = Optional.ofNullable(entry.getValue())
                .map(UndergroundParkingAvailability::getNumberOfParkings)
                .map(String::valueOf)
                .orElse("...");
        // Response entries whose oid has no marker are skipped.
        Optional.ofNullable(entry.getKey())
                .map(mMapUndergroundMarkers::get)
                .ifPresent(marker -> marker.setIcon(BitmapDescriptorFactory.fromBitmap(MoviltikMapUtils.createBitmapPin(getContext(), number))));
    }

    private void putUndergroundParkingIntoMap(UndergroundParking undergroundParking) {
        // Keyed by oid, so a repeated oid replaces the stored reference, but both markers stay on
        // the map.
        mMapUndergroundMarkers.put(undergroundParking.getOid(), createMarkerForUndegroundParking(undergroundParking));
    }

    private Marker createMarkerForUndegroundParking(UndergroundParking undergroundParking) {
        // The info window anchor (0.5, 0) sits at the top centre of the pin.
        return mMap.addMarker(new MarkerOptions().position(undergroundParking.getLocation())
                .icon(BitmapDescriptorFactory.fromBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "...")))
                .title(undergroundParking.getName())
                .infoWindowAnchor(0.5f, 0f)
                .snippet(undergroundParking.getAddress()));
    }

    private void initParkMachines(GoogleMap googleMap) {

        if (getContext() == null) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds inSampleSize down to a power of two, so 12 decodes at 1/8 of each
        // dimension; the one bitmap is shared by every machine marker. All machines are drawn
        // without a city filter.
        options.inSampleSize = 12;
        final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_park_machine, options);
        Iterator<ParkMachines> parkMachineIterator = ParkMachinesTable.getCurrent().findAll().iterator();
        while (parkMachineIterator.hasNext()) {
            ParkMachines parkMachine = parkMachineIterator.next();
            googleMap.addMarker(new MarkerOptions().position(parkMachine.getLocation()).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        }
    }

    private void initDisabledPlaces(GoogleMap googleMap) {

        if (getContext() == null) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 14 likewise rounds down to 8, giving 1/8 of each dimension.
        options.inSampleSize = 14;
        final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_disabled_place, options);

        Iterator<DisabledPlaces> disabledPlaceIterator = DisabledPlacesTable.getCurrent().findAll().iterator();
        while (disabledPlaceIterator.hasNext()) {
            DisabledPlaces disabledPlace = disabledPlaceIterator.next();
            googleMap.addMarker(new MarkerOptions().position(disabledPlace.getLocation()).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        }
    }

    private void initMovement(GoogleMap googleMap) {
        // Any camera move cancels the selection: the button shows the locating text and is
        // disabled, and the zone list and saved location are cleared, so an old zone cannot be
        // used while panning.
        googleMap.setOnCameraMoveStartedListener(i -> {
            mButtonNextEnabled = false;
            mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_LOCALIZANDO).toUpperCase());
            mButtonNext.setEnabled(false);
            mParkContext.setCurrentZone(Collections.emptyList());
            mParkContext.saveLocation(null);
        });

        // When the camera settles, its target becomes the saved park location and mLastLocation,
        // and zones are evaluated through onAddressCalculated with an empty address.
        googleMap.setOnCameraIdleListener(() -> {
            CameraPosition cameraPos = googleMap.getCameraPosition();
            mParkContext.saveLocation(cameraPos.target);
            onAddressCalculated("");
            mLastLocation = cameraPos.target;
        });
    }

    /**
     * Returns every zone whose polygon contains the point, so overlapping zones return more than
     * one; geodesic false treats edges as rhumb lines. The order follows HashMap iteration.
     */
    private List<Zone> getZonesFromLocation(LatLng location) {
        List<Zone> zoneList = StreamSupport.stream(mMapPolygons.entrySet())
                .filter(polygonOptionsZoneTreeEntry -> PolyUtil.containsLocation(location, polygonOptionsZoneTreeEntry.getKey().getPoints(), false))
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());

        return zoneList;
    }

    private void initPolygons(GoogleMap googleMap) {
        Iterator<Zone> zoneIterator = ZoneTable.getCurrent().findAll().iterator();
        while (zoneIterator.hasNext()) {
            Zone currentZone = zoneIterator.next();
            // A zone without points is neither drawn nor indexed, so it can never match a
            // location.
            if (currentZone.getZonePoints().isEmpty()) {
                continue;
            }
            List<LatLng> latLngs = new LinkedList<>();
            Iterator<ZonePoint> pointIterator = currentZone.getZonePoints().iterator();
            while (pointIterator.hasNext()) {
                ZonePoint point = pointIterator.next();
                latLngs.add(new LatLng(point.getLocationLatitude(), point.getLocationLongitude()));
            }
            // Each polygon is drawn and its options are kept as the key used for hit-testing.
            PolygonOptions options = MoviltikMapUtils.getInstance().drawPolygon(googleMap, latLngs, Color.parseColor(COLOR_OPACITY + currentZone.getZoneType().getColor()));
            mMapPolygons.put(options, currentZone);
        }
    }

    /**
     * The address argument is only logged. Zones come from the current camera target, and the
     * current city's name is saved as the address. Next is enabled only when at least one zone
     * matches; for example, a target inside two overlapping zones gives two zones, an enabled
     * button and, on click, the zone selector.
     */
    @Override
    public void onAddressCalculated(String address) {
        Log.d("onAddressCalculated", "address: " + address + " buttonNextEnabled: " + mButtonNextEnabled);
        // Uses mMap without a null check, so it relies on being called from the camera idle
        // listener after the map is ready.
        mParkContext.setCurrentZone(getZonesFromLocation(mMap.getCameraPosition().target));

        // this way it wont break when the city is not cached
        Optional.ofNullable(CityTable.getCurrentCity())
                .ifPresent(currentCity -> mParkContext.saveAddress(currentCity.getName()));

        mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE).toUpperCase());

        // Assigns and tests the flag in one step, so mButtonNextEnabled always matches the
        // button's enabled state set here.
        if (mButtonNextEnabled = !mParkContext.getZoneList().isEmpty()) {
            mButtonNext.setEnabled(true);
        } else {
            mButtonNext.setEnabled(false);
            mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_FUERA_DE_ZONA).toUpperCase());
        }
    }

    @Override
    protected boolean isProgressCancellable() {
        return true;
    }

    public void setParkContext(IParkContext parkContext) {
        // mParkContext is used elsewhere without null checks, so this must be called before the
        // fragment resumes or the camera moves.
        mParkContext = parkContext;
        mParkContext.setCurrentTabListener(this);
    }

    @Override
    public void onTabChanged(int tab) {
        // Only tab 0, the place-picking tab, is tracked as a screen view.
        if (tab != 0) return;
        TrackerManager.getInstance().trackScreen("PARK_TAB_PLACE");
    }

    public IParkContext getParkContext() {
        return mParkContext;
    }
}
