/*
 * Keeps the process-wide base URL and the relative endpoint paths used by ApiManager's Retrofit
 * interface; a name in braces is filled from the matching @Path argument.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

public class ApiConfig {

    public static String BASE_URL = "";

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static class EndPoint {

        public static final String REFRESH_TOKEN = "/api/v2/accesscontrol/auth/redeem/token";

        /**
         * The recursive=true query is part of the fixed path, so every getSiteData call sends it.
         */
        public static final String GET_SITES = "/api/v1/sites/{site_id}?recursive=true";

        public static final String UPDATE_SITE = "/api/v1/sites/{site_id}";

        /**
         * SAVE_BLOB and GET_BLOB_DETAILS share one path, and the HTTP method (POST, PUT or GET) on
         * each interface method decides which operation runs.
         */
        public static final String SAVE_BLOB = "/api/v2/blob/{site_id}";

        public static final String GET_BLOB_DETAILS = "/api/v2/blob/{site_id}";

        public static final String GENERIC_BLOB_UPLOAD = "/api/v2/blob";

        public static final String GET_BLOB_CUSTOM_ATTRIBUTES = "/api/v2/blob/meta/{blob_id}";

        public static final String UPDATES_BLOB_CUSTOM_ATTRIBUTES = "/api/v2/blob/{blob_id}/attributes";

        public static final String SAS_URL = "/api/v2/blob/{id}/token";

    }
}
