/*
 * Runs stack jobs one at a time. Queued jobs wait in a priority queue on a single scheduler
 * thread, while jobs that opt out of queuing go straight to the user thread. The scheduler thread
 * owns the queue, currentJob and retryCount. Each job is handed to the visitor on the user thread,
 * and the visitor must later call jobDone so the next job can start. A job ends through jobDone,
 * its timeout or an abort. A wrong-state error instead resends a clone after a delay, up to
 * maxRetryCount times.
 */
package com.belrinor.bluetoothmesh.adk.internal.flow_control;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.util.Logger;
import com.belrinor.bluetoothmesh.adk_low.ErrorCode;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FlowControl {

    private static final String TAG = FlowControl.class.getSimpleName();

    /**
     * Runs each job through accept; the constructor registers this instance with it so it can
     * report back through jobDone.
     */
    private final FlowControlVisitor visitor;
    private final int timeout;
    private final int errorTimeout;
    private final int maxRetryCount;

    /**
     * A single thread, so queue handling, timeouts and retries never overlap one another.
     */
    private final ScheduledExecutorService flowControlThread = Executors.newSingleThreadScheduledExecutor();
    /**
     * The capacity of 1 is only a starting size; the comparator picks the next job, and jobs of
     * equal priority keep their arrival order.
     */
    private final OrderedPriorityQueue<FlowControlVisitable> jobQueue = new OrderedPriorityQueue<>(1, new FlowControlVisitableComparator());
    private Handler userThread = new Handler(Looper.getMainLooper());
    /**
     * Null means idle; a non-null value holds back every other queued job until this one is done,
     * timed out or aborted.
     */
    private FlowControlVisitable currentJob = null;
    private int retryCount = 0;
    private boolean shouldAbort = false;

    public FlowControl(FlowControlVisitor visitor, int timeout, int errorTimeout, int maxRetryCount) {
        Logger.v(TAG, "FlowControl: visitor " + visitor + " timeout " + timeout + " errorTimeout " + errorTimeout + " maxRetryCount " + maxRetryCount);
        visitor.setFlowControl(this);
        this.visitor = visitor;
        this.timeout = timeout;
        this.errorTimeout = errorTimeout;
        this.maxRetryCount = maxRetryCount;
    }

    /*
    Setter used to prevent flow control from sending jobs to the stack. Aborted jobs are timed out
    and skipped.
    */
    public void setShouldAbort(boolean shouldAbort){
        this.shouldAbort = shouldAbort;
    }

    void setUserThread(Handler userThread) {
        this.userThread = userThread;
    }

    public void enqueueJob(final FlowControlVisitable job) {
        // Non-queued jobs skip the queue, the timeout and the retry logic, and run on the user
        // thread as soon as it is free.
        if (job.shouldQueue()) {
            flowControlThread.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "enqueueJob: " + job);
                    jobQueue.add(job);
                    // Starts a job only when idle; otherwise the running job's jobDone or timeout
                    // will pull the next one.
                    if (currentJob == null) {
                        doNextJob();
                    }
                }
            });
        } else {
            userThread.post(new Runnable() {
                @Override
                public void run() {
                    job.accept(visitor);
                }
            });
        }
    }

    public void jobDone(final FlowControlVisitable job, final ErrorType error, final Runnable completion) {
        if (job.shouldQueue()) {
            flowControlThread.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.d(TAG, "jobDone: " + job + " error " + error);
                    // Stale reports are dropped, for example from a job that already timed out, or
                    // from the original after a retry replaced currentJob with a clone.
                    if (job != currentJob) { // old job
                        return;
                    }

                    // Only the wrong-state code is retried. With maxRetryCount 2, the first two
                    // such errors resend the job, and the third falls through and completes with
                    // the error.
                    if (error != null && error.getErrorCode()  != null &&
                            error.getErrorCode() == getWrongStateErrorCode() &&
                            tryToRetryJob()) { // handled on flow control level
                        return;
                    }

                    Logger.d(TAG, "jobDone");

                    if (completion != null) {
                        // Posted before the next job starts, so on the user thread it runs ahead
                        // of the next job's accept.
                        userThread.post(completion);
                    }

                    doNextJob();
                }
            });
        } else {
            if (completion != null) {
                userThread.post(completion);
            }
        }
    }

    private void doNextJob() {
        Logger.d(TAG, "doNextJob");

        currentJob = jobQueue.poll();
        if (currentJob != null) {
            // The retry budget is per job, so each new job starts again from zero.
            retryCount = 0;
            doCurrentJob();
        }
    }

    private void doCurrentJob() {
        Logger.v(TAG, "doCurrentJob");
        // While aborting, each job is timed out on this thread without reaching the stack, and the
        // chain moves on until the queue is empty.
        if(shouldAbort){
            Log.e(TAG,"job aborted");
            currentJob.timeout();
            doNextJob();
            return;
        }
        userThread.post(new Runnable() {
            @Override
            public void run() {

                // The timer is armed before accept, so it also covers a job that never reports
                // back.
                if (currentJob.shouldTimeout()) {
                    setupTimeout();
                }

                currentJob.accept(visitor);
            }
        });
    }

    private void doCurrentJobDelayed() {
        // Waits errorTimeout ms before resending the cloned job.
        flowControlThread.schedule(new Runnable() {
            @Override
            public void run() {
                doCurrentJob();
            }
        }, errorTimeout, TimeUnit.MILLISECONDS);
    }

    private void setupTimeout() {
        final FlowControlVisitable referenceJob = currentJob;
        flowControlThread.schedule(new Runnable() {
            @Override
            public void run() {
                // Any completion, retry clone or timeout since arming changes currentJob, so this
                // timer then does nothing.
                if (referenceJob != currentJob) { // old job
                    return;
                }
                Logger.d(TAG, "setupTimeout: timeout");
                userThread.post(new Runnable() {
                    @Override
                    public void run() {
                        referenceJob.timeout();
                    }
                });
                doNextJob();
            }
        }, timeout, TimeUnit.MILLISECONDS);
    }

    private boolean tryToRetryJob() {
        // retryCount counts retries already scheduled; with maxRetryCount 0 no retry is ever made.
        if (!(retryCount < maxRetryCount)) {
            return false;
        }

        Logger.d(TAG, "tryToRetryJob: retry");

        flowControlThread.submit(new Runnable() {
            @Override
            public void run() {
                retryCount++;
                // A fresh object makes reports and timers tied to the previous instance fail the
                // identity checks.
                currentJob = currentJob.cloneVisitable();
                doCurrentJobDelayed();
            }
        });

        return true;
    }

    int getWrongStateErrorCode() {
        return ErrorCode.bg_err_wrong_state();
    }
}
