/*
 * Holds Runnables in FIFO order and runs one per takeNextTask call on the main thread. It reports
 * FINISHED_ALL_JOBS when none remain, or the stored error once handleError has run. Each run first
 * passes through a one-thread pool and is then posted to the main Looper, so a task never runs on
 * the caller's stack.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobQueue {
    private static final String TAG = "OLDL";
    private final ScheduledExecutorService executor;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<Runnable> taskList;
    private Runnable currentTask;
    private String errorMsg;
    private boolean flagError = false;

    public JobQueue() {
        this.taskList = new LinkedList<>();
        // One worker thread that may exit after one idle second and is started again on the next
        // execute.
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
        pool.setKeepAliveTime(1, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    /**
     * Removes the head task right away; that task runs later on the main thread, and the queue
     * moves on only when this is called again.
     */
    public void takeNextTask(OnCallback<String, String> onCallback) {
        currentTask = taskList.poll();
        execute(new Runnable() {
            @Override
            public void run() {
                if (!flagError) {
                    if (currentTask != null) {
                        currentTask.run();
                    } else {
                        onCallback.onSuccess(Constants.FINISHED_ALL_JOBS);
                    }
                } else {
                    onCallback.onError(errorMsg);
                }
            }
        });
    }

    private void execute(Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(runnable);
            }
        });
    }

    public void addJob(Runnable runnable) {
        taskList.add(runnable);
    }

    public boolean isEmpty() {
        return taskList.isEmpty();
    }

    public int size() {
        return taskList.size();
    }

    /**
     * Once set, later takeNextTask calls send errorMsg to onError instead of running a task;
     * nothing in this class clears the flag.
     */
    private void handleError(String errorMsg) {
        CooperLog.d(TAG, "handleError: " + errorMsg);
        this.errorMsg = errorMsg;
        this.flagError = true;
        taskList.clear();
    }
}
