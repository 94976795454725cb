/*
 * Application subclass that sets up process-wide services at startup and holds shared state. That
 * state is the database, the chosen language with optional remote translation overrides, a
 * server-time estimate and a count of active activities. onCreate calls the initialisers in a
 * fixed sequence, loading settings from an asset before the database, image loader, language,
 * push, analytics and server-time steps. Other code reaches the instance through the static
 * getters for the database, translations, start intent and device details.
 */
package com.zenmeren.moviltik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.IApplicationContextListener;
import com.zenmeren.commons.settings.SettingsManager;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.ImageLoaderFileNameGenerator;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.moviltik.analytics.FirebaseAnalyticsTracker;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.model.MoviltikDatabase;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.timestamp.TaskGetTimestamp;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.parse.Parse;
import com.parse.ParseInstallation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class MoviltikApplication extends BaseApplication implements IApplicationContextListener
{
	private static final String APP_DATABASE_FILE_PATH = "/database/moviltik.sqlite";
	public static final String LANGUAGE_ESPANOL = "es";
	public static final String LANGUAGE_INGLES = "en";
	public static final String LANGUAGE_NEERLANDES = "nl";
	public static final String LANGUAGE_GALLEGO = "gl";
	public static final String LANGUAGE_VALENCIANO = "ca";
	public static final String LANGUAGE_FRANCES = "fr";
	public static final String LANGUAGE_GERMAN = "de";
	public static final String LANGUAGE_ITALIANO = "it";
	/**
	 * Offset between server time and SystemClock.elapsedRealtime(), static so every caller of
	 * getServerTimeInMS shares it.
	 */
	private static long sServerTimeDifference;
	/**
	 * Changed only through incrementActiveActivities and decrementActiveActivities; nonzero means
	 * at least one activity is counted as active.
	 */
	private int mNumActivities;
	private MoviltikDatabase mDatabase;
	private Map<String, String> mRemoteLanguageTables;
	private FusedLocationProviderClient mFusedLocationProviderClient;


	/**
	 * Adds the stored offset to the time since boot, so the estimate keeps advancing even if the
	 * wall clock changes; e.g. server time 1,000,000 set at elapsed 200 gives offset 999,800, and
	 * 500 ms later this returns 1,000,500.
	 */
	public static long getServerTimeInMS() {
		return sServerTimeDifference + SystemClock.elapsedRealtime();
	}

	/**
	 * Stores only the difference; a null argument would fail on unboxing, which initTime avoids by
	 * passing only present values.
	 */
	public void setServerTime(Long pServerTime) {
		sServerTimeDifference = pServerTime - (SystemClock.elapsedRealtime());

	}

	public static MoviltikApplication getInstance()
	{
		return (MoviltikApplication) INSTANCE;
	}

	public static MoviltikApplication getCurrent()
	{
		return (MoviltikApplication) BaseApplication.getCurrent();
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		initLocationFusedClient();
		// setDataDirectorySuffix must run before any WebView is created in the process; the flavor
		// name keeps WebView data in its own directory per build flavor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WebView.setDataDirectorySuffix(BuildConfig.FLAVOR);
		}

		//Facebook
		FacebookSdk.sdkInitialize(this.getApplicationContext());
		AppEventsLogger.activateApp(this);

		setCurrentApplication(this);
		LogUtils.LOG_ENABLED = true;
		LogUtils.LOG_TAG = getString(R.string.app_name);

		//Guardar el environment actual
		if(!StringUtils.isEmpty(BuildConfig.environment))
			MoviltikApplicationCache.getInstance().saveString("BAS_KEY_CURRENT_ENVIRONMENT", BuildConfig.environment);

		// Settings are loaded before the push and language steps, which read AppSettings; a failed
		// load is only printed, so startup continues.
		initAppSettings();

		//Iniciar app center
		initAppCenterSKD();

		//Iniciar base de datos
		initDatabase();

		//Inicilizaciones por defecto para el imageloader
		initImageLoader();

		//Iniciar traducciones e idioma de la aplicación
		initLanguageAndTranslations();

		//Iniciar push
		initParse();

		//Analytics
		initAnalytics();

		//Solicitar tiempo real al servidor
		initTime();
	}

	@Override
	public void init()
	{
		super.init();
		MoviltikApplicationCache.getInstance();
	}

	private void initLocationFusedClient() {
		mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

			}
		}, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
	}

	private void initAppCenterSKD() {
		AppCenter.start(getCurrent(), getString(R.string.app_center_key), Crashes.class);
	}

	private void initAppSettings()
	{
		try
		{
			SettingsManager.getInstance().configureCacheWithFile(AppSettings.getInstance(), getAssets().open("settings/settings.xml"), true);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void initDatabase()
	{
		mDatabase = new MoviltikDatabase();
		// While the cached flag is false, any file at the database path is deleted so opening
		// starts from an empty database; the flag is set before opening, so a failed open is not
		// treated as a first run next time.
		if(!isDatabaseCreated())
		{
			getAppDatabaseFile().delete();
			setIsDatabaseCreated(true);
		}
		try
		{
			mDatabase.openOrCreateWithPath(getAppDatabaseFile());
			//Guardar el idioma en la base de datos.
			mDatabase.setCulture(LANGUAGE_ESPANOL);
			mDatabase.setThrowExceptionOnError(true);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void initImageLoader()
	{
		MDFFileManager.cacheType = MDFFileManager.MDFFileManagerCacheType.SDCARD_ANDROID_DATA_FILE_DIR;

		ImageLoaderFileNameGenerator m_FileNameGenerator = new ImageLoaderFileNameGenerator();
		File cacheDir = MDFFileManager.getInstance().getCacheDir();
		// The same file-name generator goes to MDFFileManager and to the disc cache, so both map
		// an image to the same file name.
		MDFFileManager.getInstance().setFileNameGenerator(m_FileNameGenerator);
		UnlimitedDiscCache discCache = new UnlimitedDiscCache(cacheDir, m_FileNameGenerator);
		ImageLoader imageLoader = ImageLoader.getInstance();

		// RGB_565 uses two bytes per pixel instead of four, and power-of-two sampling decodes
		// large images at a half, quarter and so on of full size.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.memoryCache(new WeakMemoryCache())
				.discCache(discCache)
				.threadPoolSize(5)
				.defaultDisplayImageOptions(options)
				.build();

		imageLoader.init(config);
	}

	private void initLanguageAndTranslations() {
		//Idioma en cache o, si no hay, el del dispositivo; si no está permitido, español
		List<String> allowedLanguages = new ArrayList<>();
		allowedLanguages.add(LANGUAGE_ESPANOL);
		allowedLanguages.add(LANGUAGE_VALENCIANO);
		allowedLanguages.add(LANGUAGE_GALLEGO);
		allowedLanguages.add(LANGUAGE_INGLES);
		if (AppSettings.isVilanovaApp()) {
			allowedLanguages.add(LANGUAGE_GERMAN);
			allowedLanguages.add(LANGUAGE_FRANCES);
			allowedLanguages.add(LANGUAGE_ITALIANO);
			allowedLanguages.add(LANGUAGE_NEERLANDES);
		}
		// The allowed-language filter runs after the device fallback, so a cached language outside
		// the list goes straight to Spanish rather than trying the device language; e.g. no cached
		// value and device 'fr' give 'fr' only when isVilanovaApp() is true, otherwise 'es'.
		String language = Optional.ofNullable(MoviltikApplicationCache.getInstance().getLanguage())
				.or(() -> Optional.ofNullable(getCurrentDeviceLanguage()))
				.filter(plainLanguage -> allowedLanguages.contains(plainLanguage))
				.orElse(LANGUAGE_ESPANOL);

		setCurrentLanguage(language);
		initTranslations();
		// Starts as an empty map so getTranslatedResource can call containsKey before remote
		// tables arrive; setRemoteLanguageTables never replaces it with null.
		mRemoteLanguageTables = new HashMap<>();
	}

	private void initParse() {
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(AppSettings.getInstance().getCOMoviltikPushApplicationKey())
				.server(AppSettings.getInstance().getCOMoviltikPushUrlKey())
				.clientKey(AppSettings.getInstance().getCOMoviltikPushClientKey())
				.build()
		);
		// Updates the current Parse installation only when the Firebase token differs from the
		// stored one, saving in the background.
		FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
			String deviceToken = instanceIdResult.getToken();

			ParseInstallation actualInstallation = ParseInstallation.getCurrentInstallation();
			if (actualInstallation != null && !deviceToken.equals(actualInstallation.getDeviceToken())) {
				ParseInstallation.getCurrentInstallation().setDeviceToken(deviceToken);
				ParseInstallation.getCurrentInstallation().saveInBackground();
			}
		});

	}

	private void initAnalytics() {
		try {
			TrackerManager.getInstance().configureWithFile(getAssets().open("analytics/analytics.xml"));
			TrackerManager.getInstance().addTrackerProvider(new FirebaseAnalyticsTracker());
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	private void initTime() {
		//Pedir el timestamp para sincronizar
		setServerTime(System.currentTimeMillis());
		new TaskGetTimestamp().onSuccess(serverTime -> {
			// The task reports seconds, converted here to milliseconds; a null reply schedules the
			// whole request again one minute later, and each further null reply does the same.
			Optional.ofNullable(serverTime)
					.map(serverTimeInSeconds -> serverTimeInSeconds * 1000)
					.ifPresentOrElse(serverTimeInMS -> setServerTime(serverTimeInMS), () -> tryToRequestServerTimeAgainInOneMinute());
		}).execute();
	}

	public void setRemoteLanguageTables(Map<String, String> pRemoteLanguageTables) {
		if (pRemoteLanguageTables != null) {
			mRemoteLanguageTables = pRemoteLanguageTables;
		}
	}

	private void tryToRequestServerTimeAgainInOneMinute() {
		// new Handler() uses the looper of the thread that runs this method.
		new Handler().postDelayed(this::initTime, TimeUnit.MINUTES.toMillis(1));
	}

	private boolean isDatabaseCreated() {
		return MoviltikApplicationCache.getInstance().isDatabaseCreated();
	}

	private void setIsDatabaseCreated(boolean databaseCreated) {
		MoviltikApplicationCache.getInstance().setIsDatabaseCreated(databaseCreated);
	}

	private File getAppDatabaseFile()
	{
		File dbFileDirPath;
		File rootFileDir = getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable, so the internal
		// files directory is used instead.
		if (rootFileDir == null) {
			//En caso que no haya sd no tendremos el directorio de ficheros
			//en la tarjeta
			rootFileDir = getFilesDir();
		}
		dbFileDirPath = new File(rootFileDir.getAbsoluteFile() + APP_DATABASE_FILE_PATH);
  			LogUtils.d("Creando fichero para base de datos:" + dbFileDirPath.getAbsolutePath());
		return dbFileDirPath;
	}

	public MoviltikDatabase getAppDatabase()
	{
		return mDatabase;
	}

	/**
	 * Devuelve el valor de un recurso resource id dado el idioma local,
	 * usando el español si no hay traducción
	 */
	@Override
	public String getTranslatedResource(String resourceId, String language) {
		// Remote tables win for every language; a lookup that returns the resource id itself is
		// treated as untranslated and replaced by the Spanish text.
		if (mRemoteLanguageTables.containsKey(resourceId)) {
			return mRemoteLanguageTables.get(resourceId);
		}
		return Optional.of(super.getTranslatedResource(resourceId, language))
				.filter(resourceTranslation -> !resourceTranslation.equals(resourceId))
				.orElse(super.getTranslatedResource(resourceId, LANGUAGE_ESPANOL));
	}

	@Override
	public boolean isApplicationInForeground()
	{
		// Correct only if callers pair each incrementActiveActivities with a
		// decrementActiveActivities.
		return mNumActivities != 0;
	}

	@Override
	protected void attachBaseContext(Context context)
	{
		super.attachBaseContext(context);
		// MultiDex.install here, in attachBaseContext, makes classes in the secondary dex files
		// loadable before onCreate runs.
		MultiDex.install(this);
	}

	/**
	 * Devuelve el intent con el que arrancar la aplicación según haya usuario identificado.
	 */
	public Intent getIntentStartApp() {
		if (LoginUtils.isUserLogged()) {
			// Looks up the user row matching the logged-in id before the drawer activity is
			// chosen.
			UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());
			return new Intent(this, MoviltikDrawerActivity.class);
		} else
			return new Intent(this, IdentificationActivity.class);
	}

	@Override
	public void onApplicationContextLoadError()
	{

	}

	@Override
	public void onApplicationContextLoadFinished()
	{

	}

	@Override
	public void onApplicationContextSaveError()
	{

	}

	@Override
	public void onApplicationContextSaveFinished()
	{

	}

	/**
	 * Get the application version
	 */
	@Override
	public String getApplicationVersion()
	{
		PackageManager manager = getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(
					getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Returns null when the package info cannot be found.
			return null;
		}
		return info.versionName;
	}

	/**
	 * Get the model from the device
	 *
	 * @return, example LG L7
	 */
	public String getDeviceModel()
	{
		return Build.MODEL;
	}

	/**
	 * Get the android version codename
	 */
	public String getDeviceVersion()
	{
		return Build.VERSION.CODENAME;
	}

	public String getDeviceName()
	{
		return null;
	}

	public void incrementActiveActivities()
	{
		mNumActivities++;
	}

	public void decrementActiveActivities()
	{
		mNumActivities--;
	}

	public FusedLocationProviderClient getFusedLocationProviderClient()
	{
		return mFusedLocationProviderClient;
	}

	public Class getSessionMainActivityClass() {
		return SplashActivity.class;
	}

	/**
	 * Both translation getters return the translations_moviltik resources when isMoviltikApp() is
	 * true, and the translations_vilanova ones in every other case.
	 */
	protected int getXMLResourceId() {
		if (AppSettings.isMoviltikApp()) {
			return R.xml.translations_moviltik;
		} else {
			return R.xml.translations_vilanova;
		}
	}

	@Override
	protected int getRawTranslationsId() {
		if (AppSettings.isMoviltikApp()) {
			return R.raw.translations_moviltik;
		} else {
			return R.raw.translations_vilanova;
		}
	}
}
