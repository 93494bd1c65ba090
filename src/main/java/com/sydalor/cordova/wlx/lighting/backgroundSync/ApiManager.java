/*
 * Builds and caches one Retrofit client for the backend sync API and declares its endpoints.
 * getApiClient lazily creates an OkHttp client with 60-second timeouts and an interceptor that
 * adds a bearer token. On each request the interceptor reads that token through getUserToken,
 * which parses the JSON stored for the current user in UserToken. The base URL comes from
 * ApiConfig.BASE_URL, so ApiBaseUrl.setEnvironment must run before the first getApiClient call
 * that builds the client. Callers get Call objects from ApiService and execute them themselves.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

import com.sydalor.cordova.wlx.lighting.actions.silabs.User;
import com.sydalor.cordova.wlx.lighting.actions.silabs.sync.models.SiteData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.tokens.UserToken;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributeBackResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributeResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributes;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.GenericBlobUploadResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.RefreshToken;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.RefreshTokenResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteBackUpResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteGetResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteUpdateRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ApiManager {

  private static Retrofit retrofit;
  private static ApiService apiService;

  private ApiManager() {
  }

  public static ApiService getApiClient() {
    // Returns null until a user id exists. Once built, the cached service is reused, and later
    // changes to the base URL are not applied.
    if (apiService == null && UserToken.getInstane().getUserId() != null) {

      OkHttpClient.Builder builder = new OkHttpClient.Builder()
          .connectTimeout(60, TimeUnit.SECONDS)
          .readTimeout(60, TimeUnit.SECONDS)
          .writeTimeout(60, TimeUnit.SECONDS);

      // Token redeem and Azure storage calls go without the bearer header
      builder.addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
          Request request = chain.request();

          // The check is a substring match on the full URL, query string included, so any URL
          // containing either text skips the header.
          if (!request.url().toString().contains("redeem/token") && !request.url().toString().contains("core.windows.net")) {
            // The token is looked up on every request, so a refreshed token stored in UserToken
            // takes effect without rebuilding the client. With no user, the header is set to an
            // empty value.
            User userToken = getUserToken();
            request = request.newBuilder()
                .header("Authorization",
                    (userToken != null) ? "Bearer " + userToken.getAccess_token() : "")
                .method(request.method(),
                    request.body())
                .build();
          }

          return chain.proceed(request);
        }
      });

      OkHttpClient client = builder.build();
      // Retrofit.Builder.baseUrl rejects a string that is not a valid HTTP URL, so if BASE_URL is
      // still empty this build throws.
      retrofit = new Retrofit.Builder()
          .baseUrl(ApiConfig.BASE_URL)
          .addConverterFactory(GsonConverterFactory.create())
          .client(client)
          .build();
      apiService = retrofit.create(ApiService.class);
    }

    return apiService;
  }

  /**
   * Parses the JSON stored under the current user id into a User, and returns null when no user id
   * is set.
   */
  public static User getUserToken() {
    String userId = UserToken.getInstane().getUserId();
    if (userId != null) {
      String currentUser = UserToken.getInstane().getUserToken(userId);
      Gson gson = new GsonBuilder().create();
      User user = gson.fromJson(currentUser, User.class);
      return user;
    } else {
      return null;
    }
  }

  public interface ApiService {

    @POST(ApiConfig.EndPoint.REFRESH_TOKEN)
    Call<RefreshTokenResponse> refreshToken(@Body RefreshToken refreshTokenRequest);

    @GET(ApiConfig.EndPoint.GET_SITES)
    Call<SiteGetResponse> getSiteData(@Path("site_id") String id);

    @PUT(ApiConfig.EndPoint.UPDATE_SITE)
    Call<SiteBackUpResponse> updateSiteData(@Path("site_id") String id,
        @Body SiteUpdateRequest siteUpdateRequest);

    /**
     * Creates the backup with the blob metadata sent only as query parameters; no body is sent.
     */
    @POST(ApiConfig.EndPoint.SAVE_BLOB)
    Call<SiteBackUpResponse> createBackUp(@Path("site_id") String id,
        @QueryMap Map<String, String> blobProperties);

    /**
     * Multipart PUT to the same path: one prebuilt part plus a part named file, with the same
     * metadata query map.
     */
    @Multipart
    @PUT(ApiConfig.EndPoint.SAVE_BLOB)
    Call<SiteBackUpResponse> updateBackUp(@Path("site_id") String id, @Part MultipartBody.Part backUpParts,
        @Part("file") RequestBody user,
        @QueryMap Map<String, String> blobProperties);

    @GET(ApiConfig.EndPoint.GET_BLOB_DETAILS)
    Call<List<BlobCustomAttributeBackResponse>> getBlobDetails(@Path("site_id") String id);

    @GET
    Call<SiteData> getSiteBlobData(@Url String antherServerUrl);

    /**
     * Returns the raw body, so the firmware bytes are not run through the Gson converter.
     */
    @GET
    Call<ResponseBody> getFirmwareImage(@Url String firmwareImageUrl);

    @Multipart
    @POST(ApiConfig.EndPoint.GENERIC_BLOB_UPLOAD)
    Call<GenericBlobUploadResponse> uploadGenericBlob(@Part MultipartBody.Part backUpParts,
        @Part("file") RequestBody user,
        @QueryMap Map<String, String> blobProperties);

    @GET(ApiConfig.EndPoint.GET_BLOB_CUSTOM_ATTRIBUTES)
    Call<BlobCustomAttributeBackResponse> getBlobCustomAttributes(
        @Path("blob_id") String blobId);

    @PUT(ApiConfig.EndPoint.UPDATES_BLOB_CUSTOM_ATTRIBUTES)
    Call<BlobCustomAttributeResponse> updateBlobCustomAttributes(
        @Path("blob_id") String blobId,
        @Body BlobCustomAttributes blobCustomAttributes);

    /**
     * Sends the file body to the token path for the given id, with expiry, permission and device
     * id as query parameters; the raw response comes back unconverted.
     */
    @POST(ApiConfig.EndPoint.SAS_URL)
    Call<ResponseBody> uploadSASURL(@Body RequestBody file, @Path("id") String deviceId,
        @Query("expire_at") String expireAt, @Query("permission") String permission, @Query("deviceId") String DeviceId );

  }


}
