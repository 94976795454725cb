/*
 * Handles a tapped notification by first fetching a server timestamp and then choosing what to
 * show from the notification's type: a plain or link dialog, a ticket, charge or complaint dialog,
 * or a screen change. Most branches also mark the notification as read. There are two public entry
 * points. One takes a bare Activity and can send the user back to the app's start screen
 * afterwards; the other takes an IFragmentController and swaps fragments in place. When a
 * notification belongs to another city, the user is offered a switch that reloads master data,
 * tickets and complaints for that city and then runs the handling again. When ticket, charge or
 * complaint data is missing, it is fetched and attached, and the handler then calls itself again
 * with the enriched notification. Instance fields hold the activity, controller, progress dialog
 * and return flag for the dialog callbacks, while a static list of runnables runs on every city
 * switch.
 */
package com.zenmeren.moviltik.notifications;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.complaints.ComplaintDetail;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.electricCharge.ElectricChargeDetailActivity;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.ticketRecords.Activity_ElectricalTicketDetail;
import com.zenmeren.moviltik.appSections.ticketRecords.Activity_ParkingTicketDetail;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.ChargeTable;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationRead;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.utils.ObjectUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.NetworkTaskManager;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.timestamp.TaskGetTimestamp;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MoviltikNotificationManager {

    /**
     * Action of the local broadcast sent when a ticket notification is handled; receivers register
     * for it with LocalBroadcastManager.
     */
    public static final String INTENT_FILTER_TICKET_FINISHED = "INTENT_FILTER_TICKET_FINISHED";
    /**
     * Extra key under which that broadcast carries the UserParkTicket.
     */
    public static final String ARGS_TICKET = "ARGS_TICKET";
    /**
     * The activity used to show dialogs and start screens:
     */
    private Activity mActivity;

    /**
     * Set only by the IFragmentController variant of manageNotification and read only by the
     * openDialogForFragment helpers.
     */
    private IFragmentController mFragmentController;

    /**
     * The current progress dialog:
     */
    private ProgressDialog mCurrentProgressDialog;

    /**
     * Written only by the Activity variant. When true, dialog buttons start the app's start intent
     * and finish mActivity.
     */
    private boolean mTakeMeToMainScreen;

    /**
     * Static, so every instance notifies the same runnables after a city switch; entries stay
     * until they are explicitly unsubscribed.
     */
    private static List<Runnable> sListenersCityChange = new LinkedList<>();

    private MoviltikNotificationManager() {
        //Nothing to do...
    }

    /**
     * Instantiates a new moviltik notification manager
     */
    public static MoviltikNotificationManager newInstance() {
        // Each call builds a separate instance with its own activity, dialog and flag state; only
        // the city listener list is shared between instances.
        return new MoviltikNotificationManager();
    }

    /**
     * Manage notifications
     *
     * @param activity     {@link Activity} object
     * @param notification {@link UserNotification} object
     */
    public void manageNotification(final Activity activity, final UserNotification notification, final boolean takeMeTo) {
        // All handling runs inside the success callback of the server timestamp fetch, and that
        // timestamp is later used as the current time for expiry checks. Each re-entry into this
        // method fetches the timestamp again.
        new TaskGetTimestamp()
                .onSuccess(timestamp -> {
                    // Kept in fields because the dialog helpers and their button callbacks read
                    // mActivity and mTakeMeToMainScreen instead of taking them as parameters.
                    mActivity = activity;
                    mTakeMeToMainScreen = takeMeTo;

                    // Types "txt", "ups", "upf" and "cf" skip this check. Any other type whose
                    // city id differs from the current user city id (coalesced with -1L) gets the
                    // city-switch prompt instead of the switch below. Example: notification city 7
                    // and user city 3 leads to the prompt, while user city 7 falls through to the
                    // switch.
                    if (!notification.getNotificationType().equals("txt") && !notification.getNotificationType().equals("ups") && !notification.getNotificationType().equals("upf") && !notification.getNotificationType().equals("cf") && !notification.getCityId().equals(ObjectUtils.coalesce(LoginUtils.getCurrentUserCityId(), -1L))) {
                        // Both cities are looked up by primary key in the local city table to fill
                        // the prompt's two names, the user's city first and the notification's
                        // city second.
                        City cityNotif = (City) CityTable.getCurrent().findOneByPk(notification.getCityId());
                        City userCity = (City) CityTable.getCurrent().findOneByPk(LoginUtils.getCurrentUserCityId());
                        // If either city is missing from the local table, the notification is
                        // dropped silently: no dialog is shown and nothing is marked read.
                        if (cityNotif == null) {
                            return;
                        }
                        if (userCity == null) {
                            return;
                        }
                        // Go switches the user to the notification's city and runs this handler
                        // again; Cancel only applies the return-to-start rule. The return after
                        // the dialog keeps the switch below from also handling the foreign-city
                        // notification.
                        DialogUtils.showDialog(activity, I18nUtils.getTranslatedResource(I18nUtils.getTranslatedResource(R.string.TR_NOTIFICACIONES)), I18nUtils.getTranslatedResource(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_ESTA_NOTIFICACION_NO_PERTENECE_PLACEHOLDER), userCity.getName(), cityNotif.getName())), I18nUtils.getTranslatedResource(R.string.TR_IR), (dialog, which) -> {
                            resetWithNewCity(activity, notification, takeMeTo);
                        }, I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, which) -> {
                            leadToMainActivityIfNeeded();
                        });
                        return;
                    }

                    // Each case either shows a dialog straight away or, when the related object is
                    // not yet attached, loads it and calls this method again, so a successful
                    // second pass lands in the dialog branch. Unknown types fall to default and do
                    // nothing.
                    switch (notification.getNotificationType()) {
                        case "txt":
                            /* TEXT NOTIFICATION */
                            if (notification.getUrl().equals("")) {
                                // An empty URL gives a one-button dialog, and any other URL gives
                                // a dialog whose Go button opens it. getUrl() must not be null,
                                // since equals is called on it.
                                openSimpleDialog(notification);
                            } else {
                                openDialogForUrl(notification);
                            }
                            // Text notifications are marked read as soon as the dialog is shown,
                            // not when it is dismissed.
                            markNotificationAsRead(notification);
                            break;
                        case "tf":
                        case "taf":
                            /* TICKET NOTIFICATION */
                            if (notification.getUserParkTicket() == null) {
                                // With no attached ticket, a progress dialog covers the fetch of
                                // the user's tickets. The ticket whose oid matches
                                // getUserParkTicketId() is attached and the handler re-entered;
                                // otherwise an error dialog appears. The progress dialog is
                                // dismissed on both success and failure.
                                showProgressDialogTicket(activity);
                                new TaskGetUserTickets()
                                        .onSuccess(userTickets -> {
                                            final UserParkTicket ticket = getTicketFrom(userTickets, notification.getUserParkTicketId());
                                            if (ticket == null) {
                                                showMessageTicketDataCouldntBeLoaded(activity);
                                            } else {
                                                notification.setUserParkTicket(ticket);
                                                manageNotification(activity, notification, takeMeTo);
                                            }
                                            dismissProgressDialog();
                                        })
                                        .onFail(e -> {
                                            showMessageTicketDataCouldntBeLoaded(activity);
                                            dismissProgressDialog();
                                        })
                                        .execute();
                                // Marked read as soon as the fetch starts, whatever its outcome;
                                // if the re-entered pass reaches the dialog branch, it saves a
                                // further read record.
                                markNotificationAsRead(notification);
                            } else {
                                // The timestamp is multiplied into milliseconds, the unit
                                // isTicketExpired expects: a timestamp of 120 becomes 120000 ms.
                                // The L suffix keeps the product in long arithmetic.
                                if (isTicketExpired(notification.getUserParkTicket(), timestamp * 1000L)) {
                                    openDialogForTicketExpired(notification);
                                } else {
                                    openDialogForTicketInProgress(notification);
                                }
                                // The ticket-finished broadcast and flag go out whether the ticket
                                // is expired or still in progress.
                                notifyTicketFinished(activity, notification.getUserParkTicket());
                                markNotificationAsRead(notification);
                            }
                            break;
                        case "cf":
                            /* CHARGE NOTIFICATION */
                            if (notification.getCharge() == null) {
                                // The local ChargeTable is tried before the network. A hit is
                                // attached and the handler re-enters at once, with no progress
                                // dialog and no read mark on this pass; the next pass marks it.
                                final Charge charge = ChargeTable.findFromId(notification.getChargeId());
                                if (charge == null) {
                                    showProgressDialogTicket(activity);
                                    // With no local charge, the charges for this id are fetched
                                    // behind the ticket progress dialog. The one whose oid matches
                                    // is attached and the handler re-entered; otherwise the ticket
                                    // error dialog is shown.
                                    new TaskRetrieveCharges(notification.getChargeId())
                                            .onSuccess(charges -> {
                                                final Charge fetchedCharge = getChargeFrom(charges, notification.getChargeId());
                                                if (fetchedCharge == null) {
                                                    showMessageTicketDataCouldntBeLoaded(activity);
                                                } else {
                                                    notification.setCharge(fetchedCharge);
                                                    manageNotification(activity, notification, takeMeTo);
                                                }
                                                dismissProgressDialog();
                                            })
                                            .onFail(e -> {
                                                showMessageTicketDataCouldntBeLoaded(activity);
                                                dismissProgressDialog();
                                            })
                                            .execute();
                                    markNotificationAsRead(notification);
                                } else {
                                    notification.setCharge(charge);
                                    manageNotification(activity, notification, takeMeTo);
                                }
                            } else {
                                // before() is strict, so a charge whose end date equals the server
                                // time counts as in progress and leads to the in-progress detail
                                // screen.
                                if (notification.getCharge().getEndDate().before(new Date(timestamp * 1000L))) {
                                    openDialogForChargeExpired(notification);
                                } else {
                                    openDialogForChargeInProgress(notification);
                                }
                                markNotificationAsRead(notification);
                            }
                            break;

                        case "upf":
                        case "ups":
                            /* UNDERGROUND NOTIFICATION - Go to the notifications fragment */
                            if (mTakeMeToMainScreen) {
                                // With the return flag set, the underground tickets are fetched
                                // and stored locally, and then the app restarts on the
                                // underground-parking section with the notification's oid passed
                                // along. This path does not call markNotificationAsRead.
                                final TaskGetUndergroundParkingTickets taskRetrieveUndergroundTickets = new TaskGetUndergroundParkingTickets(true);
                                taskRetrieveUndergroundTickets
                                        .onSuccess(undergroundTickets -> {
                                            // The relaunch happens only in onFinish, after
                                            // overrideUndergroundTickets has completed; moving it
                                            // out would start the app before the stored tickets
                                            // are replaced.
                                            AsyncDatabaseUtils.overrideUndergroundTickets(undergroundTickets)
                                                    .onFinish(() -> {
                                                        final Bundle bundle = new Bundle();
                                                        bundle.putInt(MoviltikDrawerActivity.ARGS_DRAWER_FIRST_FRAGMENT, MoviltikDrawerActivity.FRAGMENT_UNDERGROUND_PARKING);
                                                        bundle.putLong(MoviltikDrawerActivity.ARGS_NOTIFICATION_ID, notification.getOid());
                                                        // The extras select the first drawer fragment of the
                                                        // start intent, and the current activity is finished
                                                        // so it is not left in the back stack under the
                                                        // relaunched app.
                                                        mActivity.startActivity(MoviltikApplication.getInstance().getIntentStartApp().putExtras(bundle));
                                                        mActivity.finish();
                                                    });
                                        })
                                        .onFail(e -> DialogUtils.showDialog(mActivity, I18nUtils.getTranslatedResource(R.string.TR_ERROR), e.getMessage()))
                                        .execute();
                            } else {
                                // Without the return flag, an underground notification is shown
                                // and marked like a plain text one.
                                openSimpleDialog(notification);
                                markNotificationAsRead(notification);
                            }
                            break;

                        case "d":
                            /* COMPLAINT NOTIFICATION */
                            if (notification.getUserComplaint() == null) {
                                // Same shape as the ticket flow: the user's complaints are fetched
                                // behind a progress dialog, the match for getUserComplaintId() is
                                // attached and the handler re-entered; otherwise the complaint
                                // error dialog is shown.
                                showProgressDialogComplaint(activity);
                                new TaskGetUserComplaints()
                                        .onSuccess(complaints -> {
                                            final UserComplaint fetchedComplaint = getComplaintFrom(complaints, notification.getUserComplaintId());
                                            if (fetchedComplaint == null) {
                                                showMessageComplaintDataCouldntBeLoaded(activity);
                                            } else {
                                                notification.setUserComplaint(fetchedComplaint);
                                                manageNotification(activity, notification, takeMeTo);
                                            }
                                            dismissProgressDialog();
                                        })
                                        .onFail(e -> {
                                            showMessageComplaintDataCouldntBeLoaded(activity);
                                            dismissProgressDialog();
                                        })
                                        .execute();
                                markNotificationAsRead(notification);
                            } else {
                                // From the dialog, an expired complaint opens its detail screen,
                                // while one still in progress opens the complaints section of the
                                // drawer.
                                if (isComplaintExpired(notification.getUserComplaint(), timestamp * 1000L)) {
                                    openDialogForComplaintExpired(notification);
                                } else {
                                    openDialogForComplaintInProgress(notification);
                                }
                                markNotificationAsRead(notification);
                            }
                            break;
                        default:
                            break;
                    }

                })
                .execute();
    }

    /**
     * Linear search for the charge whose oid equals the given id, which the caller takes from
     * notification.getChargeId(). A null or empty list, or no match, gives null.
     */
    private Charge getChargeFrom(List<Charge> chargeList, final long notificationId) {
        if (chargeList == null || chargeList.isEmpty()) {
            return null;
        }

        for (Charge charge : chargeList) {
            if (charge.getOid().longValue() == notificationId) {
                return charge;
            }
        }

        return null;
    }

    /**
     * Receivers registered with LocalBroadcastManager for INTENT_FILTER_TICKET_FINISHED get the
     * ticket under ARGS_TICKET. The static flag on DrawerFragment_MapPark is also set to true.
     */
    private void notifyTicketFinished(final Context context, final UserParkTicket ticket) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(INTENT_FILTER_TICKET_FINISHED).putExtra(ARGS_TICKET, ticket));
        DrawerFragment_MapPark.setHasATicketFinished(true);
    }

    /**
     * Displays a message informing that the data for the complaint couldn't be loaded.
     */
    private void showMessageComplaintDataCouldntBeLoaded(final Context context) {
        // Has a single Accept button that only dismisses; nothing is retried from here.
        new AlertDialog.Builder(context)
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_ERROR))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_CARGAR_LOS_DATOS_DE_LA_DENUNCIA_VUELVA_A_INTENTARLO_MAS_TARDE))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Gets a complaint from the list with the provided identifier.
     *
     * @param complaints        The list of complaints to look into.
     * @param userComplaintId   The identifier of the user complaint.
     * @return                  The {@link UserComplaint} object or <code>null</code> if it does not exist.
     */
    private UserComplaint getComplaintFrom(final List<UserComplaint> complaints, final Long userComplaintId) {
        // A null id returns null before the list is touched; otherwise the first oid match is
        // returned, and no match gives null.
        if (userComplaintId == null) {
            return null;
        }
        for (UserComplaint userComplaint : complaints) {
            // Both sides are unboxed with longValue(), because == on two Long objects compares
            // references and fails for values outside the small cached range.
            if (userComplaint.getOid().longValue() == userComplaintId.longValue()) {
                return userComplaint;
            }
        }
        return null;
    }

    /**
     * Displays a progress dialog indicating that the app is retrieving complaint data.
     */
    private void showProgressDialogComplaint(final Context context) {
        // Any earlier progress dialog is dismissed first, so the field tracks only the dialog now
        // showing.
        dismissProgressDialog();
        mCurrentProgressDialog = new ProgressDialog(context);
        mCurrentProgressDialog.setMessage(I18nUtils.getTranslatedResource(R.string.TR_RECUPERANDO_DATOS_DE_LA_DENUNCIA));
        mCurrentProgressDialog.show();
    }

    /**
     * Dismisses a potentially displaying progress dialog.
     */
    private void dismissProgressDialog() {
        // The field is not cleared, so a later call dismisses the same dialog again;
        // Dialog.dismiss() tolerates being called on an already dismissed dialog.
        if (mCurrentProgressDialog != null) {
            mCurrentProgressDialog.dismiss();
        }
    }

    /**
     * Displays a message informing that the data for the ticket couldn't be loaded.
     */
    private void showMessageTicketDataCouldntBeLoaded(final Context context) {
        // Also shown when a charge cannot be loaded, since the charge branch reuses this message.
        new AlertDialog.Builder(context)
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_ERROR))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_CARGAR_LOS_DATOS_DEL_TICKET_VUELVA_A_INTENTARLO_MAS_TARDE))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Gets a ticket from the list with the provided identifier.
     *
     * @param tickets           The list of tickets to look into.
     * @param userTicketId      The identifier of the user ticket.
     * @return                  The {@link UserParkTicket} object or <code>null</code> if it does not exist.
     */
    private UserParkTicket getTicketFrom(final List<UserParkTicket> tickets, final Long userTicketId) {
        // Same lookup rules as getComplaintFrom: a null id gives null, the first oid match wins,
        // and no match gives null.
        if (userTicketId == null) {
            return null;
        }
        for (final UserParkTicket userParkTicket : tickets) {
            if (userParkTicket.getOid().longValue() == userTicketId.longValue()) {
                return userParkTicket;
            }
        }
        return null;
    }

    /**
     * Displays a progress dialog indicating that the app is retrieving ticket data.
     */
    private void showProgressDialogTicket(final Context context) {
        // Also used while charges are being fetched.
        dismissProgressDialog();
        mCurrentProgressDialog = new ProgressDialog(context);
        mCurrentProgressDialog.setMessage(I18nUtils.getTranslatedResource(R.string.TR_RECUPERANDO_DATOS_DEL_TICKET));
        mCurrentProgressDialog.show();
    }

    /**
     * Moves the user to the notification's city and reloads that city's data before running
     * manageNotification again. A MoviltikProgressDialog stays up until the task manager reports
     * success.
     */
    private void resetWithNewCity(final Activity activity, final UserNotification notification, final boolean takeMeTo) {
        final ProgressDialog progressDialog = new MoviltikProgressDialog(activity, R.style.CustomAlertDialogStyle);
        progressDialog.show();
        // The city id is stored before the tasks run and before the re-entry, so the re-entered
        // manageNotification finds the notification's city equal to the user's and skips the city
        // prompt.
        LoginUtils.setUserCityId(notification.getCityId());
        // Master data, tickets and complaints are submitted in this order to a sequential task
        // manager. Each replaces its local copy on success, and each failure shows its error
        // message on mActivity.
        NetworkTaskManager
                .newSequentialTaskManager()
                .submitTask(new TaskGetMasterdata()
                        .onSuccess(MoviltikDatabaseUtils::overrideMasterdata)
                        .onFail(e -> DialogUtils.showDialog(mActivity, e.getMessage())))
                .submitTask(new TaskGetUserTickets()
                        .onSuccess(MoviltikDatabaseUtils::overrideTickets)
                        .onFail(e -> DialogUtils.showDialog(mActivity, e.getMessage())))
                .submitTask(new TaskGetUserComplaints()
                        .onSuccess(MoviltikDatabaseUtils::overrideComplaints)
                        .onFail(e -> DialogUtils.showDialog(mActivity, e.getMessage())))
                .onSuccess(() -> {
                    // Re-entry passes the original takeMeTo. The fragment variant calls this
                    // method with false, so its re-entry goes through the Activity variant.
                    manageNotification(activity, notification, takeMeTo);
                    CitySelectorFragment.setCityChanged(true);
                    progressDialog.dismiss();
                    // The listeners run last, after re-entry has started and the progress dialog
                    // has been dismissed.
                    notifyListenersCityChanged();
                });
    }

    /**
     * CitySelectorFragment is told first, then each subscribed runnable in subscription order; a
     * runnable added twice runs twice.
     */
    private void notifyListenersCityChanged() {
        CitySelectorFragment.notifyCityChanged();
        for (Runnable runnable : sListenersCityChange) {
            runnable.run();
        }
    }

    /**
     * Open dialog for complaint in progress
     *
     * @param notification {@link UserNotification} object
     */
    private void openDialogForComplaintInProgress(final UserNotification notification) {
        // Go first applies the return-to-start rule and then opens the complaints section of the
        // drawer; Cancel only applies the return rule. Every dialog helper below follows this
        // go/cancel shape.
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
            startComplaintFragment();
        }, (dialog, which) -> leadToMainActivityIfNeeded());
    }

    /**
     * Open dialog for complaint expired
     *
     * @param notification {@link UserNotification} object
     */
    private void openDialogForComplaintExpired(final UserNotification notification) {
        // Go opens ComplaintDetail for the notification's complaint id after applying the return
        // rule.
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
            startComplaintDetailActivity(notification.getUserComplaintId());
        }, (dialog, which) -> leadToMainActivityIfNeeded());
    }

    /**
     * Open dialog for ticket in progress
     *
     * @param notification {@link UserNotification} object
     */
    private void openDialogForTicketInProgress(final UserNotification notification) {
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
            startTicketActivity();
        }, (dialog, which) -> leadToMainActivityIfNeeded());
    }

    /**
     * Open dialog for ticket expired
     *
     * @param notification {@link UserNotification} object
     */
    private void openDialogForTicketExpired(final UserNotification notification) {
        // Go opens the parking ticket detail for the notification's ticket id after applying the
        // return rule.
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
            startTicketDetailActivity(notification.getUserParkTicketId());
        }, (dialog, which) -> leadToMainActivityIfNeeded());
    }

    private void openDialogForChargeExpired(UserNotification notification) {
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
            final Charge charge = notification.getCharge();
            // This dialog is only opened once a charge is attached, so getCharge() is not null
            // when Go is tapped. The charge point and vehicle come from that charge.
            Activity_ElectricalTicketDetail.start(mActivity, charge, charge.getChargePoint(), charge.getUserVehicleWithoutFetch());
        }, (dialog, which) -> leadToMainActivityIfNeeded());
    }

    private void openDialogForChargeInProgress(UserNotification notification) {
        // The in-progress screen receives the whole attached charge rather than an id.
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
            ElectricChargeDetailActivity.start(mActivity, notification.getCharge());
        }, (dialog, which) -> leadToMainActivityIfNeeded());
    }

    /**
     * Open dialog for URL
     *
     * @param notification {@link UserNotification} object
     */
    private void openDialogForUrl(final UserNotification notification) {
        // Go applies the return rule and then hands the URL to LaunchUtils to open it.
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
            LaunchUtils.launchExternalURL(mActivity, notification.getUrl());
        }, (dialog, which) -> {
            leadToMainActivityIfNeeded();
        });
    }

    /**
     * Acts only when the flag written by the Activity variant is true: it starts the app's start
     * intent and finishes mActivity. The fragment variant never writes the flag, so there it keeps
     * whatever value the instance already had, which is false on a fresh instance.
     */
    private void leadToMainActivityIfNeeded() {
        if (mTakeMeToMainScreen) {
            mActivity.startActivity(MoviltikApplication.getInstance().getIntentStartApp());
            mActivity.finish();
        }
    }

    /**
     * Open a simple dialog
     */
    private void openSimpleDialog(final UserNotification notification) {
        // Single-button dialog; its button only applies the return rule.
        DialogUtils.showTimestampDialog(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, which) -> {
            leadToMainActivityIfNeeded();
        });
    }

    /**
     * Start complaint fragment
     */
    private void startComplaintFragment() {
        final Intent intent = new Intent(mActivity, MoviltikDrawerActivity.class);
        // FRAGMENT_COMPLAINTS is the same complaint section that replaceCurrentFragment opens in
        // the fragment variant; the two must stay in step.
        intent.putExtra(MoviltikDrawerActivity.ARGS_DRAWER_FIRST_FRAGMENT, MoviltikDrawerActivity.FRAGMENT_COMPLAINTS);
        // setFlags replaces any flags already on the intent. CLEAR_TOP clears the activities above
        // an existing drawer activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        // Finishing the current activity keeps it from being left behind the drawer.
        mActivity.finish();
    }

    /**
     * Start ticket activity
     */
    private void startTicketActivity() {
        // Same launch as startComplaintFragment, but the first fragment is the park section.
        final Intent intent = new Intent(mActivity, MoviltikDrawerActivity.class);
        // FRAGMENT_PARK is the same ticket section that replaceCurrentFragment opens in the
        // fragment variant.
        intent.putExtra(MoviltikDrawerActivity.ARGS_DRAWER_FIRST_FRAGMENT, MoviltikDrawerActivity.FRAGMENT_PARK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * Start complaint detail activity
     *
     * @param userComplaintId {@link java.lang.Long} with the user complaint identifier
     */
    private void startComplaintDetailActivity(final Long userComplaintId) {
        // Unlike the drawer launches, mActivity is not finished here, so going back returns to it.
        final Intent intent = new Intent(mActivity, ComplaintDetail.class);
        // The extra key is a bare string literal; any change to it has to be mirrored where the
        // extra is read.
        intent.putExtra("complaint_id", userComplaintId);
        mActivity.startActivity(intent);
        // overridePendingTransition applies to the startActivity call just made, so it has to come
        // right after that call.
        mActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Starts ticket detail activity
     *
     * @param ticketId {@link java.lang.Long} with the ticket identifier
     */
    private void startTicketDetailActivity(final Long ticketId) {
        final Intent intent = new Intent(mActivity, Activity_ParkingTicketDetail.class);
        // Same pattern as the complaint detail launch, with a different literal key.
        intent.putExtra("ARG_TICKET_ID", ticketId);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Return if complaint is expired
     *
     * @param complaint {@link UserComplaint} object
     * @param now       {@link java.lang.Long} with actual time in MS unix format
     * @return true if complaint is expired and false if not
     */
    private boolean isComplaintExpired(final UserComplaint complaint, final Long now) {
        // Strictly earlier counts as expired: an expiration of 5000 ms with now at 5000 gives
        // false, and now at 5001 gives true. now is unboxed into the Date, so it must not be null.
        return complaint.getExpirationTime().before(new Date(now));
    }

    /**
     * Return if ticket is expired
     *
     * @param userParkTicket {@link UserParkTicket} object
     * @param now            {@link java.lang.Long} with actual time in MS unix format
     * @return true if ticket is expired and false if not
     */
    private boolean isTicketExpired(final UserParkTicket userParkTicket, final Long now) {
        // Same rule applied to getEndTime(): an end time equal to the server time is not yet
        // expired.
        return userParkTicket.getEndTime().before(new Date(now));
    }

    /**
     * Mark a notification as read
     *
     * @param notification {@link UserNotification} object
     */
    private void markNotificationAsRead(final UserNotification notification) {
        // Each call saves a new UserNotificationRead holding only the notification's oid; nothing
        // checks for an existing record first.
        final UserNotificationRead userNotificationRead = new UserNotificationRead();
        userNotificationRead.setUserNotificationId(notification.getOid());
        userNotificationRead.save();
    }

    /**
     * Manage notifications from main activity
     *
     * @param fragmentController {@link IFragmentController} object
     * @param notification       {@link UserNotification} object
     */
    public void manageNotification(final IFragmentController fragmentController, final UserNotification notification) {

        // Same timestamp-first pattern as the Activity variant. The fields are assigned inside the
        // callback, so they change only once the timestamp arrives.
        new TaskGetTimestamp()
                .onSuccess(timestamp -> {
                    // mActivity is taken from the controller so the shared dialog helpers can be
                    // reused here.
                    mFragmentController = fragmentController;
                    mActivity = fragmentController.getActivity();

                    // Here only "ups", "txt" and "upf" skip the city check. A "cf" notification
                    // for the user's own city reaches the switch, which has no "cf" case and
                    // ignores it.
                    if (!notification.getNotificationType().equals("ups") && !notification.getNotificationType().equals("txt") && !notification.getNotificationType().equals("upf") && !notification.getCityId().equals(ObjectUtils.coalesce(LoginUtils.getCurrentUserCityId(), -1L))) {
                        City cityNotif = (City) CityTable.getCurrent().findOneByPk(notification.getCityId());
                        City userCity = (City) CityTable.getCurrent().findOneByPk(LoginUtils.getCurrentUserCityId());
                        if (cityNotif == null) {
                            return;
                        }
                        if (userCity == null) {
                            return;
                        }
                        DialogUtils.showDialog(fragmentController.getActivity(), I18nUtils.getTranslatedResource(I18nUtils.getTranslatedResource(R.string.TR_NOTIFICACIONES)), I18nUtils.getTranslatedResource(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_TE_HA_LLEGADO_UNA_NOTIFICACION_PLACEHOLDER), userCity.getName(), cityNotif.getName())), I18nUtils.getTranslatedResource(R.string.TR_IR), (dialog, which) -> {
                            // Go passes takeMeTo false to resetWithNewCity, which continues in the
                            // Activity variant, not this one.
                            resetWithNewCity(fragmentController.getActivity(), notification, false);
                        }, I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, which) -> {
                            leadToMainActivityIfNeeded();
                        });
                        return;
                    }

                    // Text and underground types share one branch here: they show the plain or URL
                    // dialog and are marked read, without the underground fetch the Activity
                    // variant does.
                    switch (notification.getNotificationType()) {
                        case "txt":
                        /* TEXT NOTIFICATION */
                        case "ups":
                        case "upf":
                        /* UNDERGROUND NOTIFICATION */
                            if (notification.getUrl().equals("")) {
                                openSimpleDialog(notification);
                            } else {
                                openDialogForUrl(notification);
                            }
                            markNotificationAsRead(notification);
                            break;

                        case "tf":
                        case "taf":
                        /* TICKET NOTIFICATION */
                            if (notification.getUserParkTicket() == null) {
                                // Here the ticket fetch runs without a progress dialog, and only a
                                // found ticket leads to re-entry.
                                new TaskGetUserTickets()
                                        .onSuccess(userTickets -> {
                                            final UserParkTicket ticket = getTicketFrom(userTickets, notification.getUserParkTicketId());
                                            if (ticket != null) {
                                                notification.setUserParkTicket(ticket);
                                                manageNotification(fragmentController, notification);
                                            }
                                        })
                                        .execute();
                                markNotificationAsRead(notification);
                            } else {
                                if (isTicketExpired(notification.getUserParkTicket(), timestamp * 1000L)) {
                                    openDialogForTicketExpired(notification);
                                } else {
                                    // An in-progress ticket switches fragments through the
                                    // controller instead of launching the drawer activity; an
                                    // expired one still opens the detail activity.
                                    openDialogForFragmentTicketInProgress(notification);
                                }
                                notifyTicketFinished(fragmentController.getActivity(), notification.getUserParkTicket());
                                markNotificationAsRead(notification);
                            }
                            break;

                        case "d":
                        /* COMPLAINT NOTIFICATION */
                            if (notification.getUserComplaint() == null) {
                                // The complaint is attached only when found, and the progress
                                // dialog is dismissed before re-entering with it.
                                showProgressDialogComplaint(fragmentController.getActivity());
                                new TaskGetUserComplaints()
                                        .onSuccess(complaints -> {
                                            final UserComplaint complaint = getComplaintFrom(complaints, notification.getUserComplaintId());
                                            if (complaint == null) {
                                                showMessageComplaintDataCouldntBeLoaded(fragmentController.getActivity());
                                            } else {
                                                notification.setUserComplaint(complaint);
                                            }
                                            dismissProgressDialog();
                                            if (complaint != null) {
                                                manageNotification(fragmentController, notification);
                                            }
                                        })
                                        .onFail(e -> {
                                            showMessageComplaintDataCouldntBeLoaded(fragmentController.getActivity());
                                            dismissProgressDialog();
                                        })
                                        .execute();
                                markNotificationAsRead(notification);
                            } else {
                                if (isComplaintExpired(notification.getUserComplaint(), timestamp * 1000L)) {
                                    openDialogForComplaintExpired(notification);
                                } else {
                                    openDialogForFragmentComplaintInProgress(notification);
                                }
                                markNotificationAsRead(notification);
                            }
                            break;

                        default:
                            break;
                    }
                })
                .execute();
    }

    /**
     * Open dialog and navigate to ticket fragment if confirm is tapped
     *
     * @param notification {@link UserNotification}
     */
    private void openDialogForFragmentTicketInProgress(UserNotification notification) {
        // Go swaps the controller's current fragment for the park section with an empty Bundle. No
        // activity is started or finished, and Cancel does nothing.
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, id) -> {
            mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_PARK, new Bundle(), false);
        }, (dialog, id) -> {
            //Nothing to do here when cancelled... Ignore
        });
    }

    /**
     * Open dialog for notification and navigate to complaint fragment if confirm is tapped
     *
     * @param notification {@link UserNotification}
     */
    private void openDialogForFragmentComplaintInProgress(UserNotification notification) {
        // Same as the ticket variant, but for the complaints section.
        DialogUtils.showDialogTimestampWithGoCancelButton(mActivity, notification.getTitle(), notification.getDate(), notification.getMessage(), (dialog, id) -> {
            mFragmentController.replaceCurrentFragment(MoviltikDrawerActivity.FRAGMENT_COMPLAINTS, new Bundle(), false);
        }, (dialog, id) -> {
            //Nothing to do here when cancelled... Ignore
        });
    }

    /**
     * Removes the first matching runnable, and a runnable that was never added is ignored. Callers
     * must pass the same instance they subscribed.
     */
    public static void unsubscribeToCityChangedEvents(Runnable runnable) {
        sListenersCityChange.remove(runnable);
    }

    /**
     * Appends to the static list shared by all instances. Nothing prevents duplicates, and a
     * runnable stays until it is unsubscribed.
     */
    public static void subscribeToCityChangedEvents(Runnable runnable) {
        sListenersCityChange.add(runnable);
    }
}
