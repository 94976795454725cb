/*
 * Fetches the device location for a screen: it checks that both GPS and network providers are
 * enabled, asks for coarse and fine location permission, then tries the fused provider's cached
 * last location and falls back to a high-accuracy update request. A LocationRequest holds the
 * activity, the callbacks, a loading dialog and a Handler, and every asynchronous step calls back
 * into the same instance. Success goes to the location consumer. Failures go to the error consumer
 * if one was given, otherwise to a translated dialog. The silenced flag suppresses all prompts and
 * messages.
 */
package com.zenmeren.moviltik.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.zenmeren.moviltik.utils.I18nUtils.getTranslatedResource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.function.Consumer;

public class MoviltikLocationUtils {

	private static final String TAG = MoviltikLocationUtils.class.getSimpleName();
	
	/**
	 * The fragment must be attached, because its activity is taken once here and used for every
	 * later dialog, permission request and location client.
	 */
	public static LocationRequest newLocationRequest(Fragment fragment, Consumer<Location> onLocationRetrievedCallback, boolean silenced) {
		return new LocationRequest(fragment, onLocationRetrievedCallback, silenced);
	}
	
	public static LocationRequest newLocationRequest(Activity activity, Consumer<Location> onLocationRetrievedCallback, Consumer<String> onErrorCallback, boolean silenced) {
		return new LocationRequest(activity, onLocationRetrievedCallback, onErrorCallback, silenced);
	}
	
	/**
	 * Not silenced, so permission prompts and error dialogs are shown.
	 */
	public static LocationRequest newLocationRequest(Fragment fragment, Consumer<Location> onLocationRetrievedCallback) {
		return newLocationRequest(fragment, onLocationRetrievedCallback, false);
	}
	
	/**
	 * With no error consumer, failures are reported through DialogUtils dialogs.
	 */
	public static LocationRequest newLocationRequest(Activity activity, Consumer<Location> onLocationRetrievedCallback) {
		return newLocationRequest(activity, onLocationRetrievedCallback, null, false);
	}
	
	/**
	 * Unlike tryToObtainMyLocation, this path skips the provider check and the cached last
	 * location, and goes straight from permissions to live updates. The caller's callback receives
	 * the updates, and this class never removes it.
	 */
	public static void requestLocationUpdates(Activity activity, LocationCallback callback) {
		new LocationRequest(activity, callback).tryToObtainLocationUpdatesCheckingPermissions();
	}
	
	public static class LocationRequest {
		
		private final Activity mActivity;
		
		/**
		 * When true, no permission prompt, loading dialog, error consumer or error dialog is used;
		 * the request only proceeds if permissions are already granted.
		 */
		private final boolean mSilenced;
		
		private final Consumer<Location> mOnLocationRetrievedCallback;
		
		/**
		 * May be null, in which case errors fall back to dialogs.
		 */
		private Consumer<String> mOnErrorCallback;
		
		private Handler mHandler;
		private PermissionsUtils mPermissionsManager;
		/**
		 * Either built by initLocationCallback or supplied by the caller through the
		 * LocationCallback constructor.
		 */
		private LocationCallback mLocationRetrievedCallback;
		private static final int MAX_NUM_OF_TRIES = 5;
		private int mNumOfTries;
		private MoviltikProgressDialog mLoadingDialog;
		private boolean mCancelled;
		
		public LocationRequest(Activity activity, Consumer<Location> onLocationRetrievedCallback, Consumer<String> onErrorCallback, boolean silenced) {
			super();
			this.mOnLocationRetrievedCallback = onLocationRetrievedCallback;
			this.mOnErrorCallback = onErrorCallback;
			this.mActivity = activity;
			this.mSilenced = silenced;
			init();
		}
		
		public LocationRequest(Activity activity, Consumer<Location> onLocationRetrievedCallback, boolean silenced) {
			this(activity, onLocationRetrievedCallback, null, silenced);
		}
		
