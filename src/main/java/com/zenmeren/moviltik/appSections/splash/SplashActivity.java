/*
 * Runs the first screen of the app: a looping video (or a static image) behind a pager of welcome
 * messages, with log-in and register buttons. On creation it first updates the security provider,
 * then picks a path from the login state. Anonymous users get translations and app configuration
 * loaded in parallel, and only then do the buttons lead anywhere. Logged users must have a city;
 * the activity then loads configuration, tickets and vehicles and opens the main app itself.
 * Without network, both paths go on only if masterdata was synced at least once, and background
 * futures reach the UI only through runOnUiThread.
 */
package com.zenmeren.moviltik.appSections.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.identification.dialogs.DialogFragmentCitySelector;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.TranslationsTable;
import com.zenmeren.moviltik.model.TranslationsVersionsTable;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LambdaUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetAppInfo;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdataVersion;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.translations.TaskGetTranslations;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;
import com.google.android.gms.security.ProviderInstaller;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

import javax.security.auth.login.LoginException;

/**
 * The activity's own fields are written from the UI thread, while the data futures finish on pool
 * threads, which is why the dialog methods are overridden below.
 */
public class SplashActivity extends MoviltikBaseActivity {

    private SplashMessagesAdapter mViewPagerMessagesAdapter;
    private ViewPager mViewPager;
    private CirclePageIndicator mViewPagerIndicator;
    private TextView mButtonLogIn;
    private TextView mButtonRegister;
    private VideoView mVideo;
    private ImageView mStatic;
    /**
     * False until the anonymous data load completes or an error dialog is acknowledged; while
     * false, both buttons only show the loading dialog.
     */
    private boolean mLoadingFinished;
    /**
     * Starts at zero, so the first back press always falls outside the three-second window.
     */
    private long mLastTimePressedBack;
    /**
     * Created during field initialisation on the UI thread, so work posted through it runs on the
     * main looper.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Configuramos los componentes de la activity
        initComponents();
        initButtons();
        initViewPager();
        initVideo();

        // Lanzamos el resto de la app como usuario anónimo o identificado (segun estado del user)
        launchMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback after the activity comes back to the foreground.
        mVideo.start();
    }

    private void initVideo() {
        if (!isUserLogged()){
            // Anonymous users see the raw video resource; logged users get the static image
            // instead.
            mVideo.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video);
            mVideo.setVideoURI(uri);
            mVideo.setOnPreparedListener(mp -> mp.setLooping(true));
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and the static image replaces the video.
            mVideo.setOnErrorListener((mp, what, extra) -> {
                mVideo.setVisibility(View.GONE);
                mStatic.setVisibility(View.VISIBLE);
                return true;
            });
            mVideo.start();
        }else{
            mStatic.setVisibility(View.VISIBLE);
        }
    }

    private void initButtons() {
        mButtonLogIn.setOnClickListener(v -> {
            // Before loading ends, a tap only shows the loading dialog; loadingFinished later
            // dismisses it, and a second tap then moves on.
            if (!mLoadingFinished){
                showLoadingDialog();
            }else{
                startNormalActivityWithLogin();
                dismissLoadingDialog();
            }
        });
        mButtonRegister.setOnClickListener(v -> {
            if (!mLoadingFinished){
                showLoadingDialog();
            }else{
                startNormalActivityWithRegister();
                dismissLoadingDialog();
            }
        });
    }

    private void startNormalActivityWithRegister() {
        Intent intent = MoviltikApplication.getInstance().getIntentStartApp();
        // Byte 1 opens the start screen on registration, where startNormalActivityWithLogin passes
        // 0.
        intent.putExtra("ARG_STARTING_FRAGMENT", (byte) 1);
        startActivity(intent);
    }

    private void initViewPager() {
        mViewPagerMessagesAdapter = new SplashMessagesAdapter();
        mViewPager.setAdapter(mViewPagerMessagesAdapter);
        mViewPagerIndicator.setViewPager(mViewPager);
    }

    private void initComponents() {
        mViewPagerIndicator = (CirclePageIndicator) findViewById(R.id.splash_view_pager_indicator);
        mButtonRegister = (TextView) findViewById(R.id.splash_button_registrate);
        mButtonLogIn = (TextView) findViewById(R.id.splash_button_iniciar_sesion);
        mViewPager = (ViewPager) findViewById(R.id.splash_viewpager);
        mStatic = (ImageView) findViewById(R.id.splash_static);
        mVideo = (VideoView) findViewById(R.id.splash_video);
    }

    private void launchMenu() {
        // The provider update runs asynchronously, and both its success and its failure continue
        // into the same logged or anonymous branch; a failure only adds a dialog first.
        handler.post(() -> ProviderInstaller.installIfNeededAsync(SplashActivity.this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                if (isUserLogged()) {
                    launchMenuAsLoggedUser();
                } else {
                    launchMenuAsAnonUser();
                }
            }

            @Override
            public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
                DialogUtils.showDialog(SplashActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS));
                if (isUserLogged()) {
                    launchMenuAsLoggedUser();
                } else {
                    launchMenuAsAnonUser();
                }
            }
        }));
    }

    private boolean isThereAnyCitySelected(){
        // Null and -1 both count as no city. For example, a stored id of 7 yields true, while no
        // stored id yields false.
        return Optional.ofNullable(LoginUtils.getCurrentUserCityId())
                .map(Long::intValue)
                .map(a -> a != -1).orElse(false);
    }

    final void launchMenuAsAnonUser() {
        if (isNetworkAvailiable()) {
            // Whenever it succeeds, loadingFinished runs on a pool thread. If either load fails,
            // the exception is only printed, and the flag stays false.
            this.tryToLoadInitialData()
                    .thenRunAsync(this::loadingFinished)
                    .exceptionally(e -> {
                        e.printStackTrace();
                        return null;
                    });
        } else {
            // Si hay algun error al cargar la masterdata y en algun momento se ha conseguido la cargar hay que dejar pasar al usuario
            if (wasMasterDataWasUpdatedAtLeastOnce()) {
                this.startNormalActivityWithLogin();
            } else {
                DialogUtils.showNoConnectionDialogAndExit(this);
            }
        }
    }

    private CompletableFuture<Void> tryToLoadInitialData() {
        // Both downloads start at once, and the combined future completes only when each of them
        // has completed.
        return CompletableFuture.allOf(tryToLoadTranslations(), tryToLoadAppConfig());
    }

    private CompletableFuture<Void> tryToLoadAppConfig(){
        // The fetched app info is handed to both consumers: it is stored in the database and it
        // feeds the welcome pager.
        return new TaskGetAppInfo().getAsFuture().thenAccept(
                LambdaUtils.combine(
                        MoviltikDatabaseUtils::overrideAppInfo,
                        this::updateWelcomeMessages
                ));
    }

    private void updateWelcomeMessages(MasterdataContents contents){
        // The future's callback thread cannot touch the adapter, so the update is posted to the UI
        // thread.
        runOnUiThread(() -> updateMessages(contents.getWelcomeMessages()));
    }

    @Override
    public void showLoadingDialog(){
        // These overrides let background stages of the futures show or dismiss the dialog by
        // posting the call to the UI thread.
        runOnUiThread(super::showLoadingDialog);
    }

    @Override
    public void dismissLoadingDialog(){
        runOnUiThread(super::dismissLoadingDialog);
    }

    final void launchMenuAsLoggedUser() {
        if (isThereAnyCitySelected()) {
            if (isNetworkAvailiable()) {
                // The stages run strictly in order: show the dialog, load all user data, dismiss,
                // then start the app. If a load fails, the later stages are skipped.
                CompletableFuture.runAsync(this::showLoadingDialog)
                        .thenCompose(aVoid -> tryToLoadUserData())
                        .thenRun(this::dismissLoadingDialog)
                        .thenRun(this::startNormalActivityWithLogin);
            } else {
                // Si hay algun error al cargar la masterdata y en algun momento se ha conseguido la cargar hay que dejar pasar al usuario
                if (wasMasterDataWasUpdatedAtLeastOnce()) {
                    this.startNormalActivityWithLogin();
                } else {
                    DialogUtils.showNoConnectionDialogAndExit(this);
                }
            }
        }else{
            //Necesario seleccionar ubicacion al inicio
            showDialogCitySelector();
        }
    }

    private CompletableFuture<Void> tryToLoadUserData() {
        // Configuration, tickets and vehicles load in parallel, and each result is written to the
        // database as it arrives.
        return CompletableFuture.allOf(tryToLoadConfigData(),
                new TaskGetUserTickets().getAsFuture().thenAccept(MoviltikDatabaseUtils::overrideTickets),
                new TaskGetUserVehicles().getAsFuture().thenAccept(MoviltikDatabaseUtils::overrideVehicles));
    }

    private CompletableFuture<Void> tryToLoadConfigData() {
        return CompletableFuture.allOf(tryToLoadTranslations(), tryToLoadMasterData());
    }

    private CompletableFuture<Void> tryToLoadMasterData() {
        // The masterdata is downloaded only when the server version differs from the cached one.
        // For example, cached "3", server "3" and no force flag means no download; server "4"
        // means download, save, and then record "4".
        return new TaskGetMasterdataVersion().getAsFuture()
                .thenCompose(latestVersion -> {
                    if (!isMasterdataLatestVersion(latestVersion)) {
                        TaskGetMasterdata task = new TaskGetMasterdata();
                        return task.getAsFuture()
                                .thenAccept(MoviltikDatabaseUtils::overrideMasterdata)
                                .thenRun(() -> MoviltikApplicationCache.getInstance().setAppVersionLastSync(latestVersion));
                    }
                    // A completed stage with null keeps the composed future's type while skipping
                    // the download.
                    return CompletableFuture.completedStage(null);
                });
    }

    private CompletableFuture<Void> tryToLoadTranslations() {
        return new TaskGetTranslations().getAsFuture()
                .thenAccept(LambdaUtils.combine(
                        MoviltikApplication.getCurrent()::setRemoteLanguageTables,
                        TranslationsTable::saveTranslationsTableForCurrentLanguage));
    }

    private boolean isTranslationsLatestVersion(String latestVersion) {
        return Objects.equals(latestVersion, TranslationsVersionsTable.getCurrentLanguageVersion());
    }

    private void showDialogCitySelector(){
        ArrayList<City> cities = CityTable.getCurrent().findAll();
        // With exactly one city it is chosen automatically and launchMenu runs again, this time
        // finding a city. Zero or several cities open the selector dialog.
        if(cities.size() == 1){
            CitySelectorFragment.setCityChanged(true);
            City city = cities.get(0);
            LoginUtils.setUserCityId(city.getOid());
            this.launchMenu();
        }else{
            DialogFragmentCitySelector alert = new DialogFragmentCitySelector(this);
            alert.onResult(-1, () ->{this.launchMenu();});
            alert.show();
        }

    }

    private void updateMessages(List<WelcomeMessage> welcomeMessages){
        // Messages are appended to the ones already in the adapter, and notifyDataSetChanged makes
        // the pager rebuild its pages.
        for (WelcomeMessage message : welcomeMessages) {
            mViewPagerMessagesAdapter.addMessage(message.getTitle(), message.getMessage());
        }
        mViewPagerMessagesAdapter.notifyDataSetChanged();
    }

    private boolean wasMasterDataWasUpdatedAtLeastOnce(){
        // A non-empty last-sync version means tryToLoadMasterData saved masterdata at some point,
        // since it records the version after saving.
        return !MoviltikApplicationCache.getInstance().getAppVersionLastSync().isEmpty();
    }

    private boolean isNetworkAvailiable(){
        return NetworkUtils.isNetworkAvailable(this);
    }

    final boolean isUserLogged() {
        return LoginUtils.isUserLogged();
    }

    public void loadingFinished(){
        // Dismissing here also closes a dialog shown by an early button tap.
        mLoadingFinished = true;
        dismissLoadingDialog();
    }

    private void startNormalActivityWithLogin(){
        // When launched from a notification, the notification is handled instead of the normal
        // start intent.
        if(wasSplashStartedFromNotification()){
            startActivityFromNotification();
        } else {
            Intent intent = MoviltikApplication.getInstance().getIntentStartApp();
            intent.putExtra("ARG_STARTING_FRAGMENT", (byte) 0);
            startActivity(intent);
            // Only logged users have the splash finished; anonymous users can return to it with
            // back.
            if (LoginUtils.isUserLogged()) finish();
        }
    }

    private void startActivityFromNotification() {
        // The id comes from the launch intent; Long.MIN_VALUE is the fallback, and if no
        // notification row matches, nothing is started.
        UserNotification notification = UserNotificationTable.getCurrent().findOneWithColumn(UserNotificationTable.getCurrent().columnOid, getIntent().getLongExtra("notification_id", Long.MIN_VALUE));
        if(notification == null) return;
        MoviltikNotificationManager.newInstance().manageNotification(this, notification, true);
    }

    private boolean wasSplashStartedFromNotification(){
        return getIntent().hasExtra("notification_id");
    }

    /**
     * The force flag is cleared whatever the result. latestVersion is stored as the last synced
     * version only once its masterdata is saved, so a failed download is tried again.
     */
    private boolean isMasterdataLatestVersion(String latestVersion) {
        // True only when no forced refresh is pending and the versions match. For example, a
        // pending force with equal versions yields false, which triggers the download.
        boolean res = !MoviltikApplicationCache.getInstance().isForceMasterdataEnabled() && MoviltikApplicationCache.getInstance().getAppVersionLastSync().equals(latestVersion);
        MoviltikApplicationCache.getInstance().setForceMasterdata(false);
        return res;
    }

