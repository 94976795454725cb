/*
 * Runs one background job through an Android AsyncTask and reports its outcome to callbacks on the
 * main thread. Callers chain onPreExecution, onSuccess, onFail and onPostExecution, then call
 * execute or executeOnExecutor. A subclass supplies the work in doInBackground and picks an
 * instance mode through getConfiguration. The private InnerTask runs the pre-execution runnables,
 * calls the subclass's doInBackground off the main thread, sends a non-null result to the success
 * listeners or the captured error to the fail listeners, and finishes with the post-execution
 * runnables. The single-instance modes coordinate tasks of the same concrete class through the
 * shared RunningTaskManager, keyed by getClass().
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteFullException;
import android.os.AsyncTask;

import androidx.annotation.IntDef;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import java9.util.stream.StreamSupport;

public abstract class SimpleSuccessFailTask<ResultType> {

    /**
     * Default failure message. It is read when the InnerTask below is built during field
     * initialisation, so a later setGeneralErrorResponse call does not change the default error of
     * that inner task.
     */
    private String mGeneralErrorResponse = I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO);
    private List<Runnable> mListOnPostExecutionRunnables = new LinkedList<>();
    private List<Runnable> mListOnPreExecutionRunnables = new LinkedList<>();


    /**
     * Shared registry, used only by the single-instance modes to find an earlier task of the same
     * class or replace it.
     */
    private RunningTaskManager mRunningTaskManager = RunningTaskManager.getInstance();

    @SuppressLint("StaticFieldLeak")
    private class InnerTask extends AsyncTask<Object, Object, ResultType> {

        /**
         * Error reported when doInBackground returns null without throwing; an exception thrown by
         * the subclass replaces it.
         */
        private Exception mError = new Exception(getGeneralErrorResponse());

        InnerTask() {
        }

        @Override
        protected void onPreExecute() {
            StreamSupport.stream(mListOnPreExecutionRunnables)
                    .forEach(Runnable::run);
        }

        @Override
        protected ResultType doInBackground(Object... params) {
            // Exceptions are caught and kept rather than propagated, so the result stays null and
            // onPostExecute takes the failure branch.
            ResultType result = null;
            try {
                result = SimpleSuccessFailTask.this.doInBackground();
            } catch (Exception e) {
                mError = e;
            }

            return result;
        }

        @Override
        protected void onPostExecute(ResultType result) {
            // Null alone decides the outcome: a subclass that returns null without throwing still
            // fails, with the general error message.
            if (result != null) {
                // An exception from a success listener skips the remaining success listeners and
                // is printed. Only a SQLiteFullException becomes a fail callback, carrying an
                // out-of-space message; any other exception reaches no listener.
                try {
                    for (ITaskSucessListener<ResultType> l : mSuccessListeners) {
                        l.onTaskSucess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof SQLiteFullException) {
                        for (ITaskFailListener l : mFailListeners) {
                            l.onTaskFail(new Exception(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_SUFICIENTE_ESPACIO_EN_EL_DISPOSITIVO)));
                        }

                    }
                }
            } else {
                if (!mFailListeners.isEmpty()) {
                    // A socket timeout is replaced by a translated message about failing to obtain
                    // information, so fail listeners receive readable text instead of the raw
                    // timeout.
                    if (mError instanceof SocketTimeoutException)
                        mError = new Exception(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                    for (ITaskFailListener listener : mFailListeners)
                        listener.onTaskFail(mError);
                }
            }

            // Runs after either branch, even after a listener exception, but not after
            // cancellation, because AsyncTask then calls onCancelled instead of onPostExecute.
            StreamSupport.stream(mListOnPostExecutionRunnables)
                    .forEach(Runnable::run);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled task, for example one cancelled by the CANCEL_OLD mode, ends in the
            // subclass's onCancel; no fail or post-execution callbacks run.
            SimpleSuccessFailTask.this.onCancel();
        }
    }

    private List<ITaskSucessListener<ResultType>> mSuccessListeners = new LinkedList<>();
    private List<ITaskFailListener> mFailListeners = new LinkedList<>();
    /**
     * Created once per instance, so each SimpleSuccessFailTask can run only once; AsyncTask
     * rejects a second execute with IllegalStateException.
     */
    private AsyncTask<Object, Object, ResultType> mAsyncTask = new InnerTask();

    /**
     * Runs on a background thread; returning null or throwing makes the task fail.
     */
    protected abstract ResultType doInBackground() throws Exception;

    /**
     * Read on every execute call to choose the instance mode; a configuration left unset has mode
     * 0, MULTIPLE_INSTANCE.
     */
    protected abstract TaskConfiguration getConfiguration();

    protected abstract void onCancel();

    SimpleSuccessFailTask() {
    }

    /**
     * Each call appends in order, and listeners are called in registration order, so a listener
     * registered twice is called twice.
     */
    @SafeVarargs
    public final SimpleSuccessFailTask<ResultType> onSuccess(ITaskSucessListener<ResultType>... successListeners) {
        Collections.addAll(mSuccessListeners, successListeners);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onFail(ITaskFailListener... failListeners) {
        Collections.addAll(mFailListeners, failListeners);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPreExecution(Runnable... onPreExecuteRunnables) {
        Collections.addAll(mListOnPreExecutionRunnables, onPreExecuteRunnables);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPostExecution(Runnable... onPostExecuteRunnbales) {
        Collections.addAll(mListOnPostExecutionRunnables, onPostExecuteRunnbales);
        return this;
    }

    /**
     * One listener of each kind, for Kotlin callers that pass it as a trailing lambda, which a
     * vararg parameter does not take.
     */
    public final SimpleSuccessFailTask<ResultType> onSuccess(ITaskSucessListener<ResultType> successListener) {
        mSuccessListeners.add(successListener);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onFail(ITaskFailListener failListener) {
        mFailListeners.add(failListener);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPreExecution(Runnable onPreExecuteRunnable) {
        mListOnPreExecutionRunnables.add(onPreExecuteRunnable);
        return this;
    }

    public final SimpleSuccessFailTask<ResultType> onPostExecution(Runnable onPostExecuteRunnable) {
        mListOnPostExecutionRunnables.add(onPostExecuteRunnable);
        return this;
    }

    /**
     * Uses AsyncTask's default executor; executeOnExecutor applies the same mode rules with a
     * supplied ExecutorService.
     */
    public void execute() {
        switch (getConfiguration().getInstanceMode()) {
            case TaskConfiguration.MULTIPLE_INSTANCE:
                mAsyncTask.execute();
                break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW: {
                // With CANCEL_NEW, when a task of the same class is already recorded as running,
                // this call does nothing and no listener or runnable is ever invoked.
                if (!mRunningTaskManager.isRunning(getClass())) {
                    mRunningTaskManager.setTask(getClass(), mAsyncTask);
                    mAsyncTask.execute();
                }
            }
            break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_OLD: {
                // With CANCEL_OLD, the recorded task of the same class is cancelled with
                // interruption, and this task replaces it in the registry before it starts.
                if (mRunningTaskManager.isRunning(getClass())) {
                    mRunningTaskManager.getTask(getClass()).cancel(true);
                }
                mRunningTaskManager.setTask(getClass(), mAsyncTask);
                mAsyncTask.execute();
            }
            break;
        }
    }

    void executeOnExecutor(ExecutorService threadPoolExecutor) {

        switch (getConfiguration().getInstanceMode()) {
            case TaskConfiguration.MULTIPLE_INSTANCE:
                mAsyncTask.executeOnExecutor(threadPoolExecutor);
                break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW: {
                if (!mRunningTaskManager.isRunning(getClass())) {
                    mRunningTaskManager.setTask(getClass(), mAsyncTask);
                    mAsyncTask.executeOnExecutor(threadPoolExecutor);
                }
            }
            break;
            case TaskConfiguration.SINGLE_INSTANCE_IF_RUNNING_CANCEL_OLD: {
                if (mRunningTaskManager.isRunning(getClass())) {
                    mRunningTaskManager.getTask(getClass()).cancel(true);
                }
                mRunningTaskManager.setTask(getClass(), mAsyncTask);
                mAsyncTask.executeOnExecutor(threadPoolExecutor);
            }
            break;
        }
    }

    public String getGeneralErrorResponse() {
        return mGeneralErrorResponse;
    }

    public void setGeneralErrorResponse(String generalErrorResponse) {
        this.mGeneralErrorResponse = generalErrorResponse;
    }

    /**
     * Lets doInBackground poll for a cancellation requested through cancel(true), such as the one
     * from the CANCEL_OLD mode.
     */
    protected boolean isCancelled() {
        return mAsyncTask.isCancelled();
    }

    public interface ITaskFailListener {
        void onTaskFail(Exception error);
    }

    public interface ITaskSucessListener<T> {
        void onTaskSucess(T result);
    }

    public static class TaskConfiguration {
        public static final int MULTIPLE_INSTANCE = 0;
        public static final int SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW = 1;
        public static final int SINGLE_INSTANCE_IF_RUNNING_CANCEL_OLD = 2;
        private int mInstanceMode;

        protected TaskConfiguration() {
        }

        public TaskConfiguration setInstantiateMode(@InitializationMode int mode) {
            mInstanceMode = mode;
            return this;
        }

        protected int getInstanceMode() {
            return mInstanceMode;
        }

        /**
         * Source-only annotation that lets lint flag any int other than the three mode constants
         * when it is passed to setInstantiateMode.
         */
        @IntDef({MULTIPLE_INSTANCE, SINGLE_INSTANCE_IF_RUNNING_CANCEL_NEW, SINGLE_INSTANCE_IF_RUNNING_CANCEL_OLD})
        @Retention(RetentionPolicy.SOURCE)
        public @interface InitializationMode {
        }
    }
}