		public LocationRequest(Fragment fragment, Consumer<Location> onLocationRetrievedCallback, boolean silenced) {
			this(fragment.getActivity(), onLocationRetrievedCallback, silenced);
		}
		
		/**
		 * This constructor creates no loading dialog and no location consumer, so the null checks
		 * in showLoadingDialog, dismissLoadingDialog and locationRetrieved are what keep its
		 * failure paths from throwing.
		 */
		public LocationRequest(Activity activity, LocationCallback callback) {
			super();
			this.mActivity = activity;
			this.mLocationRetrievedCallback = callback;
			this.mSilenced = false;
			this.mOnLocationRetrievedCallback = null;
			initPermissionsManager();
			initHandler();
		}

		private void init() {
			initPermissionsManager();
			initLocationCallback();
			initProgressDialog();
			initHandler();
		}

		private void initLocationCallback() {
			// Hands the last location to onLocationObtained, then unregisters itself so that one
			// successful settings check leads to a single delivery.
			mLocationRetrievedCallback = new LocationCallback() {
				@Override
				public void onLocationResult(LocationResult locationResult) {
					onLocationObtained(locationResult.getLastLocation());
					LocationServices
						 .getFusedLocationProviderClient(mActivity)
						 .removeLocationUpdates(this);
				}
			};
		}

		private void initHandler() {
			// The no-argument Handler binds to the calling thread's Looper, so the request must be
			// built on a thread that has one; updates are then delivered on that looper.
			mHandler = new Handler();
		}

		private void initProgressDialog() {
			mLoadingDialog = new MoviltikProgressDialog(mActivity);
			// The listener fires on any dismissal, including dismissLoadingDialog after a
			// successful fix, and sets the flag that marks the request as cancelled.
			mLoadingDialog.setOnDismissListener(di -> mCancelled = true);
		}
		
		private void initPermissionsManager() {
			mPermissionsManager = new PermissionsUtils(mActivity);
		}

