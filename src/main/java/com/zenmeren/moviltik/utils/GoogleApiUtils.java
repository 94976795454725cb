/*
 * Gets the device's current address through GAddressRequest objects. Callers set success, failure
 * and GPS-disabled handlers on a request and then call execute. execute checks the GPS provider
 * and connects a GoogleApiClient with the location API. Once connected, it asks for fused location
 * updates; a delivered location goes to MapUtils for the address lookup and the client is
 * disconnected.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.zenmeren.moviltik.utils.maps.IRawAddressRetrievedListener;
import com.zenmeren.moviltik.utils.maps.MapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.SimpleSuccessFailTask;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

public class GoogleApiUtils {


	private Context mContext;

	public GoogleApiUtils(Context context){
		mContext = context;
	}

	public GAddressRequest requestCurrentAddress(){
		return new GAddressRequest();
	}

	public class GAddressRequest{

		private GoogleApiClient mApiClient;
		private IRawAddressRetrievedListener mAddressRetrievedListener;
		private SimpleSuccessFailTask.ITaskFailListener mFailListener;
		private Runnable mCodeIfGpsDisabled;

		public GAddressRequest onSuccess(IRawAddressRetrievedListener listener){
			mAddressRetrievedListener=listener;
			return this;
		}

		public GAddressRequest onFail(SimpleSuccessFailTask.ITaskFailListener listener){
			mFailListener=listener;
			return this;
		}

		public void execute() {

			LocationManager manager = (LocationManager)mContext.getSystemService( Context.LOCATION_SERVICE );
			// This check returns early only when a GPS-disabled handler is set; without one the
			// request goes on with GPS off.
			if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER )  && mCodeIfGpsDisabled != null ) {
				mCodeIfGpsDisabled.run();
				return;
			}
			mApiClient = new GoogleApiClient.Builder(mContext)
					.addApi(LocationServices.API)
					.addOnConnectionFailedListener(result -> mFailListener.onTaskFail( new Exception("Debes actualizar google play para utilizar esta funcionalidad") ) )
					.addConnectionCallbacks( new GoogleApiClient.ConnectionCallbacks() {
						@Override
						public void onConnected(Bundle bundle) {
							tryToGetLocation();
						}

						@Override
						public void onConnectionSuspended(int cause) {
							System.out.println(cause);
						}
					
					}).build();
			
			mApiClient.connect();
		}

		private void tryToGetLocation() {
			// Uses a default LocationRequest; each update is handled by
			// tryToGetDetailsFromLocation.
			LocationServices.FusedLocationApi.requestLocationUpdates(mApiClient, new LocationRequest(), this::tryToGetDetailsFromLocation);
		}
		
		private void tryToGetDetailsFromLocation(Location location) {
			MapUtils.getInstance(mContext).getCurrentRawAddressFromLocation(new LatLng(location.getLatitude(), location.getLongitude()), mAddressRetrievedListener);
			// Disconnecting after passing on the first fix stops further location updates for this
			// request.
			mApiClient.disconnect();
		}

		public GAddressRequest ifGPSIsDisabled(Runnable codeIfGpsDisabled) {
			mCodeIfGpsDisabled = codeIfGpsDisabled;
			return this;
		}
	}

}
