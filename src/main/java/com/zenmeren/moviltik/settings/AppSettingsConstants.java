/*
 * Declares the key names under which settings are stored, each string equal to its own constant
 * name. For every key there is also a PRE_ and a PROD_ value with the same suffix. The values sit
 * here only as strings, and BaseAppSettings reads and writes settings through the key names alone.
 */
package com.zenmeren.moviltik.settings;

public class AppSettingsConstants {

    /**
     * Changing a key string makes the getters and setters in BaseAppSettings address a different
     * key from anything stored under the old one.
     */
    public static final String COMoviltikWebserviceBaseURL = "COMoviltikWebserviceBaseURL";
    public static final String COMoviltikBaseURL = "COMoviltikBaseURL";
    public static final String COMoviltikPushUrlKey = "COMoviltikPushUrlKey";
    public static final String COMoviltikPushServerKey = "COMoviltikPushServerKey";
    public static final String COMoviltikPushApplicationKey = "COMoviltikPushApplicationKey";
    public static final String COMoviltikPushClientKey = "COMoviltikPushClientKey";
    public static final String COMoviltikAppCenterAndroidKey = "COMoviltikAppCenterAndroidKey";
    public static final String COMoviltikAppCenterIOSKey = "COMoviltikAppCenterIOSKey";
    public static final String COMoviltikAnalyticsId = "COMoviltikAnalyticsId";
	public static final String COMoviltikFacturacionURL = "COMoviltikFacturacionURL";

	// <editor-fold defaultstate="collapsed" desc="PRE">
    public static final String PRE_COMoviltikWebserviceBaseURL = "https://test.backend.example/webservice.php";
    /**
     * Values for the PRE environment. A new key needs a matching entry here and in the PROD block,
     * with the same suffix.
     */
    public static final String PRE_COMoviltikBaseURL = "https://test.backend.example";
    public static final String PRE_COMoviltikPushUrlKey = "https://push.example/App-Test/";
    public static final String PRE_COMoviltikPushServerKey = "https://push.example/App-Test/";
    public static final String PRE_COMoviltikPushApplicationKey = "YOUR_PRE_PUSH_APPLICATION_KEY";
    public static final String PRE_COMoviltikPushClientKey = "YOUR_PRE_PUSH_CLIENT_KEY";
	public static final String PRE_COMoviltikAppCenterAndroidKey = "YOUR_PRE_APPCENTER_ANDROID_KEY";
    public static final String PRE_COMoviltikAppCenterIOSKey = "YOUR_PRE_APPCENTER_IOS_KEY";
    public static final String PRE_COMoviltikAnalyticsId = "YOUR_PRE_ANALYTICS_ID";
	public static final String PRE_COMoviltikFacturacionURL =
            "http://test.billing.example/app_stage.php/sso?token=#TOKEN#";
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PROD">
    public static final String PROD_COMoviltikWebserviceBaseURL = "https://backend.example/webservice.php";
	/**
	 * Values for the PROD environment, matching the PRE block key for key.
	 */
	public static final String PROD_COMoviltikBaseURL = "https://backend.example";
    public static final String PROD_COMoviltikPushUrlKey = "https://push.example/App-Prod";
    public static final String PROD_COMoviltikPushServerKey = "https://push.example/App-Prod/";
    public static final String PROD_COMoviltikPushApplicationKey = "YOUR_PROD_PUSH_APPLICATION_KEY";
    public static final String PROD_COMoviltikPushClientKey = "YOUR_PROD_PUSH_CLIENT_KEY";
    public static final String PROD_COMoviltikAppCenterAndroidKey = "";
    public static final String PROD_COMoviltikAppCenterIOSKey = "";
    public static final String PROD_COMoviltikAnalyticsId = "YOUR_PROD_ANALYTICS_ID";
	/**
	 * Like the PRE billing URL, this value carries the #TOKEN# marker as plain text in its query
	 * string.
	 */
	public static final String PROD_COMoviltikFacturacionURL =
            "https://billing.example/sso?token=#TOKEN#";
    // </editor-fold>
}
