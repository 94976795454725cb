/*
 * Runs network tasks one after another and reports when the batch ends. Each
 * SequentialNetworkTasks owns a single-thread executor with an unbounded queue, so tasks run in
 * submission order, and each task's failures go into a shared list. onFinish and onSuccess queue
 * an empty marker task behind the tasks already submitted. On the main thread, that marker calls
 * the finish listener always and the success listener only if no error has been recorded.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import android.os.AsyncTask;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkTaskManager {

    public static SequentialNetworkTasks newSequentialTaskManager() {
        return new SequentialNetworkTasks();
    }


    public static class SequentialNetworkTasks {

        private ExecutorService mExecutor;
        private List<Exception> mErrors;


        private SequentialNetworkTasks() {
            // The single core thread may time out after one idle second, so an idle manager holds
            // no thread. Because the queue is unbounded, the pool never grows beyond one thread.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
            mExecutor = executor;
            mErrors = new LinkedList<>();
        }

        public SequentialNetworkTasks submitTask(SimpleSuccessFailTask task) {
            if (task == null) return this;
            // Failures are recorded for the later success check; the list is never cleared, so an
            // error from any earlier task blocks every later onSuccess.
            task.onFail(e -> mErrors.add(e));
            task.executeOnExecutor(mExecutor);
            return this;
        }

        public SequentialNetworkTasks onFinish(SequentialTaskFinishListener finish) {
            // Only tasks submitted before this call are ahead of the marker; tasks submitted after
            // it run later.
            new DummyTask(finish).executeOnExecutor(mExecutor);
            return this;
        }

        /**
         * Returns void, so it has to be the last call in a chain.
         */
        public void onSuccess(SequentialTaskSuccessListener success) {
            new DummyTask(success).executeOnExecutor(mExecutor);
        }

        private List<Exception> getErros() {
            return mErrors;
        }


        private class DummyTask extends AsyncTask<Void, Void, Void> {

            private SequentialTaskFinishListener mFinishListener;
            private SequentialTaskSuccessListener mSuccessListener;

            public DummyTask(SequentialTaskFinishListener finish) {
                mFinishListener = finish;
            }

            public DummyTask(SequentialTaskSuccessListener success) {
                mSuccessListener = success;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (mFinishListener != null) mFinishListener.onSequentialTaskFinished();
                // Errors are checked when this callback runs, not when onSuccess was called.
                if (mSuccessListener != null && getErros().isEmpty())
                    mSuccessListener.onSequentialTaskSuccess();
            }

            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }

        public interface SequentialTaskSuccessListener {
            void onSequentialTaskSuccess();
        }

        public interface SequentialTaskFinishListener {
            void onSequentialTaskFinished();
        }


    }

}
