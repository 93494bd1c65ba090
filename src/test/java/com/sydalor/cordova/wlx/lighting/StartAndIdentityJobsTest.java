/*
 * Starts a fresh CordovaHost for each test and sends actions to the "EatonWBLE" service. call
 * waits for the answers and fails unless exactly one arrives. Other tests launch MainActivity
 * under Robolectric, flip the shadow Bluetooth adapter, or check the static fields and token
 * singleton that the actions change.
 */
package com.sydalor.cordova.wlx.lighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norrovio.wlw.MainActivity;
import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.actions.silabs.tokens.UserToken;
import com.sydalor.cordova.wlx.lighting.backgroundSync.ApiConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start, settings and identity jobs, driven through Cordova's PluginManager. */
@RunWith(RobolectricTestRunner.class)
public class StartAndIdentityJobsTest {

    private CordovaHost host;

    @Before
    public void startHost() {
        host = new CordovaHost(null);
    }

    private CordovaHost.Answer call(String action, String args) {
        // Fails the test, naming the action, unless exactly one answer is collected.
        List<CordovaHost.Answer> answers = host.await(host.exec("EatonWBLE", action, args), 100, 5000);
        assertEquals(action + " answers once", 1, answers.size());
        return answers.get(0);
    }

    @Test
    public void mainActivityLoadsTheLaunchPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content view is taken to be the WebView.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://localhost/index.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void initializeMakesTheFactoryJobsAnswer() {
        // Before wlx_initialize, the same read answers ERROR.
        assertEquals("ERROR", call("wlx_getAllSites", "[\"user-1\"]").status);
        // The initialize answer is not awaited; the next call still answers OK.
        host.exec("EatonWBLE", "wlx_initialize", "[]");
        assertEquals("OK", call("wlx_getAllSites", "[\"user-1\"]").status);
    }

    @Test
    public void environmentTypeSetsTheBackendBaseUrl() {
        // The answers are awaited but not checked; the effect shows in the static fields read
        // below.
        host.await(host.exec("EatonWBLE", "wlx_environmentType", "[\"qa\", \"http://127.0.0.1:9/\"]"), 50, 200);
        assertEquals("http://127.0.0.1:9/", ApiConfig.BASE_URL);
        assertEquals("qa", EatonWBLE.envType);
    }

    @Test
    public void appVersionComesFromTheManifest() throws Exception {
        CordovaHost.Answer answer = call("wlx_appVersion", "[]");
        // The version is JSON nested as a string inside the message JSON.
        JSONObject version = new JSONObject(new JSONObject(answer.message).getString("version"));
        assertEquals("1.2.0", version.getString("appVersion"));
        assertEquals("120015", version.getString("build"));
    }

    @Test
    public void bluetoothEnabledFollowsTheAdapter() {
        assertEquals("OK", call("wlx_isBluetoothEnabled", "[]").status);
        // Disabling the shadow adapter makes the next check answer ERROR with a quoted message.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        CordovaHost.Answer off = call("wlx_isBluetoothEnabled", "[]");
        assertEquals("ERROR", off.status);
        assertEquals("\"Please Turn ON Mobile Bluetooth\"", off.message);
    }

    @Test
    public void deviceUuidIsStoredAndThePhoneIdRead() {
        assertEquals("OK", call("wlx_setDeviceUUID", "[\"phone-42\"]").status);
        // The stored UUID is kept in the UserToken singleton.
        assertEquals("phone-42", UserToken.getInstane().getDeviceUUID());
        CordovaHost.Answer id = call("wlx_getDeviceUuid", "[]");
        // The read returns the host's ANDROID_ID, not the UUID stored above.
        assertEquals("\"" + CordovaHost.ANDROID_ID + "\"", id.message);
    }

    @Test
    public void authTokenIsStoredReadAndDeletedOnce() throws Exception {
        String token = "{\"userId\":\"u-9\",\"access_token\":\"a\",\"refresh_token\":\"r\"}";
        assertEquals("OK", call("wlx_setAuthToken", "[\"u-9\", " + JSONObject.quote(token) + "]").status);
        // The message is a JSON-quoted string, so parsing it inside brackets as an array unquotes
        // it.
        assertEquals(token, new org.json.JSONArray("[" + call("wlx_getAuthToken", "[\"u-9\"]").message + "]").getString(0));
        assertEquals("u-9", UserToken.getInstane().getUserId());
        // For an unknown user, an empty message, empty quotes or null are all accepted.
        assertTrue(call("wlx_getAuthToken", "[\"nobody\"]").message.matches("\"?\"?|null"));
        assertEquals("OK", call("wlx_deleteAuthToken", "[\"u-9\"]").status);
        // The second delete answers ERROR because the token is already gone.
        assertEquals("ERROR", call("wlx_deleteAuthToken", "[\"u-9\"]").status);
    }
}
