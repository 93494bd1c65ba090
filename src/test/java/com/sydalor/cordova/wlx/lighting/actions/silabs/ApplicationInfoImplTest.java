package com.sydalor.cordova.wlx.lighting.actions.silabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The version answer of wlx_appVersion: read from the manifest and the app's own resources. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoImplTest {

    @Test
    public void reportsManifestVersionAndLauncherName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] answer = new Object[2];
        new ApplicationInfoImpl().getAppVersion(activity, new OnCallback<Object, Object>() {
            @Override
            public void onSuccess(Object data) {
                answer[0] = data;
            }

            @Override
            public void onError(Object error) {
                answer[1] = error;
            }
        });
        assertNull(answer[1]);
        JSONObject version = new JSONObject(((JSONObject) answer[0]).getString(Constants.VERSION));
        assertEquals("1.2.0", version.getString(Constants.APP_VERSION));
        assertEquals("120015", version.getString(Constants.BUILD));
        assertEquals("Wireless Lighting", version.getString(Constants.APP_NAME));
    }
}
