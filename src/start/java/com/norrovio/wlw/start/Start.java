package com.norrovio.wlw.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start: runs the script file given as the first argument through the Cordova host
 * (StartScript) under Robolectric.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: Start SCRIPT_FILE");
            System.exit(2);
        }
        System.setProperty("script", args[0]);
        Result result = new JUnitCore().run(StartScript.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
