/*
 * Stores the app's persistent settings as typed get and save calls on the key-value storage of
 * BaseApplicationCache, and keeps one serialized map in a file in the cache directory. The
 * settings are setup flags, sync markers, login details, device location, and notification and
 * feature switches. The single shared instance is built on the first getInstance call. Each getter
 * pairs a fixed key with a default chosen here. The three notification setters also change Parse
 * push channel subscriptions, so the stored flag and the installation's channels are updated in
 * the same call.
 */
package com.zenmeren.moviltik;

import android.content.Context;
import android.location.Location;

import com.zenmeren.commons.BaseApplicationCache;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class MoviltikApplicationCache extends BaseApplicationCache {
    /**
     * The string values, not the constant names, are the keys written to storage, so changing a
     * string makes values saved under the old one unreachable.
     */
    private static final String KEY_DATABASE_CREATED = "DATABASE_CREATED";
    private static final String KEY_LAST_SYNCHRONIZATION_TRY = "LAST_SYNCHRONIZATION_TRY";
    private static final String KEY_INITIAL_DATA_LOADED = "INITIAL_DATA_LOADED";
    private static final String KEY_CURRENT_USERNAME = "CURRENT_USERNAME";
    private static final String KEY_CURRENT_PASSWORD = "CURRENT_PASSWORD";
    private static final String KEY_CURRENT_USER_ID = "CURRENT_USER_ID";
    private static final String KEY_LAST_USERNAME = "LAST_USERNAME";
    private static final String KEY_LAST_PASSWORD = "LAST_PASSWORD";
    private static final String KEY_LAST_USER_ID = "LAST_USER_ID";
    private static final String KEY_FACEBOOK_USER = "KEY_FACEBOOK_USER";
    private static final String KEY_DEVICE_LOCATION_LONGITUDE_E6 = "KEY_DEVICE_LOCATION_LONGITUDE_E6";
    private static final String KEY_DEVICE_LOCATION_LATITUDE_E6 = "KEY_DEVICE_LOCATION_LATITUDE_E6";
    private static final String KEY_APP_VERSION_LAST_SUCCESFULL_SYNC = "KEY_APP_VERSION_LAST_SUCCESFULL_SYNC";
    private static final String KEY_CURRENT_CREDIT_CARD = "KEY_CURRENT_CREDIT_CARD";
    private static final String KEY_NOTIFICATION_ENABLED="KEY_NOTIFICATION_ENABLED";
    private static final String KEY_COMPLAINT_NOTIFICATION_ENABLED="KEY_COMPLAINT_NOTIFICATION_ENABLED";
    private static final String KEY_PARK_END_NOTIFICATION_ENABLED = "KEY_PARK_END_NOTIFICATOIN_ENABLED";
    private static final String KEY_FORCE_MASTERDATA = "KEY_FORCE_MASTERDATA";
    private static final String KEY_NUM_TIMES_PARK_INFO_SEEN = "KEY_NUM_TIMES_PARK_INFO_SEEN";
    private static final String KEY_TOUCH_ID_ENABLED = "KEY_TOUCH_ID_ENABLED";
	private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String KEY_FIRST_TIME_UNDERGROUND_PARKINGS = "KEY_FIRST_TIME_UNDERGROUND_PARKINGS";
    private static final String KEY_BONOS_SECTION_ENABLED = "KEY_BONOS_SECTION_ENABLED";
    private static final String KEY_SHOW_BONOS_NEW_SECTION_DIALOG = "KEY_SHOW_BONOS_NEW_SECTION_DIALOG";
    private static final String KEY_LANGUAGE_VERSION = "KEY_LANGUAGE_VERSION";

    private static MoviltikApplicationCache _instance;
    
    private MoviltikApplicationCache(Context context){
    	super(context);
    }
    
	/**
	 * This lazy singleton is built from whatever MoviltikApplication.getCurrent() returns on the
	 * first call, and every later call reuses that same instance.
	 */
	public static MoviltikApplicationCache getInstance(){
    	if (_instance==null){
    		_instance = new MoviltikApplicationCache(MoviltikApplication.getCurrent());
    	}
    	
    	return _instance;
    }

	public boolean isDatabaseCreated(){
		return getBoolean(KEY_DATABASE_CREATED, false);
	}
	
	public void setIsDatabaseCreated(boolean created){
		saveBoolean(KEY_DATABASE_CREATED, created);
	}
	
	public boolean isInitialDataLoaded()
	{
		return getBoolean(KEY_INITIAL_DATA_LOADED, false);
	}
	
	public void setIsInitialDataLoaded(boolean loaded){
		saveBoolean(KEY_INITIAL_DATA_LOADED, loaded);
	}
	
	public Long getLastSynchronizationTry(){
		return getLong(KEY_LAST_SYNCHRONIZATION_TRY);
	}
	
	public void setLastSynchronizationTry(Long lastSynch){
		saveLong(KEY_LAST_SYNCHRONIZATION_TRY, lastSynch);
	}
    	
	public Location getDeviceLocation(){
		
		Location lastLocation = null;
		
		// Each coordinate is stored as degrees times one million in an int, and -1 in either one
		// is read as no saved location.
		int lat = getInt(KEY_DEVICE_LOCATION_LATITUDE_E6);
        int lon = getInt(KEY_DEVICE_LOCATION_LONGITUDE_E6);
        
		// If either value is -1 the method returns null, so callers must check for null before
		// using the location.
		if (lat!= -1 && lon!= -1){
			lastLocation = new Location("");
    		// Dividing by 1E6 restores degrees, for example a stored 40416775 reads back as
    		// 40.416775.
    		lastLocation.setLatitude(lat/1E6);
    		lastLocation.setLongitude(lon/1E6);
		}
		
		return lastLocation;
	}
	
	public void setDeviceLocation(Location location){
		// The cast truncates toward zero, for example -3.7038 degrees is stored as -3703800.
		// Longitude up to 180 degrees gives 180000000, which fits in an int. The location argument
		// must not be null.
		saveInt(KEY_DEVICE_LOCATION_LATITUDE_E6, (int) (location.getLatitude()*1E6));
		saveInt(KEY_DEVICE_LOCATION_LONGITUDE_E6, (int) (location.getLongitude()*1E6));
	}
	
	public void setAppVersionLastSync(String version){
		saveString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC, version);
	}
	
	public String getAppVersionLastSync(){
		String apVersioNLastSync = getString(KEY_APP_VERSION_LAST_SUCCESFULL_SYNC);
		// A missing value becomes an empty string, so hasAppInfo can call isEmpty without a null
		// check.
		apVersioNLastSync = (apVersioNLastSync != null)? apVersioNLastSync : "";
		return apVersioNLastSync;
	}

	public void setCurrentUser(String user){
		saveString(KEY_CURRENT_USERNAME, user);
	}
	
	public String getCurrentUser(){
		return getString(KEY_CURRENT_USERNAME);
	}

	public void setCurrentPassword(String password){
		saveString(KEY_CURRENT_PASSWORD, password);
	}
	
	public String getCurrentPass(){
		return getString(KEY_CURRENT_PASSWORD);
	}

	public void setCurrentUserId(Long userId){
		saveLong(KEY_CURRENT_USER_ID, userId);
	}
	
	public Long getCurrentUserId(){
		return getLong(KEY_CURRENT_USER_ID);
	}
    
	public void setLastUser(String user){
		saveString(KEY_LAST_USERNAME, user);
	}
	
	public String getLastUser(){
		return getString(KEY_LAST_USERNAME);
	}

	public void setLastPassword(String password){
		saveString(KEY_LAST_PASSWORD, password);
	}
	
	public String getLastPass(){
		return getString(KEY_LAST_PASSWORD);
	}

	public void setLastUserId(Long userId){
		saveLong(KEY_LAST_USER_ID, userId);
	}
	
	public Long getLastUserId(){
		return getLong(KEY_LAST_USER_ID);
	}
    
    public void setFacebookUser(boolean value) {
        saveBoolean(KEY_FACEBOOK_USER, value);
    }

	public boolean isFacebookUser() {
		return getBoolean(KEY_FACEBOOK_USER, false);
	}

	
	public void saveCacheResult(HashMap<String, String> cacheResult){
		FileOutputStream fos;
        try {
            // Each save overwrites the whole file with the given map. Any exception is caught and
            // dropped, so the caller gets no sign that the write failed.
            fos = new FileOutputStream(MoviltikApplication.getCurrent().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(cacheResult);
            os.close();
        } catch(Exception e){
        }
       
	}
	
	@SuppressWarnings("unchecked")
	public HashMap<String, String> loadCacheResult(){
        // Starting from an empty map means that a missing or unreadable file yields an empty map
        // rather than an exception.
        HashMap<String, String> result = new HashMap<String, String>();
    	FileInputStream fis = null;
        try {
        	fis = new FileInputStream(MoviltikApplication.getCurrent().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
            ObjectInputStream is = new ObjectInputStream(fis);
            // At runtime the cast checks only that the object is a HashMap. A different stored
            // type throws ClassCastException, which the catch absorbs, so the empty map is
            // returned.
            result = (HashMap<String, String>) is.readObject();
            
        } catch (Exception ex){
        	
        } finally {
            // Closing fis in finally releases the file whether or not reading succeeded.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
		return result;
	}

	public boolean hasAppInfo(){
		// This is true once any non-empty version has been saved through setAppVersionLastSync.
		return !getAppVersionLastSync().isEmpty();
	}

    public boolean isNotificationsEnabled() {
        // These three flags default to true, but that default is only the stored flag: nothing
        // here subscribes to a channel until one of the save methods runs.
        return getBoolean(KEY_NOTIFICATION_ENABLED,true);
    }
    public boolean isComplaintNotificationEnabled() {
        return getBoolean(KEY_COMPLAINT_NOTIFICATION_ENABLED,true);
    }
    public boolean isParkEndNotificationEnabled() {
        return getBoolean(KEY_PARK_END_NOTIFICATION_ENABLED,true);
    }

    /**
     * The local flag is written first, then the channel change is queued, then the installation is
     * saved in the background. The stored value therefore changes even if the Parse calls later
     * fail.
     */
    public void saveNotificationEnabled(boolean value) {
        saveBoolean(KEY_NOTIFICATION_ENABLED,value);
        if(value) {
            ParsePush.subscribeInBackground("ALLOW_NOTIFICATIONS");
        }
        else
        {
            ParsePush.unsubscribeInBackground("ALLOW_NOTIFICATIONS");
        }
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    public void saveParkEndNotificationEnabled(boolean value) {
        saveBoolean(KEY_PARK_END_NOTIFICATION_ENABLED,value);
        if(value) {
            ParsePush.subscribeInBackground("PARKING_TICKET_FINISHED");
        }
        else
        {
            ParsePush.unsubscribeInBackground("PARKING_TICKET_FINISHED");
        }
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    public void saveComplaintNotificationEnabled(boolean value) {
        saveBoolean(KEY_COMPLAINT_NOTIFICATION_ENABLED, value);
        if(value) {
            ParsePush.subscribeInBackground("COMPLAINT");
        }
        else
        {
            ParsePush.unsubscribeInBackground("COMPLAINT");
        }
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

	public boolean isForceMasterdataEnabled() {
		return getBoolean(KEY_FORCE_MASTERDATA, false);
	}

	public void setForceMasterdata(boolean value){
		saveBoolean(KEY_FORCE_MASTERDATA, value);
	}

	/**
     * Get how many times the park info has been seen.
     * @return
     */
    public int getNumTimesParkInfoSeen() {
        return getInt(KEY_NUM_TIMES_PARK_INFO_SEEN);
    }

    /**
     * Increment by one the number of times the park info has been seen.
     */
    public void incrementNumTimesParkInfoSeen() {
    	// This reads the current count and writes it back plus one, so a stored 2 becomes 3.
    	saveInt(KEY_NUM_TIMES_PARK_INFO_SEEN, getNumTimesParkInfoSeen() + 1);
    }

    /**
     * Return if the touchID login is active. True if it is activated.
     * @return
     */
	public boolean isTouchIdEnabled() {
		return getBoolean(KEY_TOUCH_ID_ENABLED, false);
	}

    /**
     * Set the touchID status.
     * @param touch
     */
	public void saveTouchIdEnabled(boolean touch) {
		saveBoolean(KEY_TOUCH_ID_ENABLED, touch);
	}

    public boolean isFirstTimeAccessingUndergroundParkings(){
        // This defaults to true, so the first-time state holds until it is explicitly saved as
        // false.
        return getBoolean(KEY_FIRST_TIME_UNDERGROUND_PARKINGS, true);
    }

    public void setIsFirstTimeAccessingUndergroundParking(boolean firstTime){
        saveBoolean(KEY_FIRST_TIME_UNDERGROUND_PARKINGS, firstTime);
    }

    public boolean isBonosSectionEnabled(){
        return getBoolean(KEY_BONOS_SECTION_ENABLED, false);
    }

    public void setBonosSectionEnabled(boolean enabled){
        saveBoolean(KEY_BONOS_SECTION_ENABLED, enabled);
    }

    public boolean shouldShowBonosNewSectionDialog(){
        // This defaults to true, so the dialog is shown until
        // setShouldShowBonosNewSectionDialog(false) is saved.
        return getBoolean(KEY_SHOW_BONOS_NEW_SECTION_DIALOG, true);
    }

    public void setShouldShowBonosNewSectionDialog(boolean show){
        saveBoolean(KEY_SHOW_BONOS_NEW_SECTION_DIALOG, show);
    }

    /**
     * Unlike getAppVersionLastSync, this applies no fallback, so a missing value is passed through
     * as returned by getString.
     */
    public String getLanguageVersion() { return getString(KEY_LANGUAGE_VERSION); }

    public void saveLanguageVersion(String value) { saveString(KEY_LANGUAGE_VERSION, value); }
}
