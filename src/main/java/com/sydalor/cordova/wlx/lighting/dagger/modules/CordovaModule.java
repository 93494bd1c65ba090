/*
 * Gives Dagger the Cordova host's activity in two forms: as a Context tagged @ActivityContext and
 * as a plain Activity. Both read getActivity() on each request, so they return whichever activity
 * the CordovaInterface reports at that time.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import android.app.Activity;
import android.content.Context;

import com.sydalor.cordova.wlx.lighting.dagger.annotations.ActivityContext;

import dagger.Provides;

import org.apache.cordova.CordovaInterface;

@dagger.Module
public class CordovaModule {
    private CordovaInterface mCordovaInterface;

    public CordovaModule(CordovaInterface _mCordovaInterface) {
        this.mCordovaInterface = _mCordovaInterface;
    }


    @ActivityContext
    @Provides
    Context provideActivityContext() {
        return mCordovaInterface.getActivity();
    }

    @Provides
    Activity provideMainActivityRef(){
        return mCordovaInterface.getActivity();
    }

}
