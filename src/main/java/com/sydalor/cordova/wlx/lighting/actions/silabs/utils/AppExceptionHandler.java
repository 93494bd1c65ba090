package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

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
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        CooperLog.d("AppExceptionHandler", "Uncaught exception caught in unCaughtException");
        ApplicationLogWriter applicationLogWriter = new ApplicationLogWriter();
        applicationLogWriter.addLogTag("EatonWLX");
    }
}