    @Override
    public void showSimpleErrorMessage(Exception exception){
        // Acknowledging the error calls loadingFinished, so the buttons work even after a failed
        // load.
        DialogUtils.showDialogWithListenerSingleButton(SplashActivity.this, getString(R.string.app_name), exception.getMessage(), (dialog, which) -> loadingFinished());

        if (exception instanceof LoginException){
            // A login failure also resets the stored user id.
            LoginUtils.saveCurrentUserId(-1L,null);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within three seconds close the app. For example, presses at 0 ms and 2000 ms
        // finish; a press at 4000 ms only shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mLastTimePressedBack < TimeUnit.SECONDS.toMillis(3)) {
            finish();
        } else {
            Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_PULSA_OTRA_VEZ_PARA_CERRAR_LA_APLICACION), Toast.LENGTH_LONG).show();
            mLastTimePressedBack = System.currentTimeMillis();
        }
    }

    /**
     * Holds title and description pairs in arrival order and builds a page for each pair on
     * demand.
     */
    private class SplashMessagesAdapter extends PagerAdapter{

        private List<Pair<String, String>> mListMessages = new LinkedList<>();

        @Override public int getCount() {
            return mListMessages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a single TextView holding "title\ndescription", styled with spans
            // instead of separate views.
            String title = mListMessages.get(position).first;
            String description = mListMessages.get(position).second;
            TextView textView = new TextView(SplashActivity.this);

            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_28px));
            textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            textView.setPadding(DimensionUtils.getPixelsFromDPI(20),0,DimensionUtils.getPixelsFromDPI(20),0);
            Typeface montserratSemiBold = FontUtils.getInstance().getMontserratSemiBoldTypeface();
            Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();

            SpannableString titleSpannableString = new SpannableString(title+"\n"+ description);
            titleSpannableString.setSpan(new CustomTypefaceSpan("sans-serif", montserratSemiBold),0,title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The regular span starts at title.length() and runs one character past the
            // description so it covers the newline too. For example, title "Hi" and description
            // "Go" give "Hi\nGo": bold [0,2) and regular [2,5).
            titleSpannableString.setSpan(new CustomTypefaceSpan("sans-serif", montserratRegular),title.length(),title.length() + description.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the title is drawn at 1.5 times the base text size.
            titleSpannableString.setSpan(new RelativeSizeSpan(1.5f), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(titleSpannableString);

            textView.setScaleY(1f);
            container.addView(textView);
            // The TextView itself is the page key, which isViewFromObject compares by identity.
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view created in instantiateItem, since each page's key object is its own
            // TextView.
            container.removeView((TextView)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void addMessage(String title, String desc) {
            mListMessages.add(new Pair<>(title, desc));
        }
    }
}
