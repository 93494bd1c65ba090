/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydalor.cordova.wlx.lighting.database.templates;

public class TemplatesDBLayer {
}
