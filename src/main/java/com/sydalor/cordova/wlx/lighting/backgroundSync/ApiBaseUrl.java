/*
 * Holds the chosen environment name and base URL, and copies that URL into the static
 * ApiConfig.BASE_URL that the API client reads when it is built.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

public class ApiBaseUrl {

    public String ENV_TYPE = "";
    public String BASE_URL = "";
    public String getEnvType() {
        return ENV_TYPE;
    }

    public String getBaseUrl() {
        return BASE_URL;
    }

    public void setEnvironment(String env, String baseUrl) {
        this.ENV_TYPE = env;
        this.BASE_URL = baseUrl;

        ApiConfig.setBaseUrl(baseUrl) ;
    }
}
