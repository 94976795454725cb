/*
 * Shows a confirmation dialog for switching the user's city. The city id arrives through
 * onArgsReceived and is shown by name when the dialog opens. Accepting does four things: it stores
 * the id, reloads masterdata, vehicles, tickets and underground parking tickets in parallel, and
 * overwrites each of them in the local database. It then flags the city selector as changed and
 * dismisses with the positive button code, while cancelling dismisses with code 0. The reload
 * chain runs off the UI thread, so the loading and error dialog overrides post their work to the
 * owner activity's UI thread.
 */
package com.zenmeren.moviltik.appSections.currentCity;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

public class DialogChangeCity extends UpdatedBaseDialog<Long, Void> {

    private Long mCityId;
    private TextView mButtonAccept, mButtonCancel;
    private TextView mTextCurrentCity;

    //CONSTRUCTORS
    public DialogChangeCity(Context context) {
        super(context);
        initialize();
    }

    public DialogChangeCity(Context context, int themeResId) {
        super(context, themeResId);
        initialize();
    }

    /**
     * initComponents must run before initButtons, because the listeners are attached to the button
     * fields it looks up.
     */
    private void initialize() {
        this.initComponents();
        this.initButtons();
    }

    //PUBLIC METHODS
    @Override
    public void show() {
        // The city text is filled on every show, so it reflects whatever id is set at that moment
        // rather than at construction.
        initCity();
        super.show();
    }

    //PRIVATE METHODS
    private void initCity() {
        // With an id, the text comes from the city found by primary key and is left unchanged if
        // none matches. Without one, the current city is used, and " --- " is shown when it is
        // null.
        City city = null;
        if (mCityId != null) {
            city = (City) CityTable.getCurrent().findOneByPk(mCityId);
            if (city != null) {
                mTextCurrentCity.setText(Optional.ofNullable(city).map(City::getName).orElse(" --- "));
            }
        } else {
            city = CityTable.getCurrentCity();
            mTextCurrentCity.setText(Optional.ofNullable(city).map(City::getName).orElse(" --- "));
        }
    }

    private void dismissWithOkCode() {
        dismissWithCode(Dialog.BUTTON_POSITIVE);
    }

    private void initButtons() {
        // The dialog is dismissed with the positive code once the chain completes. Because
        // changeCity recovers from errors, this also happens after a failed reload.
        mButtonAccept.setOnClickListener(v -> changeCity().thenRun(this::dismissWithOkCode));
        mButtonCancel.setOnClickListener(v -> dismissWithCode(0));
    }

    private CompletableFuture<Void> changeCity() {
        // The city id is saved before any fetch starts, the four fetches run concurrently, and
        // notifyCityChanged waits for all of them. exceptionally turns a failure in any earlier
        // step into a normal completion after showing the error, so dismissLoadingDialog runs on
        // both paths.
        final CompletableFuture<Void> changeCityFuture = CompletableFuture
            .runAsync(() -> LoginUtils.setUserCityId(mCityId))
            .thenRun(this::showLoadingDialog)
            .thenCompose((r) -> CompletableFuture
                .allOf(
                    new TaskGetMasterdata().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideMasterdata),
                    new TaskGetUserVehicles().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideVehicles),
                    new TaskGetUserTickets().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideTickets),
                    new TaskGetUndergroundParkingTickets(true).getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideUndergroundTickets)
                ))
            .thenRun(this::notifyCityChanged)
            .exceptionally((e) -> {
                this.showErrorDialog(e);
                return null;
            })
            .thenRun(this::dismissLoadingDialog);
        return changeCityFuture;
    }

    private void notifyCityChanged() {
        CitySelectorFragment.setCityChanged(true);
        CitySelectorFragment.notifyCityChanged();
    }

    @Override
    protected void showErrorDialog(Throwable throwable) {
        // Called from background stages of changeCity. When the dialog has no owner activity, this
        // and the two loading overrides below do nothing.
        Optional.ofNullable(getOwnerActivity()).ifPresent((a) -> a.runOnUiThread(() -> super.showErrorDialog(throwable)));
    }

    @Override
    public void showLoadingDialog() {
        Optional.ofNullable(getOwnerActivity()).ifPresent((a) -> a.runOnUiThread(super::showLoadingDialog));
    }

    @Override
    public void dismissLoadingDialog() {
        Optional.ofNullable(getOwnerActivity()).ifPresent((a) -> a.runOnUiThread(super::dismissLoadingDialog));
    }

    private void initComponents() {
        mTextCurrentCity = findViewById(R.id.dialog_change_city_text_current_city);
        mButtonAccept = findViewById(R.id.dialog_change_city_button_accept);
        mButtonCancel = findViewById(R.id.dialog_change_city_button_cancel);
    }

    @Override
    protected void onArgsReceived(Long cityId) {
        super.onArgsReceived(cityId);
        mCityId = cityId;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_change_city;
    }
}
