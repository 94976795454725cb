/*
 * Drives the app's push handling from delivery to what the user sees. Each test either logs in
 * through AppDriver or stays in the background, then broadcasts a message the way the Parse push
 * service does. It then polls with AppDriver.waitUntil, because storing, refreshing and dialogs
 * finish asynchronously. Results are read from the local tables, from Robolectric's shadow
 * NotificationManager and from the dialogs a given activity has shown. The bell test also creates
 * tickets on the server reached through AppDriver.post and opens the list by tapping the bell
 * found in the drawer's view tree.
 */
package com.zenmeren.moviltik.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.custom.views.MoviltikNotificationBell;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserParkTicketTable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A push message delivered to NotificationsReceiver (the push service's part is played by
 * a broadcast of its intent), and the notification list the bell opens.
 */
public class NotificationsTest extends AppTest {

    /**
     * One account serves every login and every server request, so all the tickets and
     * notifications belong to the same user.
     */
    private static final String EMAIL = "ana@example.com";

    @Test
    public void aFinePushedInTheForegroundIsStoredRefreshesTheFinesAndShowsTheDialog() {
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "1234ABC");
        // No fines are stored before the push, so any fine counted afterwards came from handling
        // it.
        assertEquals(0, UserComplaintTable.getCurrent().countAll());

        push("{\"tp\":\"d\",\"t\":\"Nueva denuncia\",\"alert\":\"Tu vehículo 1234ABC ha sido denunciado\",\"nid\":501,\"id\":1,\"cid\":1}");

