package com.zenmeren.moviltik.appSections.electricCharge;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.model.SocketStatus;
import com.zenmeren.moviltik.utils.DrawableUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints.TaskSearchChargePoints;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import java9.util.function.Consumer;

/**
 * Mapa con los puntos de carga y sockets disponbles para coger nueva recarga
 */
public class ElectricChargeMapPointsFragment extends DrawerFragment implements OnMapReadyCallback {

    // CONSTANTS
    private final LatLng SPAIN_LOCATION = new LatLng(40.1238095, -4.0476363);

    /**
     * Pin bitmaps are built once per fragment instance. Colour marks availability and the white
     * variant marks the selected pin.
     */
    private final Bitmap IC_AVAILABLE_UNSELECTED   = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_green_black);
    private final Bitmap IC_AVAILABLE_SELECTED     = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_green_white);
    private final Bitmap IC_UNAVAILABLE_UNSELECTED = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_blue_black);
    private final Bitmap IC_UNAVAILABLE_SELECTED   = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_blue_white);
    private final int MAP_DEFAULT_ZOOM = 17;

    // VIEWS
    private ViewGroup mCl_bottomMapCard;
    private AppCompatImageView mImg_mapCardPin;
    private TextView mTv_mapCardTitle;
    private TextView mTv_mapCardDistance;
    private TextView mTv_mapCardAvailability;
    private TextView mTv_mapCardSocketType;
    private RecyclerView mLv_mapCardSocketTypes;
    private FrameLayout mFf_mapContainer;

    // MAPS
    private GoogleMap mGoogleMap;
    private Marker mLastPressedMarker;
    private Marker mUserPositionMarker;
    private HashMap<Long, Marker> mChargePointsIdWithMarker;

    // DATA
    private Location mLastKnownLocation;

    /**
     * --------------------------------------------------------
     * Constructor
     * --------------------------------------------------------
     */

    public static ElectricChargeMapPointsFragment newInstance(IFragmentController fragmentController, Bundle bundle) {
        ElectricChargeMapPointsFragment fragment = new ElectricChargeMapPointsFragment();
        fragment.setFragmentController(fragmentController);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * --------------------------------------------------------
     * Lifecycle and bootstrapping
     * --------------------------------------------------------
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Buscamos si el usuario tiene una carga activa
        checkIfUserHasActiveCharge();
    }

    /**
     * The loading dialog is dismissed on both success and failure.
     */
    private void checkIfUserHasActiveCharge() {
        // Mostramos el dialog de carga
        showLoadingDialog();

        // Buscamos si tiene carga activa, si la encontramos redirigimos
        new TaskRetrieveCharges(new Charge.Status[]{Charge.Status.CHARGING}).onSuccess(charges -> {
            dismissLoadingDialog();

            // An empty result means no active charge, so the user stays on the map.
            if (charges.isEmpty()) return;

            // Si hay varias, buscamos la activa
            if (charges.size() != 1) {
                // Buscamos en al lista por si hay multiples cargas, la encontramos
                for (Charge charge : charges) {
                    // Verificamos su una de las cargas esta activa
                    if (charge.isCharging()) {
                        ElectricChargeDetailActivity.start(getContext(), charge);
                        break;
                    }
                }

            } else ElectricChargeDetailActivity.start(getContext(), charges.get(0));

        }).onFail(error -> dismissLoadingDialog()).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initComponents(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Método para inicializar el mapa
        initMap();
    }

    private void initMap() {
        // Posted so it runs after the container is attached. The fragment may have detached before
        // the runnable executes, hence the isAdded check.
        mFf_mapContainer.post(() -> {
            // Verificamos que el fragment este conectado
            if (!isAdded()) return;

            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fl_map_electric_charge_map);

            // The map fragment is created only once, starting at SPAIN_LOCATION with zoom 5.6.
            // Later onStart calls reuse it and only request the map again.
            if (mapFragment == null) {
                // Añadimos las coordenadas del zoom
                CameraPosition position = CameraPosition.builder()
                        .target(SPAIN_LOCATION)
                        .zoom(5.6f)
                        .build();

                // Damos las coordenadas de inicio del mapa
                mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().camera(position));
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_map_electric_charge_map, mapFragment)
                        // Si el app se minimiza durante la transaccion, evitamos exception
                        .commitAllowingStateLoss();
            }

            // Obtenemos el mapa cuando la vista esta creada
            mapFragment.getMapAsync(this);
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // Cogemos la localización del usuario y centramos el mapa en esta posición al iniciar el mapa
        mGoogleMap.setOnMapLoadedCallback(this::onMapLoadedCallback);

        // Listener de los pins del mapa
        mGoogleMap.setOnMarkerClickListener(this::onMapMarkerPressed);

        // Cuando se pulse el mapa en algún punto, desseleccionamos el marker
        mGoogleMap.setOnMapClickListener(latLng -> manageBottomCardInfo(false, null));
    }

    private void onMapLoadedCallback() {
        // Empezamos a pedir los puntos de recarga
        tryToGetChargePoints(null);

        // Obtenemos la localización del usuario
        if (isLocationEnabled()) getDeviceLocation(this::onLocationObtained);
    }

    private void getDeviceLocation(Consumer<Location> onLocationObtained) {
        MoviltikLocationUtils.newLocationRequest(this, onLocationObtained).tryToObtainMyLocation();
    }

    private void onLocationObtained(Location location) {
        // Cogemos la localizacion del usuario y actualizamos el marker de su posición y movemos la cámara
        mLastKnownLocation = location;

        // Volvemos a llamar a los puntos de recarga porque no teniamos coorddenadas previamente calculamos la distancia
        tryToGetChargePoints(location);

        updateMapUserLocation(mLastKnownLocation);
        // MAP_DEFAULT_ZOOM is 17, much closer than the initial 5.6.
        MoviltikMapUtils.getInstance().zoomToLocation(mGoogleMap, location, MAP_DEFAULT_ZOOM);
    }

    private boolean isLocationEnabled() {
        // getContext is null while the fragment is detached; report location as off in that case.
        if (getContext() == null) return false;

        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or the network provider is enough for a location request.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private boolean onMapMarkerPressed(Marker clickedMarker) {
        // Si aún no hay puntos de recarga cargados, finalizamos
        if (mChargePointsIdWithMarker == null) return false;

        // Verificamos si ha pulsado su posición, en ese caso cerramos el card
        if (clickedMarker.equals(mUserPositionMarker)) {
            manageBottomCardInfo(false, null);
            return false;
        }

        // Buscamos el punto de recarga del marker
        ChargePoint chargePoint = (ChargePoint) clickedMarker.getTag();

        // Salimos si no hay punto de carga
        if (chargePoint == null) return false;

        // Actualizamos los datos del bottom card
        updateChargePointCardInfo(chargePoint);

        // Si el bottom card está visible y se vuelve a pulsar el mismo marker, salimos de este método
        if (mCl_bottomMapCard.getVisibility() == View.VISIBLE
                && mLastPressedMarker != null
                && mLastPressedMarker.equals(clickedMarker)) return false;

        // This resets the previously pressed marker to its unselected icon. It has to run before
        // the clicked marker is set as selected and stored as the last pressed one. Otherwise the
        // reset would hit the new marker.
        manageBottomCardInfo(true, chargePoint);

        // Marcamos como seleccionado el marker pulsado según su disponibilidad
        clickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(chargePoint.isAvailable() ? IC_AVAILABLE_SELECTED : IC_UNAVAILABLE_SELECTED));

        // Guardamos la referencia del ultimo marker pulsado
        mLastPressedMarker = clickedMarker;

        return true;
    }

    private void updateChargePointCardInfo(ChargePoint chargePoint) {
        // Skip updates while detached, since the card views depend on a context.
        if (getContext() == null) return;

        mImg_mapCardPin.setImageBitmap(chargePoint.isAvailable() ? IC_AVAILABLE_SELECTED : IC_UNAVAILABLE_SELECTED);
        mTv_mapCardTitle.setText(chargePoint.getName());

        if (mLastKnownLocation != null) {
            // distanceTo returns metres, so dividing by 1000 gives kilometres as a float for the
            // format placeholder. For example, 2350 m shows as 2.35 km, depending on the
            // placeholder's precision.
            mTv_mapCardDistance.setText(String.format(Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_DISTANCE_PLACEHOLDER),
                    mLastKnownLocation.distanceTo(chargePoint.getMapsLocation()) / 1000));
        } else mTv_mapCardDistance.setText("--");

        SocketStatus.Status socketStatus = chargePoint.getSocketAvailability();
        mTv_mapCardAvailability.setText(I18nUtils.getTranslatedResource(socketStatus.mTr_text));
        mTv_mapCardAvailability.setBackgroundResource(socketStatus.mBg_shape);

        // Actualizamos las imagenes de las sockets disponibles que soporta el punto de recarga
        mLv_mapCardSocketTypes.setAdapter(new SocketTypesAdapter(chargePoint.getConnectorTypesImages()));
    }

    private void onCardInfoPressed(View pressedView) {
        // Buscamos el punto de recarga pulsado
        ChargePoint chargePoint = (ChargePoint) pressedView.getTag();
        // The card tag is null after the card has been closed.
        if (chargePoint == null) return;

        // Abrimos la pantalla de detalles del punto de recarga
        ElectricChargeMapPointDetailActivity.start(getContext(), chargePoint, chargePoint.getSockets(), mTv_mapCardDistance.getText().toString());
    }

    private void updateMapUserLocation(Location location) {
        if (location == null) return;

        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());

        // Actualizamos la posición del pin, si no esta creado lo creamos
        if (mUserPositionMarker == null) {
            Bitmap icPlace = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_place_black_24dp);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromBitmap(icPlace));

            mUserPositionMarker = mGoogleMap.addMarker(markerOptions);

        } else mUserPositionMarker.setPosition(position);
    }

    private void tryToGetChargePoints(@Nullable Location location) {
        new TaskSearchChargePoints(location).onSuccess(this::drawChargePointsOnMap).execute();
    }

    private void drawChargePointsOnMap(List<ChargePoint> chargePoints) {
        // Añadimos los puntos de recarga al mapa y creamos un HashMap con los puntos con el fin de recoger el punto pulsado
        if (chargePoints == null) return;

        // Created lazily on the first result; onMapMarkerPressed relies on it being null until
        // then.
        if (mChargePointsIdWithMarker == null) mChargePointsIdWithMarker = new HashMap<>();

        // Buscamos si el usuario previamente pulso en un marker, en ese caso lo mantenemos seleccionado con el background blanco
        ChargePoint lastSelectedPoint = (ChargePoint) mCl_bottomMapCard.getTag();

        // Añadimos todos los markers al mapa
        for (ChargePoint point : chargePoints) {
            // Verificamos si ya existe en la lista el punto, lo usamos para actualizar
            Marker marker = mChargePointsIdWithMarker.get(point.getOid());

            // Si no existe añadimos el marker al mapa, si existe modificamos su posicion
            if (marker == null) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(point.getLocation());

                marker = mGoogleMap.addMarker(markerOptions);
            } else marker.setPosition(point.getLocation());

            // Marcamos el color del icono del marker segun la disponibilidad del punto
            BitmapDescriptor bitmapDescriptor;

            // Ponemos del color seleccionado el marker en caso de que esta clicando
            if (lastSelectedPoint != null && lastSelectedPoint.getOid().equals(point.getOid())) {
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(point.isAvailable() ? IC_AVAILABLE_SELECTED : IC_UNAVAILABLE_SELECTED);
                // Actualizamos la referencia del punto pulsado, con el fin de que se intente actualizar
                updateChargePointCardInfo(point);
                mCl_bottomMapCard.setTag(point);

            } else bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(point.isAvailable() ? IC_AVAILABLE_UNSELECTED : IC_UNAVAILABLE_UNSELECTED);

            marker.setIcon(bitmapDescriptor);
            // onMapMarkerPressed reads this tag to find the pressed point.
            marker.setTag(point);

            mChargePointsIdWithMarker.put(point.getOid(), marker);
        }
    }

    private void updateLastSelectedMarkerDrawable() {
        if (mLastPressedMarker == null) return;

        ChargePoint chargePoint = (ChargePoint) mLastPressedMarker.getTag();

        if (chargePoint != null) {
            // Deseleccionamos el marker en caso de que lo hubiera previamente
            mLastPressedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(chargePoint.isAvailable() ? IC_AVAILABLE_UNSELECTED : IC_UNAVAILABLE_UNSELECTED));
        }
    }

    private void manageBottomCardInfo(boolean isOpen, @Nullable ChargePoint chargePoint) {
        // Animate only on a real visibility change, so repeated opens or closes don't replay the
        // animation. The tag below is set in every case, and becomes null on close.
        if ((isOpen && mCl_bottomMapCard.getVisibility() == View.GONE)
                || (!isOpen && mCl_bottomMapCard.getVisibility() == View.VISIBLE)) {

            Animation animation = AnimationUtils.loadAnimation(getContext(), isOpen ? R.anim.bottom_up : R.anim.bottom_down);
            mCl_bottomMapCard.startAnimation(animation);
            mCl_bottomMapCard.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }

        // Guardamos el punto pulsado en caso de querer abrir la ventana de detalles
        mCl_bottomMapCard.setTag(chargePoint);

        // Cambiamos el interior del ultimo marker
        updateLastSelectedMarkerDrawable();
    }

    /**
     * --------------------------------------------------------
     * Life helpers
     * --------------------------------------------------------
     */

    private void initComponents(View view) {
        mFf_mapContainer = view.findViewById(R.id.fl_map_electric_charge_map);

        // My Location
        view.findViewById(R.id.img_map_electric_charge_my_location).setOnClickListener(v -> getDeviceLocation(this::onLocationObtained));

        // Map card
        mCl_bottomMapCard = findViewById(R.id.cl_frgm_map_electric_charge_card);
        mCl_bottomMapCard.setOnClickListener(this::onCardInfoPressed);
        mImg_mapCardPin          = findViewById(R.id.img_frgm_map_electric_charge_card_pin);
        mTv_mapCardTitle         = findViewById(R.id.tv_frgm_map_electric_charge_card_title);
        mTv_mapCardDistance      = findViewById(R.id.tv_frgm_map_electric_charge_card_distance);
        mTv_mapCardAvailability  = findViewById(R.id.tv_frgm_map_electric_charge_card_availability);
        mTv_mapCardSocketType    = findViewById(R.id.tv_frgm_map_electric_charge_card_socket_type);
        mLv_mapCardSocketTypes   = findViewById(R.id.lv_frgm_map_electric_charge_card_socket_types);
        // Connector type images are laid out in a horizontal row.
        mLv_mapCardSocketTypes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * --------------------------------------------------------
     * Layout and toolbar
     * --------------------------------------------------------
     */

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_PUNTOS_DE_RECARGA_VE), 2000L);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_electric_charge_map_points;
    }

    private class SocketTypesAdapter extends RecyclerView.Adapter<SocketTypesAdapter.ItemHolder> {

        private ArrayList<String> mImages;

        /**
         * The list is kept as given; the adapter's size and items follow it directly.
         */
        public SocketTypesAdapter(ArrayList<String> images) {
            mImages = images;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_image, viewGroup, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder itemHolder, int i) {
            String imgUrl = mImages.get(i);
            // Each item loads its image from the URL at bind time.
            ImageLoader.getInstance().displayImage(imgUrl, itemHolder.image);
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            ImageView image;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.img_layout_simple_img);
            }
        }
    }
}
