/*
 * Runs a Callable again after each exception, up to retry extra times, and returns its first
 * successful result or null.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs;

import com.sydalor.cordova.wlx.lighting.CooperLog;

import java.util.concurrent.Callable;

public class FunctionRetry<T> {
    private String TAG = FunctionRetry.class.getName();
    private boolean isErrorOccurred;

    public boolean isErrorOccurred() {
        return isErrorOccurred;
    }

    public void setErrorOccurred(boolean errorOccurred) {
        isErrorOccurred = errorOccurred;
    }

    public FunctionRetry() {
    }

    /**
     * The loop runs only while the error flag is set, so a caller must call setErrorOccurred(true)
     * first; otherwise the function is never invoked and null comes back. With retry 2 and a
     * function that always throws, it is tried 3 times and null is returned. The flag stays true
     * after a success.
     */
    public T callMethod(Callable<T> inputFunc, int retry) {
        T redisplay = null;
        while (retry >= 0 && isErrorOccurred()) {
            try {
                redisplay = inputFunc.call();
                break;

            } catch (Exception ex) {
                CooperLog.e(TAG, ex.getMessage());
                isErrorOccurred = true;
                retry--;
            }
        }
        return redisplay;
    }
}
