package com.sydalor.cordova.wlx.lighting.dagger.components;

import com.norrovio.wlw.MainActivity;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AppModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.AreaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.CordovaModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DaylightSetModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DemandResponseModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.DeviceModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.NetworkModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.OccupancyModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SceneModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SensorModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.SiteModule;
import com.sydalor.cordova.wlx.lighting.dagger.modules.ZoneModule;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Implements MainActivityComponent without keeping any module. Injecting a MainActivity leaves it
 * unchanged.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
    private final DaggerMainActivityComponent mainActivityComponent;

    /**
     * The builder carries no state, so every instance behaves the same whichever setters were
     * called.
     */
    private DaggerMainActivityComponent(Builder builder) {
        mainActivityComponent = this;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gives the same result as builder().build(), because no module values are needed.
     */
    public static MainActivityComponent create() {
        return new Builder().build();
    }

    /**
     * Sets no fields on the activity, so MainActivity cannot rely on injected members from this
     * component.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    public static final class Builder {
        private Builder() {
        }

        public MainActivityComponent build() {
            return new DaggerMainActivityComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder appModule(AppModule appModule) {
            // A null module throws NullPointerException. Otherwise the value is discarded, so
            // DaggerManager's null AppModule fails here.
            checkNotNull(appModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder cordovaModule(CordovaModule cordovaModule) {
            // A null module throws here too, so and() must receive a non-null CordovaInterface
            // before MainActivity is injected.
            checkNotNull(cordovaModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder siteModule(SiteModule siteModule) {
            // This and the remaining setters only reject null and keep nothing, so callers need
            // not supply these modules.
            checkNotNull(siteModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder areaModule(AreaModule areaModule) {
            checkNotNull(areaModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder zoneModule(ZoneModule zoneModule) {
            checkNotNull(zoneModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder occupancyModule(OccupancyModule occupancyModule) {
            checkNotNull(occupancyModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder sceneModule(SceneModule sceneModule) {
            checkNotNull(sceneModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder deviceModule(DeviceModule deviceModule) {
            checkNotNull(deviceModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder daylightSetModule(DaylightSetModule daylightSetModule) {
            checkNotNull(daylightSetModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder sensorModule(SensorModule sensorModule) {
            checkNotNull(sensorModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder networkModule(NetworkModule networkModule) {
            checkNotNull(networkModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder demandResponseModule(DemandResponseModule demandResponseModule) {
            checkNotNull(demandResponseModule);
            return this;
        }
    }
}
