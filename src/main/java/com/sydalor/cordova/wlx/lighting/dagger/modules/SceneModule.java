/*
 * Tells Dagger how to build the scene feature: SceneUtils from the area and zone helpers, the
 * scene-set service from the DB helpers plus SceneDBLayer, a SceneDBHelper that needs no
 * arguments, and SceneImpl from SceneDBLayer. These methods catch nothing, so a constructor
 * exception goes straight to whoever asked for the binding. Each call builds a new object.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.scene.SceneImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.sceneset.SceneSetServiceImpl;
import com.sydalor.cordova.wlx.lighting.callback.IScene;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class SceneModule {


    @Provides
    public SceneUtils provideSceneUtils(IAreaDBHelper iAreaDBHelper, IZoneDBHelper zoneDBHelper) {
        return new SceneUtils(iAreaDBHelper, zoneDBHelper);
    }


    @Provides
    public ISceneSet provideISceneSet(IAreaDBHelper iAreaDBHelper, IZoneDBHelper zoneDBHelper, ISceneDBHelper sceneDBHelper, SceneDBLayer sceneDBLayer, IDevicesDBHelper iDevicesDBHelper) {
        // The device helper is requested here as the IDevicesDBHelper interface, which is a
        // different key from the concrete DevicesDBHelper used by the occupancy-set binding.
        return new SceneSetServiceImpl(iAreaDBHelper, zoneDBHelper, sceneDBHelper, sceneDBLayer, iDevicesDBHelper);
    }

    @Provides
    public ISceneDBHelper provideISceneDBHelper()  {
        return new SceneDBHelper();
    }

    @Provides
    public IScene provideIScene(SceneDBLayer sceneDBLayer) {
        return new SceneImpl(sceneDBLayer);
    }


}