        // The drawer finds the message by its id among the stored ones.
        AppDriver.waitUntil("the dialog in the drawer", () -> showsDialog(drawer, "Tu vehículo 1234ABC ha sido denunciado"));
        // Two fines where there were none shows that the push caused a reload of the user's fines,
        // not just the storing of the single pushed id.
        assertEquals(2, UserComplaintTable.getCurrent().countAll());
    }

    /** The local tickets are refreshed when a ticket's message asks for it. */
    @Test
    public void aTicketPushedInTheForegroundRefreshesTheTickets() throws Exception {
        AppDriver.logIn(EMAIL, "1234ABC");
        // The ticket exists on the server but is absent locally, as the next line asserts. Only
        // the push's refresh can bring it in.
        String ticket = new JSONObject(park(vehicle(), 1)).getJSONObject("data").getString("id");
        assertNull(UserParkTicketTable.getCurrent().findOneByPk(Long.valueOf(ticket)));

        push("{\"tp\":\"tf\",\"t\":\"Ticket finalizado\",\"alert\":\"Tu ticket ha finalizado\",\"nid\":601,\"id\":" + ticket + ",\"cid\":1}");

        AppDriver.waitUntil("the refreshed tickets", () -> UserParkTicketTable.getCurrent().findOneByPk(Long.valueOf(ticket)) != null);
    }

    @Test
    public void aPushInTheBackgroundShowsASystemNotificationThatOpensTheApp() {
        // No login happens in this test, so no activity is in the foreground and the message has
        // to become a system notification.
        push("{\"tp\":\"txt\",\"t\":\"Aviso\",\"alert\":\"Obras en la calle Major\",\"nid\":502,\"cid\":1}");

        AppDriver.waitUntil("the system notification", () -> !notifications().isEmpty());
        Notification notification = notifications().get(0);
        assertEquals("Aviso", shadowOf(notification).getContentTitle());
        assertEquals("Obras en la calle Major", shadowOf(notification).getContentText());
        // The saved intent of the notification's PendingIntent shows which screen a tap opens and
        // which extras it carries.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // The message's nid, 502, travels as the notification id extra and is also the stored
        // row's primary key.
        assertEquals(502L, opens.getLongExtra(NotificationsReceiver.KEY_NOTIFICATION_ID, 0));
        assertNotNull(UserNotificationTable.getCurrent().findOneByPk(502L));

        push("{\"tp\":\"txt\",\"t\":\"Aviso\",\"alert\":\"Corte de agua\",\"nid\":506,\"cid\":1}");
        AppDriver.waitUntil("the second notification", () -> notifications().size() == 2);
        // After a second notification with nid 506, the first one's intent must still carry 502.
        // Each notification's PendingIntent therefore keeps its own extras instead of being
        // overwritten by the next one.
        assertEquals(502L, shadowOf(notification.contentIntent).getSavedIntent().getLongExtra(NotificationsReceiver.KEY_NOTIFICATION_ID, 0));
    }

    @Test
    public void aPushWithoutTypeOrTitleIsDropped() {
        // This message lacks tp, and the next one lacks t. Only the third is complete.
        push("{\"t\":\"Sin tipo\",\"alert\":\"Sin tipo\",\"nid\":503,\"cid\":1}");
        push("{\"tp\":\"txt\",\"alert\":\"Sin título\",\"nid\":504,\"cid\":1}");
        push("{\"tp\":\"txt\",\"t\":\"Aviso\",\"alert\":\"Con tipo y título\",\"nid\":505,\"cid\":1}");

        // Waiting for the third message, which was sent last, gives the first two their turn
        // before the counts are checked.
        AppDriver.waitUntil("the complete message", () -> UserNotificationTable.getCurrent().findOneByPk(505L) != null);
        AppDriver.waitUntil("its notification", () -> !notifications().isEmpty());
        assertEquals(1, UserNotificationTable.getCurrent().countAll());
        assertEquals(1, notifications().size());
    }

    @Test
    public void theBellListsTheNotificationsUnreadFirstAndReadingOneMarksItRead() throws Exception {
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "1234ABC");
        // the bell asks for the notifications once; a list opened while it waits for them would be left out
        TextView bellCount = (TextView) ((ViewGroup) find(drawer.getWindow().getDecorView())).getChildAt(1);
        AppDriver.waitUntil("the bell's count", () -> bellCount.getText().length() > 0);
        String vehicle = vehicle();
        endedTicket(vehicle, 1);
        // Two ended tickets give the user exactly two notifications, which is the count openList
        // waits for.
        endedTicket(vehicle, 2);

        NotificationListActivity list = openList(drawer);
        View first = row(list, 0);
        String read = AppDriver.texts(first).get(1);
        // A row with a background is unread. Both rows start unread.
        assertNotNull(first.getBackground());
        assertNotNull(row(list, 1).getBackground());
        first.performClick();
        // Tapping a row opens a dialog in the list activity that shows the row's second text.
        AppDriver.waitUntil("the ticket's dialog", () -> showsDialog(list, read));

        NotificationListActivity again = openList(drawer);
        assertNotNull(row(again, 0).getBackground());
        // On reopening, the read notification has moved below the unread one and lost its
        // background.
        assertEquals(read, AppDriver.texts(row(again, 1)).get(1));
        assertNull(row(again, 1).getBackground());
    }

    /** Delivers a message as the push service does: a broadcast of its intent with the message's data. */
    private static void push(String data) {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the package limits the broadcast to this app's receivers. The message travels as
        // the com.parse.Data extra.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("com.parse.Data", data));
    }

    private static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow manager returns every notification posted so far, which lets the tests count
        // and inspect them.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Whether a dialog of the activity shows the text. */
    private static boolean showsDialog(Activity activity, String text) {
        // Dismissed dialogs are listed too, which is why isShowing is checked below.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != activity) context = ((ContextWrapper) context).getBaseContext();
            if (context == activity && dialog.isShowing() && AppDriver.shows(dialog.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    /** The user's vehicle at the stand-in, once a card is added to pay its tickets with. */
    private static String vehicle() throws Exception {
        // A card is added first, and then the first vehicle in the account's list is taken.
        AppDriver.post("add-user-card", "{" + AppDriver.credentials(EMAIL) + ",\"user_card\":{\"payment_card_holder\":\"Ana Puig\",\"payment_card_pan\":\"454881******0004\"}}");
        return new JSONObject(AppDriver.post("user-vehicle-list", "{" + AppDriver.credentials(EMAIL) + "}"))
                .getJSONArray("data").getJSONObject(0).getString("id");
    }

    /**
     * Returns the raw JSON response of a 30-minute parking in the given zone. Callers read the
     * ticket id under data.
     */
    private static String park(String vehicle, int zone) {
        return AppDriver.post("park-car", "{" + AppDriver.credentials(EMAIL) + ",\"park_ticket\":{\"vehicle_id\":" + vehicle
                + ",\"zone_id\":" + zone + ",\"minutes\":30}}");
    }

    /** Parks in the zone at the stand-in and ends the ticket at once, which gives the user a ticket notification. */
    private static void endedTicket(String vehicle, int zone) throws Exception {
        String ticket = new JSONObject(park(vehicle, zone)).getJSONObject("data").getString("id");
        AppDriver.post("unpark-car", "{" + AppDriver.credentials(EMAIL) + ",\"unpark\":{\"park_ticket_id\":" + ticket + "}}");
    }

    /** Taps the bell of the drawer's toolbar and waits for the list to show both notifications. */
    private static NotificationListActivity openList(MoviltikDrawerActivity drawer) {
        find(drawer.getWindow().getDecorView()).performClick();
        NotificationListActivity list = AppDriver.next(drawer);
        ListView view = list.findViewById(R.id.notifications_list_listview);
        AppDriver.waitUntil("the notifications", () -> view.getAdapter().getCount() == 2);
        // Robolectric does not lay out the list by itself. Populating it creates the rows that
        // row() reads with getChildAt.
        shadowOf(view).populateItems();
        return list;
    }

    private static View row(NotificationListActivity list, int position) {
        // getChildAt counts visible rows, so it matches the adapter position only while the list
        // has not been scrolled.
        return ((ListView) list.findViewById(R.id.notifications_list_listview)).getChildAt(position);
    }

    /**
     * Returns the first MoviltikNotificationBell found depth-first, or null. Callers use the
     * result without checking, so a missing bell surfaces as a NullPointerException.
     */
    private static View find(View view) {
        if (view instanceof MoviltikNotificationBell) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
