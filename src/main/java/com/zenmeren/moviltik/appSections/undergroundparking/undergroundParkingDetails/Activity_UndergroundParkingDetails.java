/*
 * Shows the details of one underground parking whose oid arrives as an intent extra: its HTML
 * description, name and address, a header pin showing the number of free places, and a table of
 * bonos. onCreate binds the views, sets up the toolbar and web view, and then looks the parking up
 * in UndergroundParkingTable. If the parking is found, setParkingData stores it in
 * mUndergroundParking and starts two background tasks. Their success and fail callbacks update the
 * header pin and the bono table. If it is not found, a dialog sends the user back. The route and
 * more-bonos buttons read the oid from the intent again instead of using the stored parking.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoListBuyable;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.views.BonoViewCompact;
import com.zenmeren.moviltik.custom.views.MoviltikTableListView;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetBonosForUndergroundParking;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;

import java.util.List;
import java.util.Map;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class Activity_UndergroundParkingDetails extends MoviltikBaseActivity {

    /**
     * Intent extra key holding the parking oid as a long. Every reader falls back to
     * Long.MIN_VALUE when the extra is absent.
     */
    private static final String ARGS_UNDERGROUND_PARKING = "ARGS_UNDERGROUND_PARKING";

    /**
     * When the context is an Activity, applies the slide-in-from-right transition, which
     * onBackPressed mirrors with a left-to-right exit.
     */
    public static void startActivity(Context context, long undergroundParkingOid) {
        context.startActivity(new Intent(context, Activity_UndergroundParkingDetails.class).putExtra(ARGS_UNDERGROUND_PARKING, undergroundParkingOid));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    private Group mGroupButtonMoreBonos;
    private View mButtonRouteToparking;
    private TextView mTextNoBonosAvailable;
    private View mButtonMoreBonos;
    private WebView mWebDescription;
    private ImageView mImageHeader;
    private MoviltikTableListView mTableBonos;
    private TextView mTextPlace, mTextName;
    private Toolbar mToolbar;
    /**
     * Assigned only in setParkingData, before either task is started. The availability and bono
     * code reads its oid, so it must be set first.
     */
    private UndergroundParking mUndergroundParking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underground_parking_details);
        // initComponents has to run before the other init steps, because they dereference the
        // bound view fields.
        initComponents();
        initToolbar();
        initWebView();
        initData();
        initButtons();
    }

    private void initButtons() {
        // Rebuilds the parking from the intent oid. If there is no intent, no row for that key or
        // no location, the tap does nothing.
        mButtonRouteToparking.setOnClickListener(v -> Optional.ofNullable(getIntent())
                .map(it -> it.getLongExtra(ARGS_UNDERGROUND_PARKING, Long.MIN_VALUE))
                .map(UndergroundParkingTable.getCurrent()::findOneByPk)
                .map(UndergroundParking.class::cast)
                .map(UndergroundParking::getLocation)
                .ifPresent(location -> LaunchUtils.launchMapsWithDestination(getContext(), location)));

        // Forwards the raw extra, so a missing extra passes Long.MIN_VALUE on to the bono list.
        mButtonMoreBonos.setOnClickListener(v -> Activity_BonoListBuyable.start(getContext(), getIntent().getLongExtra(ARGS_UNDERGROUND_PARKING, Long.MIN_VALUE)));
    }

    /**
     * Long presses are swallowed, without haptic feedback, and JavaScript, automatic popups and
     * DOM storage are off. The description is therefore rendered as static HTML over a transparent
     * background.
     */
    private void initWebView() {
        mWebDescription.setHapticFeedbackEnabled(false);
        mWebDescription.setOnLongClickListener(v -> true);
        mWebDescription.setLongClickable(false);
        mWebDescription.getSettings().setJavaScriptEnabled(false);
        mWebDescription.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        mWebDescription.getSettings().setDomStorageEnabled(false);
        mWebDescription.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    }

    /**
     * An empty Optional, from a null intent or a null findOneByPk result, leads to the error
     * dialog. Otherwise the parking is shown.
     */
    private void initData() {
        Optional.ofNullable(getIntent())
                .map(it -> it.getLongExtra(ARGS_UNDERGROUND_PARKING, Long.MIN_VALUE))
                .map(UndergroundParkingTable.getCurrent()::findOneByPk)
                .map(UndergroundParking.class::cast)
                .ifPresentOrElse(this::setParkingData, this::showDialogParkingDoesNotExist);
    }

    /**
     * The map is keyed by parking oid. For example, an entry 12 with 30 places and oid 12 gives a
     * pin labelled "30". A null map, a missing key or a null count gives the "..." pin instead.
     */
    private void setParkingAvailability(Map<Long, UndergroundParkingAvailability> undergroundParkingAvailabilityMap) {
        Optional.ofNullable(undergroundParkingAvailabilityMap)
                .map(it -> it.get(mUndergroundParking.getOid()))
                .map(UndergroundParkingAvailability::getNumberOfParkings)
                .ifPresentOrElse(this::setParkingAvailability, this::setNoParkingAvailabilityData);
    }

    private void setNoParkingAvailabilityData() {
        mImageHeader.setImageBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "..."));
    }

    /**
     * Fail-callback overload: prints the stack trace, then falls back to the placeholder pin.
     */
    private void setNoParkingAvailabilityData(Exception e) {
        e.printStackTrace();
        setNoParkingAvailabilityData();
    }

    private void setParkingAvailability(long availability) {
        mImageHeader.setImageBitmap(MoviltikMapUtils.createBitmapPin(getContext(), String.valueOf(availability)));
    }

    /**
     * Pressing accept calls onBackPressed, so the screen closes with the reverse transition.
     */
    private void showDialogParkingDoesNotExist() {
        new AlertDialog.Builder(getContext())
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_PARKING_QUE_INTENTA_VISUALIZAR_NO_EXISTE))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> onBackPressed())
                .show();
    }

    private void setParkingData(UndergroundParking parking) {
        mUndergroundParking = parking;
        // The detail string is loaded as UTF-8 HTML with no base URL and no history URL.
        mWebDescription.loadDataWithBaseURL(null, parking.getDetail(), "text/html", "UTF-8", null);
        mTextPlace.setText(parking.getAddress());
        mTextName.setText(parking.getName());
        tryToObtainParkingAvailability();
        tryToObtainParkingBonos();
    }

    /**
     * While the request runs, the no-bonos text shows "..." as a loading marker.
     */
    private void tryToObtainParkingBonos() {
        new TaskGetBonosForUndergroundParking(mUndergroundParking.getOid())
                .onPreExecution(() -> mTextNoBonosAvailable.setText("..."))
                .onSuccess(this::setAvailableBonos)
                .onFail(this::setNoBonosAvailable)
                .execute();
    }

    private void tryToObtainParkingAvailability() {
        // The task takes no oid. setParkingAvailability picks this parking out of the returned
        // map.
        new TaskGetUndergroundParkingAvailability()
                .onPreExecution(() -> mImageHeader.setImageBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "...")))
                .onSuccess(this::setParkingAvailability)
                .onFail(this::setNoParkingAvailabilityData)
                .execute();
    }

    /**
     * Fail-callback overload: prints the stack trace, then shows the translated no-bonos message.
     */
    private void setNoBonosAvailable(Exception e) {
        e.printStackTrace();
        setNoBonosAvailable();
    }

    private void setNoBonosAvailable() {
        mTextNoBonosAvailable.setVisibility(View.VISIBLE);
        mTextNoBonosAvailable.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_ABONOS_DISPONIBLES_PARA_ESTE_PARKING));
    }

    /**
     * An empty list shows the no-bonos message. Otherwise the message is hidden and the table is
     * cleared, so rows are not appended to an earlier result.
     */
    private void setAvailableBonos(List<BonoData> bonosData) {
        if (bonosData.isEmpty()) {
            setNoBonosAvailable();
        } else {
            mTextNoBonosAvailable.setVisibility(View.GONE);
            mTableBonos.removeAllViews();
            // The threshold counts all bonos before expired ones are filtered out. With 5 bonos of
            // which 2 have expired, the more-bonos group is shown while only 3 bonos are added.
            // Nothing here hides the group again.
            if (bonosData.size() > 4) {
                mGroupButtonMoreBonos.setVisibility(View.VISIBLE);
            }
            // Only unexpired bonos are added. Each one passes two separate BonoViewCompact
            // instances built from the same bono.
            StreamSupport.stream(bonosData)
                    .filter(it -> !it.hasExpired())
                    .forEach(it -> mTableBonos.addView(new BonoViewCompact(getContext(), it), new BonoViewCompact(getContext(), it)));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the closing animation replaces the default one.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Binds every view field from the layout. mGroupButtonMoreBonos is a constraint Group, so its
     * visibility governs the more-bonos button.
     */
    private void initComponents() {
        mGroupButtonMoreBonos = findViewById(R.id.underground_parking_details_button_show_more_bonos_group);
        mButtonRouteToparking = findViewById(R.id.underground_parking_details_button_route_to_parking);
        mTextNoBonosAvailable = findViewById(R.id.underground_parking_text_no_bonos_available);
        mButtonMoreBonos = findViewById(R.id.underground_parking_details_button_show_more_bonos);
        mWebDescription = findViewById(R.id.underground_parking_details_webview);
        mImageHeader = findViewById(R.id.underground_parking_details_image_parking_availability);
        mTableBonos = findViewById(R.id.underground_parking_details_table_bonos);
        mTextPlace = findViewById(R.id.underground_parking_details_text_place);
        mTextName = findViewById(R.id.underground_parking_details_text_name);
        mToolbar = findViewById(R.id.underground_parking_details_toolbar);
    }

}
