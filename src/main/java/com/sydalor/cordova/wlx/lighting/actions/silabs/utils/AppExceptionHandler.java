package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import android.util.Log;

import com.sydalor.cordova.wlx.lighting.CooperLog;

/**
 * Implements the UncaughtExceptionHandler Interface. Uncaught exceptions
 * are logged here and a log tag is added through the application log writer.
 * <p/>
 * It is a singleton class.
 *
 */
public class AppExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static AppExceptionHandler instance;

    private final Thread.UncaughtExceptionHandler previousHandler;

    /**
     * @return Instance of the singleton class
     */
    public static AppExceptionHandler getInstance() {
        if (instance == null)
            instance = new AppExceptionHandler();
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain a handler.
     */
    private AppExceptionHandler() {
        super();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        CooperLog.d("AppExceptionHandler", "Uncaught exception caught in unCaughtException: " + Log.getStackTraceString(ex));
        ApplicationLogWriter applicationLogWriter = new ApplicationLogWriter();
        applicationLogWriter.addLogTag("EatonWLX");
        if (previousHandler != null && previousHandler != this) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
