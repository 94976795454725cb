/*
 * Shared base for the app's activities: it forwards permission results, hides the soft keyboard on
 * touches outside text fields, adjusts the action bar, owns a single loading dialog and carries
 * PayLand state through save and restore. onCreate restores that state and builds the notification
 * receiver. onResume tracks the screen, raises the application's active-activity count and
 * registers the receiver, and onPause undoes the count and registration and dismisses the dialog.
 * Each broadcast's notification id is looked up in UserNotificationTable and passed to
 * manageNotification, which subclasses may override. The PayLand callbacks are empty defaults.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.BaseActivity;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.copayland.IPayLandManagerListener;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.utils.RequestableContext;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListService;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.IComplaintsListListener;
import com.zenmeren.moviltik.webservices.oldAsServices.tickets.ITicketListListener;
import com.zenmeren.moviltik.webservices.oldAsServices.tickets.TicketListRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.tickets.TicketListService;

import java.util.List;

public abstract class MoviltikBaseActivity extends BaseActivity implements IPayLandManagerListener, RequestableContext {

    protected NotificationReceiver mNotificationReceiver;
    protected Handler handler = new Handler();
    private MoviltikProgressDialog mProgressDialog;
    private PermissionsUtils mOnPermissionListener;


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards only to the listener last stored through setPermissionResultListener.
        if (mOnPermissionListener != null) {
            mOnPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void showDialog(String message) {
        DialogUtils.showDialog(this, message);
    }

    public void showSimpleErrorMessage(Exception ex) {
        ex.printStackTrace();
        DialogUtils.showDialog(this, ex.getLocalizedMessage());
        // Dismissed after showing the error, so a pending spinner is not left on screen.
        dismissLoadingDialog();
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Walks the whole view tree recursively. Every view that is not an EditText gets a listener
     * that hides the keyboard, which replaces any touch listener it already had. Containers are
     * both given the listener and descended into.
     */
    public void setUpSoftKeyboardManagment(View mainView) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(mainView instanceof EditText)) {

            mainView.setOnTouchListener((v, event) -> {
                hideSoftKeyboard();
                //Retornamos falso para que siga trabajando el evento locamente.
                return false;
            });
        }

        //If a layout container, iterate over children
        if (mainView instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) mainView).getChildCount(); i++) {
                View innerView = ((ViewGroup) mainView).getChildAt(i);
                setUpSoftKeyboardManagment(innerView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayLandManager.getInstance().restoreState(savedInstanceState);
        // Built here and registered only in onResume, so broadcasts are handled only while the
        // activity is resumed.
        mNotificationReceiver = new NotificationReceiver();
    }

    public void setUpButton(boolean enableButton) {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enableButton);
            actionBar.setDisplayShowHomeEnabled(enableButton);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home or up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // State is saved only when a pnp key is set. Any exception is swallowed, so the normal
            // save above always completes.
            if (!StringUtils.isEmpty(PayLandManager.getInstance().getPnpKey())) {
                PayLandManager.getInstance().saveState(outState);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //registramos la actividad como actividad activa.
        TrackerManager.getInstance().trackScreenWithActivity(this);
        // Paired with the decrement in onPause, so the count covers resumed activities only.
        MoviltikApplication.getCurrent().incrementActiveActivities();
        // The action string must match the one the sender broadcasts exactly.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationReceiver, new IntentFilter("com.zenmeren.moviltk.UPDATE_STATUS"));
    }


    @Override
    public void onPause() {
        super.onPause();
        System.gc();
        MoviltikApplication.getCurrent().decrementActiveActivities();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationReceiver);
        // A dialog left open while paused is closed here.
        dismissLoadingDialog();
    }


    public void setActionBarIcon(int resId) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setIcon(getResources().getDrawable(resId));
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // An empty or null title clears the title.
        if (StringUtils.isEmpty(title)) {
            actionBar.setTitle(null);
        } else {
            actionBar.setTitle(title);
        }
    }

    public void setActionBarSubTitle(String subTitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Unlike the title, an empty subtitle is set to a single space instead of null.
        if (StringUtils.isEmpty(subTitle)) {
            actionBar.setSubtitle(" ");
        } else {
            actionBar.setSubtitle(subTitle);
        }
    }


    public ActionBar getCustomActionBar() {
        return getSupportActionBar();
    }

    public void hideCustomActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void dismissLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * One dialog is reused for the activity's life. A second call dismisses it first and shows it
     * again, so repeated calls never stack dialogs. The dialog cannot be cancelled by the user and
     * is not shown once the activity is finishing.
     */
    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new MoviltikProgressDialog(this, R.style.CustomAlertDialogStyle);
            mProgressDialog.setCancelable(false);
        } else {
            mProgressDialog.dismiss();
        }
        if (!isFinishing())
            mProgressDialog.show();
    }

    @Override
    public void setPermissionResultListener(PermissionsUtils permissionListener) {
        mOnPermissionListener = permissionListener;
    }

    /**
     * Replaces the whole local table: it truncates first, then saves each item, so an empty list
     * leaves the table empty.
     */
    private void updateComplaintList(List<UserComplaint> userComplaints) {
        UserComplaintTable.getCurrent().truncate();
        for (UserComplaint complaint : userComplaints) {
            complaint.save();
        }
    }


    private void updateTicketList(List<UserParkTicket> tickets) {
        UserParkTicketTable.getCurrent().truncate();
        for (UserParkTicket ticket : tickets) {
            ticket.save();
        }
    }

    private void tryToUpdateComplaints(IComplaintsListListener listener) {
        // Each call builds a fresh request and service, and the listener is attached before the
        // request is sent.
        ComplaintsListRequest request = new ComplaintsListRequest();
        ComplaintsListService complaintsListService = new ComplaintsListService();
        complaintsListService.setComplaintsListListener(listener);
        complaintsListService.receiveComplaintsList(request);
    }


    private void tryToUpdateTickets(ITicketListListener listener) {
        TicketListRequest request = new TicketListRequest();
        TicketListService ticketListService = new TicketListService();
        ticketListService.setTicketListListener(listener);
        ticketListService.requestUserTickets(request);
    }


    protected void manageNotification(UserNotification userNotification) {
        // Passes false as the last argument. Subclasses override this to handle notifications
        // themselves.
        MoviltikNotificationManager.newInstance().manageNotification(this, userNotification, false);
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean activityCanManageNotification() {
        // Always true here; subclasses may override it.
        return true;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onPayLandPaymentDone(PaymentResponse paymentResponse) {

    }

    @Override
    public void onPayLandPaymentAsyncDone(PaymentResponse paymentResponse) {

    }

    @Override
    public void onPayLandUserCreditCardsRetrieved(ListCreditCardResponse listCreditCardResponse) {

    }

    @Override
    public void onPayLandUserCreditCardAdded(AddCreditCardResponse addCreditCardResponse) {

    }



    public Context getContext() {
        return this;
    }

    /**
     * Calls the outer manageNotification, so a subclass override also handles broadcast
     * notifications.
     */
    private class NotificationReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // The id defaults to -1 when the extra is missing, and a broadcast whose id matches no
            // row is ignored.
            UserNotification userNotification = UserNotificationTable.getCurrent().findOneWithColumn(UserNotificationTable.getCurrent().columnOid, intent.getLongExtra("notification_id", -1));
            if (userNotification == null) {
                return;
            }
            //Hay que procesar la notificación de alguna manera.
            manageNotification(userNotification);
        }
    }
}
