/*
 * Keeps one process-wide holder that builds the Dagger graphs and injects dependencies into the
 * plugin, database, wall-station and activity classes. Callers get the holder with getInstance(),
 * then call in(Application) and and(CordovaInterface) to create the AppModule and CordovaModule.
 * Each inject overload then builds its component on first use from those two modules and caches
 * it. Every overload except the MainActivity one goes through the single cached
 * WBLEPluginComponent. MainActivity goes through its own MainActivityComponent, so the two groups
 * never share @Singleton instances.
 */
package com.sydalor.cordova.wlx.lighting.dagger;

import android.app.Application;

import com.norrovio.wlw.MainActivity;
import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.PluginCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.WallStationButtonDefaults;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackupWorkManager;
import com.sydalor.cordova.wlx.lighting.dagger.components.DaggerMainActivityComponent;
import com.sydalor.cordova.wlx.lighting.dagger.components.DaggerWBLEPluginComponent;
import com.sydalor.cordova.wlx.lighting.dagger.components.MainActivityComponent;
import com.sydalor.cordova.wlx.lighting.dagger.components.WBLEPluginComponent;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CordovaModule;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBUtils;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.factory.FactoryActionCreatorImpl;

import org.apache.cordova.CordovaInterface;

public class DaggerManager {

    /**
     * Static, so every caller in the process reaches the same modules and cached components.
     */
    private static DaggerManager mDaggerManager;
    /**
     * Replaced on each in() call, but only the first non-null value ends up inside mAppModule.
     */
    private Application mApplication;
    private CordovaInterface mCordovaInterface;
    /**
     * Built at most once and handed to both component builders, so both graphs start from the same
     * module objects.
     */
    private AppModule mAppModule;
    private CordovaModule mCordovaModule;
    private MainActivityComponent mMainActivityComponent ;
    private WBLEPluginComponent mWBLEPluginComponent;

    /**
     * Helps in getting the instance of Dagger Manager class
     *
     * @return
     */
    public static synchronized DaggerManager getInstance(){
        // The method is synchronized, so two threads calling at once cannot each create a holder.
        if(null == mDaggerManager){
            mDaggerManager = new DaggerManager();
        }
        return mDaggerManager;
    }

    /**
     * Sets the Application and creates the AppModule if not yet created
     *
     * @param application
     * @return
     */
    public DaggerManager in(Application application){
        mApplication = application;
        // The module is created only while it is still null. For example, in(null) followed by
        // in(app) creates it on the second call. in(appA) followed by in(appB) keeps the module
        // built for appA.
        if(null == mAppModule){
            mAppModule = (null != mApplication ? new AppModule(mApplication) : null);
        }
        return this;
    }

    /**
     * Sets the CordovaInterface and creates the CordovaModule if not yet created
     * @param cordovaInterface
     * @return
     */
    public DaggerManager and(CordovaInterface cordovaInterface){
        mCordovaInterface = cordovaInterface;
        // Same create-once rule as in(): a null interface leaves the module null until a later
        // non-null call arrives.
        if(null == mCordovaModule){
            mCordovaModule = (null != mCordovaInterface ? new CordovaModule(mCordovaInterface) : null);
        }
        return this;
    }

    /**
     * [eatonWBLE]
     *
     * Performs Dependency Injection for EatonWBLE.class {@link EatonWBLE }
     *
     * @param eatonWBLE
     */
    public void inject(EatonWBLE eatonWBLE){
        // The component captures the modules as they are at this moment, so a later in() or and()
        // call does not reach an already-built component. Call both before the first inject.
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        // Fills the annotated fields of eatonWBLE from the shared plugin graph.
        mWBLEPluginComponent.inject(eatonWBLE);
    }

    /**
     * [FactoryActionCreatorImpl]
     *
     * Performs Dependency Injection for FactoryActionCreatorImpl.class {@link FactoryActionCreatorImpl }
     *
     * @param factoryActionCreatorImpl
     */
    public void inject(FactoryActionCreatorImpl factoryActionCreatorImpl){
        // Same lazy build as the other plugin overloads; whichever overload runs first creates the
        // component.
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        mWBLEPluginComponent.inject(factoryActionCreatorImpl);
    }

    /**
     * [WsButtonConfiguration]
     *
     * Performs Dependency Injection for WsButtonConfiguration.class {@link WsButtonConfiguration }
     *
     * @param wsButtonConfiguration
     */
    public void inject(WsButtonConfiguration wsButtonConfiguration){
        // Same lazy, build-once path into the shared plugin component.
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        mWBLEPluginComponent.inject(wsButtonConfiguration);
    }

    /**
     * [DatabaseHelper]
     *
     * Performs Dependency Injection for DatabaseHelper.class {@link DatabaseHelper }
     *
     * @param databaseHelper
     */
    public void inject(BackupWorkManager backupWorkManager){
        // Same lazy, build-once path into the shared plugin component.
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        mWBLEPluginComponent.inject(backupWorkManager);
    }

    /**
     * Injects a DatabaseHelper through the same plugin component, so it shares that graph's
     * singletons with the other plugin-side classes.
     */
    public void inject(DatabaseHelper databaseHelper){
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        mWBLEPluginComponent.inject(databaseHelper);
    }

    /**
     * [WallStationButtonDefaults]
     *
     * Performs Dependency Injection for WallStationButtonDefaults.class {@link WallStationButtonDefaults }
     *
     * @param wallStationButtonDefaults
     */
    public void inject(WallStationButtonDefaults wallStationButtonDefaults){
        // Same lazy, build-once path into the shared plugin component.
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        mWBLEPluginComponent.inject(wallStationButtonDefaults);
    }

    /**
     * [PluginCallback]
     *
     * Performs Dependency Injection for PluginCallback.class {@link PluginCallback }
     *
     * @param pluginCallback
     */
    public void inject(PluginCallback pluginCallback){
        // Same lazy, build-once path into the shared plugin component.
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        mWBLEPluginComponent.inject(pluginCallback);
    }

    /**
     * [MainActivity]
     *
     * Performs Dependency Injection for MainActivity.class {@link MainActivity }
     *
     * @param mainActivity
     */
    public void inject(MainActivity mainActivity){
        // The generated builder's appModule and cordovaModule call checkNotNull, which throws
        // NullPointerException on null. So in() and and() must already have received non-null
        // values before this first call.
        if(null == mMainActivityComponent){
            mMainActivityComponent = DaggerMainActivityComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        // Delegates to the activity component, which is separate from the plugin component.
        mMainActivityComponent.inject(mainActivity);
    }

    /**
     * [DaylightSetDBUtils]
     *
     * Performs Dependency Injection for DaylightSetDBUtils.class {@link DaylightSetDBUtils }
     *
     * @param daylightSetDBUtils
     */
    public void inject(DaylightSetDBUtils daylightSetDBUtils){
        // Same lazy, build-once path into the shared plugin component.
        if(null == mWBLEPluginComponent){
            mWBLEPluginComponent = DaggerWBLEPluginComponent.builder()
                    .appModule(mAppModule)
                    .cordovaModule(mCordovaModule)
                    .build();
        }
        // Populates daylightSetDBUtils from the same plugin graph as the other database classes.
        mWBLEPluginComponent.inject(daylightSetDBUtils);
    }
}
