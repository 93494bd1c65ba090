package com.sydalor.cordova.wlx.lighting.dagger.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * This is annotation to determine the needed context within the Activity lifecycle scope
 */


@Qualifier
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
