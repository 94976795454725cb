/*
 * Process-wide registry holding at most one task per task class, so callers can look up that task
 * or check whether it is still running.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import android.os.AsyncTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Guarda referencias a las tareas lanzadas, indexadas por su clase.
 */
public class RunningTaskManager {

    private static RunningTaskManager s_Instance;
    private final Map<Class<? extends SimpleSuccessFailTask>, AsyncTask> mTasksMap;

    public static RunningTaskManager getInstance() {
        if (s_Instance == null) {
            s_Instance = new RunningTaskManager();
        }

        return s_Instance;
    }

    private RunningTaskManager() {
        mTasksMap = Collections.synchronizedMap(new HashMap<>());
    }

    public boolean isRunning(Class<? extends SimpleSuccessFailTask> taskClass) {
        // True only when a task is stored and is in the RUNNING state; a pending or finished task,
        // or no stored task, gives false.
        return mTasksMap.containsKey(taskClass) && mTasksMap.get(taskClass).getStatus().equals(AsyncTask.Status.RUNNING);
    }

    public <ResultType> void setTask(Class<? extends SimpleSuccessFailTask> taskClass, AsyncTask<Object, Object, ResultType> task) {
        // Replaces any task stored earlier for the same class; this class never removes entries.
        mTasksMap.put(taskClass, task);
    }

    public AsyncTask getTask(Class<? extends SimpleSuccessFailTask> taskClass) {
        return mTasksMap.get(taskClass);
    }
}
