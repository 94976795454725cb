/*
 * Shows the stored underground parkings on a map and labels each pin with its count of free
 * places, refreshed every five minutes. onCreateView finds the views, then posts the creation of a
 * SupportMapFragment whose starting camera either frames all stored parking positions or falls
 * back to a fixed wide view. When the map has loaded, one marker is built per stored parking, taps
 * are wired, the camera fits the markers, the my-location button is enabled and the refresh loop
 * starts. Each marker's tag is an UndergroundParkingMarkerManager that owns the pin bitmap and
 * count text shown in the details panel. onPause stops the loop, onResume restarts it once the map
 * exists, and zoomTo holds a position until loading ends.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.utils.maps.MapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class Fragment_UndergroundParkingMap extends MoviltikBaseFragment
        implements OnMapReadyCallback {

    /**
     * Zoom level shared by the my-location animation, zoomTo and the pending zoom applied after
     * load.
     */
    public static final float DEFAULT_MAP_ANIMATION_ZOOM = 16f;
    private View mParent;
    private SupportMapFragment mMapFragment;
    private FloatingActionButton mButtonMyLocation;

    private View mMapFragmentHolder;
    private TextView mDetailsTextParkingPlacesLeft;
    private TextView mDetailsTextParkingLocation;
    private TextView mDetailsTextParkingName;
    private ImageView mDetailsPinIcon;
    private View mDetailsView;

    private PermissionsUtils mPermissionManager;

    private GoogleMap mMap;
    private Marker mCurrentPositionMarker;
    /**
     * Stays false until the loaded callback has built the markers; zoomTo reads it to choose
     * between animating now and queuing.
     */
    private boolean mMapLoaded;
    /**
     * Holds only the latest position asked for before load; the loaded callback applies it once
     * and clears it.
     */
    private LatLng mPendingZoomPosition;

    /**
     * Holds only parking markers, never the current-position marker; null until the map has
     * loaded.
     */
    private List<Marker> mListMarkers;

    /**
     * The handler and runnable are kept so onPause can remove the pending repost.
     */
    private Handler mUndergroundParkingsUpdaterHandler;
    private Runnable mUndergroundParkingsUpdaterCode;

    public static Fragment_UndergroundParkingMap newInstance() {
        Bundle args = new Bundle();
        Fragment_UndergroundParkingMap fragment = new Fragment_UndergroundParkingMap();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.fragment_underground_parking_map, container, false);

        initComponents();

        initPermissionUtils();

        initMap();

        return mParent;
    }

    private void initPermissionUtils() {
        mPermissionManager = new PermissionsUtils(this);
    }

    private void initComponents() {
        mDetailsTextParkingPlacesLeft = mParent.findViewById(R.id.underground_map_details_text_parking_places_left);
        mDetailsTextParkingLocation = mParent.findViewById(R.id.underground_map_details_text_parking_location);
        mDetailsTextParkingName = mParent.findViewById(R.id.underground_map_details_text_parking_name);
        mMapFragmentHolder = mParent.findViewById(R.id.underground_map_fragment_map);
        mButtonMyLocation = mParent.findViewById(R.id.underground_map_button_my_location);
        mDetailsPinIcon = mParent.findViewById(R.id.underground_map_details_icon_pin);
        mDetailsView = mParent.findViewById(R.id.underground_map_details_view);
    }

    private void initMap() {
        // Posting defers the work to a later pass of the view's message queue, by which time the
        // holder normally has a measured size for the zoom calculation.
        mMapFragmentHolder.post(() -> {
            GoogleMapOptions initialMapOptions = createInitialMapOptions();
            SupportMapFragment mapFragment = SupportMapFragment.newInstance(initialMapOptions);
            // getMapAsync is registered before the commit; onMapReady on this fragment receives
            // the map.
            mapFragment.getMapAsync(Fragment_UndergroundParkingMap.this);
            getChildFragmentManager().beginTransaction().replace(R.id.underground_map_fragment_map, mapFragment).commit();
        });
    }

    private GoogleMapOptions createInitialMapOptions() {
        // With stored parkings the map opens already framing them; otherwise it opens on the fixed
        // fallback view.
        return UndergroundParkingTable.isThereAnyUndergroundParking() ? new GoogleMapOptions().camera(getUndergroundParkingPosition()) : new GoogleMapOptions().camera(getSpainCameraPosition());
    }

    private CameraPosition getUndergroundParkingPosition() {
        List<LatLng> allPositions = UndergroundParkingTable.getAllPositions();
        // Guards the case where the table reports parkings but yields no positions, since an empty
        // builder cannot build bounds.
        if (allPositions.isEmpty()) return getSpainCameraPosition();
        LatLngBounds.Builder undergroundBoundsBuilder = LatLngBounds.builder();
        for (LatLng position : allPositions) {
            undergroundBoundsBuilder.include(position);
        }
        LatLngBounds undergroundParkingBounds = undergroundBoundsBuilder.build();
        // Targets the centre of the box and picks a zoom that fits the box into the holder's pixel
        // width and height.
        return CameraPosition
                .builder()
                .target(MapUtils.getBoundCenter(undergroundParkingBounds))
                .zoom(MapUtils.getBoundsZoomLevel(undergroundParkingBounds, mMapFragmentHolder.getWidth(), mMapFragmentHolder.getHeight()))
                .build();
    }

    private CameraPosition getSpainCameraPosition() {
        // Fixed fallback camera at zoom 5.
        return CameraPosition.builder().target(new LatLng(40.453533, -3.742138)).zoom(5).build();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Reset so zoomTo queues positions until the loaded callback below has finished.
        mMapLoaded = false;

        mMap.setOnMapLoadedCallback(() -> {
            // Order matters: the list must exist before markers are added, and markers must exist
            // before their bounds are fitted.
            initUndergroundMarkers();

            addUndergroundMarkersToMap();

            configureMarkers();

            updateMapInMarkersBounds();

            initMyLocationButton();

            initUndergroundParkingsUpdater();

            // The flag is set only after the markers exist; a queued zoom then starts a new
            // animation, which replaces the bounds fit started above.
            mMapLoaded = true;
            if (mPendingZoomPosition != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mPendingZoomPosition, DEFAULT_MAP_ANIMATION_ZOOM));
                mPendingZoomPosition = null;
            }
        });
    }

    private void updateMapInMarkersBounds() {
        Optional
                .ofNullable(mListMarkers)
                .filter(markers -> markers.size() > 2)

                .ifPresent(markers -> {
                    LatLngBounds.Builder undergroundParkingsBounds = new LatLngBounds.Builder();

                    for (Marker undergroundParkingMarker : markers) {
                        undergroundParkingsBounds.include(undergroundParkingMarker.getPosition());
                    }

                    // Keeps 130 pixels of padding between the marker bounds and the map edges.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(undergroundParkingsBounds.build(), 130));
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first start of the loop happens in the loaded callback; this restarts it on later
        // resumes, once mMap is set.
        Optional
                .ofNullable(mMap)
                .ifPresent(notUsed -> initUndergroundParkingsUpdater());
    }

    private void initUndergroundParkingsUpdater() {
        // A new handler is made on each start; onPause removes the runnable from whichever handler
        // is current.
        mUndergroundParkingsUpdaterHandler = new Handler();

        mUndergroundParkingsUpdaterCode = new Runnable() {
            @Override
            public void run() {
                updateUndergroundParkings();
                // Reposts itself every five minutes after starting a request, so the interval
                // counts from the request's start, not its reply.
                mUndergroundParkingsUpdaterHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(5));
            }
        };
        // Runs the first update at once rather than waiting five minutes.
        mUndergroundParkingsUpdaterCode.run();
    }

    private LatLng putMyLocationMarkerIntoTheMap(LatLng latLng) {

        // The bitmap is built on every call, even when only an existing marker is moved.
        Bitmap bitmap = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_place_black_24dp);

        // Moves the existing position marker if there is one; otherwise creates it once and keeps
        // it for later calls.
        Optional
                .ofNullable(mCurrentPositionMarker)

                .ifPresentOrElse(presentMarker -> presentMarker.setPosition(latLng),

                        () -> mCurrentPositionMarker = mMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))));


        return latLng;
    }

    private void initUndergroundMarkers() {
        mListMarkers = new LinkedList<>();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Lets the user dismiss the loading dialog with back.
        mProgressDialog.setCancelable(true);
    }

    private void initMyLocationButton() {
        mButtonMyLocation
                .setOnClickListener(view -> MoviltikLocationUtils.newLocationRequest(this, this::onMyLocationRetrieved).tryToObtainMyLocation());
    }

    private void onMyLocationRetrieved(Location location) {
        dismissLoadingDialog();
        putMyLocationMarkerIntoTheMap(new LatLng(location.getLatitude(), location.getLongitude()));
        // Centres on the same point at the shared animation zoom.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_MAP_ANIMATION_ZOOM));
    }

    private void configureMarkers() {

        mMap.setOnMarkerClickListener(marker -> {

            // Taps on the user's own position marker are consumed and show nothing; returning true
            // suppresses the map's default centring and info window.
            if (mCurrentPositionMarker != null && marker.getId().equals(mCurrentPositionMarker.getId())) {
                return true;
            } else {
                Optional
                        .ofNullable(marker.getTag())
                        .filter(UndergroundParkingMarkerManager.class::isInstance)
                        .map(UndergroundParkingMarkerManager.class::cast)
                        .ifPresent(markerManager -> markerManager.showMarkerDetails());
            }
            // Parking taps are consumed too, so the details panel appears instead of the default
            // info window.
            return true;
        });

        mMap.setInfoWindowAdapter(new AdapterMap_UndergroundMarkerInfoWindow(getContext()));
        mMap.setOnInfoWindowClickListener(undergroundMarker -> Activity_UndergroundParkingDetails.startActivity(getContext(), (Long) undergroundMarker.getTag()));

        // Any camera movement, whether from a gesture or from an animation, hides the details
        // panel.
        mMap.setOnCameraMoveStartedListener(reason -> mDetailsView.setVisibility(View.GONE));
    }

    private void addUndergroundMarkersToMap() {
        // One marker is added per stored parking, in the order findAll returns them.
        List<UndergroundParking> undergroundParkings = UndergroundParkingTable.getCurrent().findAll();

        for (UndergroundParking undergroundParking : undergroundParkings) {
            Marker undergroundMarker = mMap.addMarker(new MarkerOptions()
                    .position(undergroundParking.getLocation())
                    .icon(BitmapDescriptorFactory.fromBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "...")))
                    .title(undergroundParking.getName())
                    .infoWindowAnchor(.5f, .0f)
                    .snippet(undergroundParking.getAddress()));

            // The tag links the marker to its manager; the tap listener and the availability
            // update find the manager through this tag.
            undergroundMarker.setTag(new UndergroundParkingMarkerManager(undergroundMarker, undergroundParking));
            mListMarkers.add(undergroundMarker);
        }
    }

    /**
     * Declared as an inner class so it can reach the fragment's context and details views.
     */
    class UndergroundParkingMarkerManager {

        private Marker mMarker;
        private UndergroundParking mUndergroundParking;
        /**
         * The last label and pin bitmap are cached so showMarkerDetails can reuse them without
         * redrawing.
         */
        private String mIconText;
        private Bitmap mPinDrawable;

        public UndergroundParkingMarkerManager(Marker marker, UndergroundParking undergroundParking) {
            this.mMarker = marker;
            this.mUndergroundParking = undergroundParking;
            setIconTextToLoading();
        }

        public Long getUndergroundParkingId() {
            return mUndergroundParking.getOid();
        }

        public void updateIconText(String iconText) {
            // A fresh bitmap is drawn on every update, and the marker icon is swapped for it.
            mPinDrawable = MoviltikMapUtils.createBitmapPin(Fragment_UndergroundParkingMap.this.getContext(), iconText);
            mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mPinDrawable));

            mIconText = iconText;
        }

        /**
         * Shows "..." both before the first reply and when a parking is missing from a reply.
         */
        public void setIconTextToLoading() {
            updateIconText("...");
        }

        public void showMarkerDetails() {
            // A formatting failure is only logged, so the name, address and pin are still shown.
            try {
                mDetailsTextParkingPlacesLeft
                        .setText(I18nUtils
                                .getTransltedResourceForFormatting(R.string.TR_PLAZAS_DISPONIBLES_PLACEHOLDER)
                                .format(mIconText));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A null address or name is shown as " - ".
            mDetailsTextParkingLocation
                    .setText(Optional
                            .ofNullable(mUndergroundParking.getAddress())
                            .orElse(" - "));

            mDetailsTextParkingName
                    .setText(Optional
                            .ofNullable(mUndergroundParking.getName())
                            .orElse(" - "));

            mDetailsPinIcon.setImageBitmap(mPinDrawable);
            // The listener is replaced on each show, so tapping the panel opens the parking that
            // was tapped last.
            mDetailsView.setOnClickListener(view -> Activity_UndergroundParkingDetails.startActivity(getContext(), getUndergroundParkingId()));
            mDetailsView.setVisibility(View.VISIBLE);
        }
    }

    private void updateUndergroundParkings() {

        // The reply is a map from parking id to availability; each manager looks up its own id.
        new TaskGetUndergroundParkingAvailability()

                .onSuccess(undergroundParkingAvailabilityHashMap ->

                        StreamSupport
                                .stream(mListMarkers)

                                .map(Marker::getTag)

                                .filter(UndergroundParkingMarkerManager.class::isInstance)
                                .map(UndergroundParkingMarkerManager.class::cast)

                                .forEach(markerManager -> Optional
                                        .ofNullable(undergroundParkingAvailabilityHashMap.get(markerManager.getUndergroundParkingId()))
                                        .map(UndergroundParkingAvailability::getNumberOfParkings)
                                        .map(String::valueOf)

                                        .ifPresentOrElse(markerManager::updateIconText,
                                                markerManager::setIconTextToLoading)))

                .onFail(this::showSimpleErrorDialog)

                .execute();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes only the pending repost; a request already sent can still finish and update the
        // pins.
        Optional
                .ofNullable(mUndergroundParkingsUpdaterHandler)
                .ifPresent(handlerInstance -> handlerInstance.removeCallbacks(mUndergroundParkingsUpdaterCode));
    }

    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);


        // Below API 21 the drawable is wrapped and mutated before drawing.
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        // The bitmap takes the drawable's intrinsic pixel size and is filled by drawing across its
        // whole canvas.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);



        return bitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so permission flows started through the manager can finish.
        mPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void zoomTo(LatLng position) {
        // Before load, only the newest position is kept; the loaded callback animates to it.
        if (mMapLoaded) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, DEFAULT_MAP_ANIMATION_ZOOM));
        } else {
            mPendingZoomPosition = position;
        }
    }
}
