/*
 * Gives each settings key from AppSettingsConstants a typed getter and setter. Each of these
 * passes the key to getStringProperty or setStringProperty of BaseApplicationSettings. Each pair
 * reads and writes one and the same key, so what a setter stores under that key is what the
 * matching getter asks for. Storage itself happens in the base class.
 */
package com.zenmeren.moviltik.settings;

import static com.zenmeren.moviltik.settings.AppSettingsConstants.*;

import android.content.Context;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.commons.settings.BaseApplicationSettings;

public abstract class BaseAppSettings extends BaseApplicationSettings {

    /**
     * The class is abstract and the constructor protected, so instances come only through
     * subclasses such as AppSettings, which pass the context and cache straight on.
     */
    protected BaseAppSettings(Context context, BaseApplicationCache useSDKCache) {
        super(context, useSDKCache);
    }

    /**
     * The bare name is the statically imported key constant, not a field of this class, so the key
     * passed is exactly "COMoviltikWebserviceBaseURL".
     */
    public String getCOMoviltikWebserviceBaseURL() {
        return this.getStringProperty(COMoviltikWebserviceBaseURL);
    }

    public void setCOMoviltikWebserviceBaseURL(String value) {
        this.setStringProperty(COMoviltikWebserviceBaseURL, value);
    }

    public String getCOMoviltikBaseURL() {
        return this.getStringProperty(COMoviltikBaseURL);
    }

    public void setCOMoviltikBaseURL(String value) {
        this.setStringProperty(COMoviltikBaseURL, value);
    }

    public String getCOMoviltikPushUrlKey() {
        return this.getStringProperty(COMoviltikPushUrlKey);
    }

    public void setCOMoviltikPushUrlKey(String value) {
        this.setStringProperty(COMoviltikPushUrlKey, value);
    }

    public String getCOMoviltikPushServerKey() {
        return this.getStringProperty(COMoviltikPushServerKey);
    }

    public void setCOMoviltikPushServerKey(String value) {
        this.setStringProperty(COMoviltikPushServerKey, value);
    }

    public String getCOMoviltikPushApplicationKey() {
        return this.getStringProperty(COMoviltikPushApplicationKey);
    }

    public void setCOMoviltikPushApplicationKey(String value) {
        this.setStringProperty(COMoviltikPushApplicationKey, value);
    }

    public String getCOMoviltikPushClientKey() {
        return this.getStringProperty(COMoviltikPushClientKey);
    }

    public void setCOMoviltikPushClientKey(String value) {
        this.setStringProperty(COMoviltikPushClientKey, value);
    }

    public String getCOMoviltikAppCenterAndroidKey() {
        return this.getStringProperty(COMoviltikAppCenterAndroidKey);
    }

    public void setCOMoviltikAppCenterAndroidKey(String value) {
        this.setStringProperty(COMoviltikAppCenterAndroidKey, value);
    }


    /**
     * The iOS key is read and written the same way as the Android one, under its own separate key.
     */
    public String getCOMoviltikAppCenterIOSKey() {
        return this.getStringProperty(COMoviltikAppCenterIOSKey);
    }

    public void setCOMoviltikAppCenterIOSKey(String value) {
        this.setStringProperty(COMoviltikAppCenterIOSKey, value);
    }

    public String getCOMoviltikAnalyticsId() {
        return this.getStringProperty(COMoviltikAnalyticsId);
    }

    public void setCOMoviltikAnalyticsId(String value) {
        this.setStringProperty(COMoviltikAnalyticsId, value);
    }

	/**
	 * A new setting needs a key in AppSettingsConstants and a pair like this one, with that same
	 * constant in both methods.
	 */
	public String getCOMoviltikFacturacionURL() {
		return this.getStringProperty(COMoviltikFacturacionURL);
	}

	public void setCOMoviltikFacturacionURL(String value) {
		this.setStringProperty(COMoviltikFacturacionURL, value);
	}
}
