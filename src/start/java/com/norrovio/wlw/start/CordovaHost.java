package com.norrovio.wlw.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Does Cordova's part of the app under Robolectric, and no more: an AppCompat activity, Cordova's
 * own CordovaInterfaceImpl, a CordovaWebViewImpl with its engine, and the PluginManager with the
 * plug-ins that res/xml/config.xml declares. Each call goes through PluginManager.exec, the path
 * cordova.exec takes from JavaScript, and every PluginResult Cordova hands back is kept (and
 * passed to the listener) as it arrives.
 */
public class CordovaHost {

    /** One PluginResult as Cordova hands it back for a callback id. */
    public static final class Answer {
        public final String callbackId;
        public final String status;
        public final String message;
        public final boolean keepCallback;

        Answer(String callbackId, PluginResult result) {
            this.callbackId = callbackId;
            this.status = PluginResult.Status.values()[result.getStatus()].name();
            this.message = result.getMessage();
            this.keepCallback = result.getKeepCallback();
        }

        @Override
        public String toString() {
            return callbackId + " " + status + " " + message;
        }
    }

    private final AppCompatActivity activity;
    private final PluginManager pluginManager;
    private final CordovaInterfaceImpl cordova;
    private final List<Answer> answers = new ArrayList<>();
    private final Consumer<Answer> listener;
    private int calls;

    /** The web view Cordova sends results through: it keeps each one instead of running JavaScript. */
    private final class AnsweringWebView extends CordovaWebViewImpl {
        AnsweringWebView(AppCompatActivity activity, ConfigXmlParser config) {
            super(CordovaWebViewImpl.createEngine(activity, config.getPreferences()));
        }

        @Override
        public void sendPluginResult(PluginResult result, String callbackId) {
            Answer answer = new Answer(callbackId, result);
            synchronized (answers) {
                answers.add(answer);
            }
            if (listener != null) {
                listener.accept(answer);
            }
        }
    }

    /** The phone's own identity (Settings.Secure.ANDROID_ID), unless -Dphone.androidId= gives one. */
    public static final String ANDROID_ID = System.getProperty("phone.androidId", "5f3c9a1e7b2d4c60");

    public CordovaHost(Consumer<Answer> listener) {
        this.listener = listener;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The phone itself: its ANDROID_ID, Bluetooth switched on unless -Dphone.bluetooth=off, and
        // the user's answer to the app's permission requests: allowed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        BluetoothAdapter adapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(!"off".equals(System.getProperty("phone.bluetooth")));
        // What androidx.startup's InitializationProvider does when a phone starts the app (the
        // manifest declares it; Robolectric does not start it): WorkManager's initializer.
        AppInitializer.getInstance(activity.getApplication()).initializeComponent(WorkManagerInitializer.class);
        ConfigXmlParser config = new ConfigXmlParser();
        config.parse(activity);
        cordova = new CordovaInterfaceImpl(activity);
        AnsweringWebView webView = new AnsweringWebView(activity, config);
        webView.init(cordova, config.getPluginEntries(), config.getPreferences());
        cordova.onCordovaInit(webView.getPluginManager());
        pluginManager = webView.getPluginManager();
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /** Sends one action with its JSON args array and returns the callback id it was given. */
    public String exec(String service, String action, String argsJson) {
        String callbackId = action + (++calls);
        pluginManager.exec(service, action, callbackId, argsJson);
        return callbackId;
    }

    /**
     * Runs the main looper and lets the plug-in's threads work until the call has answered and
     * then been quiet for quietMs, or until maxMs have passed. Returns the call's answers so far.
     */
    public List<Answer> await(String callbackId, long quietMs, long maxMs) {
        long start = System.currentTimeMillis();
        long lastChange = start;
        int seen = -1;
        while (System.currentTimeMillis() - start < maxMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            answerStartedActivity();
            List<Answer> mine = answersFor(callbackId);
            long now = System.currentTimeMillis();
            if (mine.size() != seen) {
                seen = mine.size();
                lastChange = now;
            } else if (!mine.isEmpty() && now - lastChange >= quietMs) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return answersFor(callbackId);
    }

    /**
     * The phone's part when the app starts an activity for a result (the file picker): the user
     * picks the file named by -Dpicker.file (RESULT_OK), or cancels when none is named. The
     * result goes back through Cordova's onActivityResult, the path a real result takes.
     */
    private void answerStartedActivity() {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) {
            return;
        }
        String picked = System.getProperty("picker.file", "");
        if (picked.isEmpty()) {
            cordova.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        } else {
            cordova.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked).getAbsoluteFile())));
        }
    }

    public List<Answer> answersFor(String callbackId) {
        List<Answer> mine = new ArrayList<>();
        synchronized (answers) {
            for (Answer a : answers) {
                if (a.callbackId.equals(callbackId)) {
                    mine.add(a);
                }
            }
        }
        return mine;
    }
}
