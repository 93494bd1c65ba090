/*
 * Comparator over SceneSet values whose compare returns 0, treating every pair as equal.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.SceneSet;

import java.util.Comparator;

public class SceneComparator implements Comparator<SceneSet> {
    @Override
    public int compare(SceneSet sceneSet, SceneSet otherSceneSet) {
        return 0;
    }
}
