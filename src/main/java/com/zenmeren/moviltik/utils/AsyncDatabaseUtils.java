/*
 * Runs database work off the main thread and lets a caller attach a completion callback.
 * overrideUndergroundTickets wraps a truncate of the ticket table plus a save of each given ticket
 * in an AsyncDatabaseTask, which starts at construction on a shared cached pool and runs the
 * stored callback from onPostExecute on the main thread.
 */
package com.zenmeren.moviltik.utils;

import android.os.AsyncTask;

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDatabaseUtils {

    private static final ExecutorService sThreadPool = Executors.newCachedThreadPool();

    public static AsyncDatabaseTask overrideUndergroundTickets(List<UserUndergroundParkingTicket> tickets) {
        return new AsyncDatabaseTask(() -> {
            // Truncating first makes the table end up holding exactly the given list; an empty
            // list just empties it.
            UserUndergroundParkingTicketTable.getCurrent().truncate();
            for (UserUndergroundParkingTicket ticket : tickets) {
                ticket.save();
            }
        });
    }

    public static class AsyncDatabaseTask {

        private boolean mExecutionAlreadyFinished;
        private Runnable mCodeToExecuteOnFinish;

        public AsyncDatabaseTask(Runnable codeToExecute) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    codeToExecute.run();
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    // The flag is set before the callback runs, so an onFinish call made from
                    // inside that callback runs its own code at once.
                    mExecutionAlreadyFinished = true;
                    if (mCodeToExecuteOnFinish != null) {
                        mCodeToExecuteOnFinish.run();
                    }
                }

            }.executeOnExecutor(sThreadPool);
        }

        public void onFinish(Runnable codeToRun) {
            if (mExecutionAlreadyFinished) {
                codeToRun.run();
            } else {
                // Only one pending callback is kept: a later call before the task ends replaces
                // it, and a call after the end runs on the calling thread right away.
                mCodeToExecuteOnFinish = codeToRun;
            }
        }

    }

}
