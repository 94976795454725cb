/*
 * Robolectric tests of the rating dialog that the parking screen opens after the app learns that
 * one of the user's tickets has ended. Each test logs in, runs a finished ticket through
 * rateDialogAfterFinishedTicket, taps buttons of the returned dialog, and checks the last row of
 * StarEvaluationTable and which dialog is showing.
 */
package com.zenmeren.moviltik.appSections.rateApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.zenmeren.moviltik.AppDriver;
import com.zenmeren.moviltik.AppTest;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.model.StarEvaluation;
import com.zenmeren.moviltik.model.StarEvaluationTable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class DialogRateAppTest extends AppTest {

    private static final String EMAIL = "ana@vilanova.example";

    @Test
    public void notNowPutsTheRatingOff() {
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "1234ABC");
        DialogRateApp rate = rateDialogAfterFinishedTicket(drawer);

        rate.findViewById(R.id.dialog_rate_app_button_not_now).performClick();

        assertFalse(rate.isShowing());
        // Not now still writes an evaluation, flagged remind-later, rather than leaving no record.
        assertTrue(StarEvaluationTable.getLastEvaluation().getIsRemindLaterEvaluation());
        // Going back to the parking screen is the step that opened the dialog before, so a null
        // here shows that the remind-later evaluation holds it off.
        AppDriver.click(drawer, R.id.drawer_button_parking);
        assertNull(showingRateDialog());
    }

    @Test
    public void ratingIsStoredAndThanked() {
        MoviltikDrawerActivity drawer = AppDriver.logIn(EMAIL, "1234ABC");
        DialogRateApp rate = rateDialogAfterFinishedTicket(drawer);

        // The star is picked before Rate is tapped, and the stored value 4 follows the tapped star
        // button.
        rate.findViewById(R.id.dialog_rate_app_button_star_4).performClick();
        rate.findViewById(R.id.dialog_rate_app_button_rate).performClick();

        StarEvaluation rating = StarEvaluationTable.getLastEvaluation();
        assertEquals(4, (int) rating.getStars());
        assertFalse(rating.getIsRemindLaterEvaluation());
        assertFalse(rate.isShowing());
        // getLatestDialog is the last dialog shown, so the thanks dialog has to open after the
        // rating dialog closes.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ThanksForRatingDialog);
    }

    /**
     * A ticket of the user ends; a minute later the push service tells the app so; the user goes
     * back to the park screen, which asks for a rating.
     */
    private static DialogRateApp rateDialogAfterFinishedTicket(MoviltikDrawerActivity drawer) {
        long ticket = AppDriver.parkAtStandIn(EMAIL, 1, 30);
        AppDriver.post("unpark-car", "{" + AppDriver.credentials(EMAIL) + ",\"unpark\":{\"park_ticket_id\":" + ticket + "}}");
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // The push arrives as the broadcast a Parse push receiver listens for, limited to the
        // app's package, and its id and nid extras both carry the ticket id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.parse.push.intent.RECEIVE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("com.parse.Data", "{\"tp\":\"tf\",\"t\":\"Ticket finalizado\",\"alert\":\"Tu ticket en Centre ha finalizado\","
                        + "\"id\":" + ticket + ",\"nid\":" + ticket + ",\"cid\":1}"));
        // Waiting for the push's alert text as a dialog makes sure the app handled the push before
        // the parking screen is opened.
        AppDriver.dialogShowing("Tu ticket en Centre ha finalizado");

        AppDriver.click(drawer, R.id.drawer_button_parking);
        // The dialog opens later than the click, so its presence is polled instead of read at
        // once.
        AppDriver.waitUntil("the rating dialog", () -> showingRateDialog() != null);
        return showingRateDialog();
    }

    private static DialogRateApp showingRateDialog() {
        // getShownDialogs keeps dismissed dialogs as well, hence the isShowing check; the first
        // match wins and null means none is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DialogRateApp && dialog.isShowing()) return (DialogRateApp) dialog;
        }
        return null;
    }
}