		public void tryToObtainLocationUpdatesCheckingPermissions() {
			mPermissionsManager
			  .newPermissionRequest()
			  .permissionsToRequest(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
			  .onPermissionsGranted(this::tryToObtainMyLocationWithPermissionsUsingLocationUpdates)
			  .onPermissionsDenied(this::showPermissionsRequiredDialog)
			  .ifAlreadyGranted(this::tryToObtainMyLocationWithPermissionsUsingLocationUpdates)
			  .request();
		}
		
		/**
		 * Entry point for a one-shot fix. If either provider is disabled, the "location services
		 * disabled" message is reported instead. When silenced and permissions are missing,
		 * nothing happens and no callback fires.
		 */
		public void tryToObtainMyLocation() {
			initTries();
			if (isLocationFullyAvailable()) {
				if (!mSilenced) {
					mPermissionsManager
					  .newPermissionRequest()
					  .permissionsToRequest(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
					  .onPermissionsGranted(this::tryToObtainMyLocationWithPermissionsGranted)
					  .onPermissionsDenied(this::showPermissionsRequiredDialog)
					  .ifAlreadyGranted(this::tryToObtainMyLocationWithPermissionsGranted)
					  .request();
				} else if (areLocationPermissionsGranted()) {
					tryToObtainMyLocationWithPermissionsGranted();
				}
			} else
				showDialogFullLocationServicesRequired();
		}
		
		private boolean areLocationPermissionsGranted() {
			return mPermissionsManager.arePermissionsGranted(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
		}
		
		private void showDialogFullLocationServicesRequired() {
			if (!mSilenced) {
				if (mOnErrorCallback != null)
					mOnErrorCallback.accept(getTranslatedResource(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS));
				else
					DialogUtils.showDialog(mActivity, getTranslatedResource(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS));
			}
		}

		private boolean isLocationFullyAvailable() {
			// A null system service or any disabled provider yields false. For example, GPS on
			// with network off still counts as unavailable.
			return Optional
					.ofNullable(mActivity.getSystemService(Context.LOCATION_SERVICE))
					.map(LocationManager.class::cast)
					.map(manager -> 
						manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
					)
					.orElse(false);
		}

		/**
		 * Clears the retry count and the cancelled flag, so each call to tryToObtainMyLocation
		 * starts from a clean state.
		 */
		private void initTries() {
			mNumOfTries = 0;
			mCancelled = false;
		}
		
		/**
		 * The cached last location is tried first. A null result is handled in onLocationObtained
		 * and a task failure in the updates path, so both end up requesting fresh updates.
		 */
		private void tryToObtainMyLocationWithPermissionsGranted() {
			if (!mSilenced)
				showLoadingDialog();
			MoviltikApplication
				.getCurrent()
				.getFusedLocationProviderClient()
				.getLastLocation()
				.addOnSuccessListener(this::onLocationObtained)
				.addOnFailureListener(this::tryToObtainMyLocationWithPermissionsUsingLocationUpdates);
		}
		
		private void tryToObtainMyLocationWithPermissionsUsingLocationUpdates(Exception e) {
			// e is null when onLocationObtained falls back here after a null cached location.
			Optional
				.ofNullable(e)
				.ifPresent(exception -> exception.printStackTrace());
			tryToObtainMyLocationWithPermissionsUsingLocationUpdates();
		}

		private void tryToObtainMyLocationWithPermissionsUsingLocationUpdates() {
			// The same request object is both checked against the device settings and used for the
			// updates, so the check covers the high-accuracy requirement.
			com.google.android.gms.location.LocationRequest locationRequest = generateLocationRequest();
			LocationSettingsRequest locationSettingsRequest = generateLocationSettingsRequestWith(locationRequest);
			LocationServices
				.getSettingsClient(mActivity)
				.checkLocationSettings(locationSettingsRequest)
				.addOnSuccessListener(mActivity, response -> {
					LocationServices
						.getFusedLocationProviderClient(mActivity)
						.requestLocationUpdates(locationRequest, mLocationRetrievedCallback, mHandler.getLooper());
				})
				.addOnFailureListener(mActivity, e -> {
					Optional
				  		.ofNullable(e)
				  		.filter(ResolvableApiException.class::isInstance)
				  		.map(ResolvableApiException.class::cast)
				  		.ifPresentOrElse(resolvable -> {
				  			try {
				  				// Shows the system dialog that lets the user turn on the required
				  				// settings. The answer comes back to the activity under request
				  				// code 200, and this method does not retry by itself.
				  				resolvable.startResolutionForResult(mActivity, 200);
				  			} catch (IntentSender.SendIntentException e1) {
				  				e1.printStackTrace();
				  				dismissLoadingDialog();
				  				showDialogLocationCouldNotBeRetrieved();
				  			}
				  		}, () -> {
				  			// Any non-resolvable failure, or a null exception, ends the attempt:
				  			// the spinner is closed and the error is reported.
				  			dismissLoadingDialog();
				  			showDialogLocationCouldNotBeRetrieved();
				  		});
				});
		}

		private LocationSettingsRequest generateLocationSettingsRequestWith(com.google.android.gms.location.LocationRequest locationRequest) {
			return new LocationSettingsRequest
				.Builder()
				.addLocationRequest(locationRequest)
				.build();
		}

		private com.google.android.gms.location.LocationRequest generateLocationRequest() {
			com.google.android.gms.location.LocationRequest locationRequest = new com.google.android.gms.location.LocationRequest();
			// Updates arrive about every 10 seconds, no faster than every 5 seconds, and batched
			// for at most 5 seconds, with high accuracy, which usually means GPS.
			locationRequest.setInterval(10000);
			locationRequest.setFastestInterval(5000);
			locationRequest.setMaxWaitTime(5000);
			locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
			return locationRequest;
		}

		private void showDialogLocationCouldNotBeRetrieved(Exception e) {
			e.printStackTrace();
			showDialogLocationCouldNotBeRetrieved();
		}

		private void showLoadingDialog() {
			if (mLoadingDialog != null)
				mLoadingDialog.show();
		}

		private void dismissLoadingDialog() {
			if (mLoadingDialog != null)
				mLoadingDialog.dismiss();
		}
		
		private void tryToObtainMyLocationFromUpdates(Exception e) {
			e.printStackTrace();
			tryToObtainMyLocationFromUpdates();
		}

		private void tryToObtainMyLocationFromUpdates() {
			LocationServices
				.getFusedLocationProviderClient(mActivity)
				.requestLocationUpdates(getLocationUpdatesConfiguration(), new LocationCallback() {
			  		@Override
			  		public void onLocationResult(LocationResult locationResult) {
			  			Optional<Location> lastLocation = Optional.ofNullable(locationResult.getLastLocation());
			  			lastLocation.ifPresentOrElse(MoviltikLocationUtils.LocationRequest.this::locationRetrieved, MoviltikLocationUtils.LocationRequest.this::showDialogLocationCouldNotBeRetrieved);
			  		}
				}, null);
		}
		
		/**
		 * A null consumer, as with the LocationCallback constructor, silently drops the location.
		 */
		final void locationRetrieved(Location location) {
			if (mOnLocationRetrievedCallback != null)
				mOnLocationRetrievedCallback.accept(location);
		}
		
		final void showDialogLocationCouldNotBeRetrieved() {
			if (!mSilenced) {
				if (mOnErrorCallback != null)
					mOnErrorCallback.accept(getTranslatedResource(R.string.TR_NO_HA_SIDO_POSIBLE_DETECTAR_TU_UBICACION));
				else
					DialogUtils.showDialog(mActivity, getTranslatedResource(R.string.TR_NO_HA_SIDO_POSIBLE_DETECTAR_TU_UBICACION));
			}
		}
		
		/**
		 * Accepting opens the system location source settings screen. Cancelling does nothing, and
		 * no location callback follows.
		 */
		private void showPermissionsRequiredDialog() {
			if (!mSilenced) {
				DialogUtils.showDialogWithAceptCancelButton(
					mActivity,
					com.zenmeren.commons.i18n.I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
					com.zenmeren.commons.i18n.I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_GPS),
					(dialog, which) -> {
						Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						mActivity.startActivity(intent);
					}
				);
			}
		}

		private com.google.android.gms.location.LocationRequest getLocationUpdatesConfiguration() {
			return new com.google.android.gms.location.LocationRequest()
					.setMaxWaitTime(TimeUnit.SECONDS.toMillis(10))
					.setExpirationTime(TimeUnit.SECONDS.toMillis(10))
					.setFastestInterval(0)
					.setInterval(0)
					.setNumUpdates(1);
		}

		/**
		 * Shared by the cached-location path and the update callback. A null location restarts the
		 * settings check and update request, while a non-null one closes the spinner before the
		 * consumer runs, so the consumer may open its own UI.
		 */
		private void onLocationObtained(Location location) {
			if (location == null)
				tryToObtainMyLocationWithPermissionsUsingLocationUpdates(null);
			else {
				dismissLoadingDialog();
				locationRetrieved(location);
			}
		}

		private void tryAgainIn500ms() {
			if (numOfTriesReachedLimit()) {
				showDialogLocationCouldNotBeRetrieved();
				dismissLoadingDialog();
			} else if (!mCancelled) {
				mHandler.postDelayed(this::tryToObtainMyLocationWithPermissionsGranted, 500);
				mNumOfTries++;
			}
		}

		private boolean numOfTriesReachedLimit() {
			return mNumOfTries > MAX_NUM_OF_TRIES;
		}
		
	}

}
