/*
 * Declares the server's endpoints for Retrofit. Each returns an Observable of the raw JsonObject,
 * so callers read code and data from the tree themselves instead of from typed classes.
 */
package network;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server. Every answer is {"code": …, "data": …}.
 */
public interface ApiService {

    /**
     * Paths have no leading slash, so they resolve under the base URL's own path.
     */
    @GET("api/version")
    Observable<JsonObject> getVersion();

    /**
     * type, page and size are sent as query text, and Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("api/articles")
    Observable<JsonObject> getArticles(@Query("type") String type, @Query("page") String page, @Query("size") String size);

    @GET("api/article")
    Observable<JsonObject> getArticle(@Query("id") String id);

    @GET("api/config")
    Observable<JsonObject> getConfig();

    /**
     * FormUrlEncoded is required for Field parameters, which go in a form body. sdkInt is sent as
     * its decimal text.
     */
    @FormUrlEncoded
    @POST("api/device")
    Observable<JsonObject> registerDevice(@Field("device_id") String deviceId, @Field("brand") String brand,
                                          @Field("model") String model, @Field("sdk_int") int sdkInt,
                                          @Field("version_name") String versionName);

    /**
     * Ten form fields in a single POST; every one is a string, so callers format ecpm and the ids
     * before the call.
     */
    @FormUrlEncoded
    @POST("api/report")
    Observable<JsonObject> reportAd(@Field("report_id") String reportId, @Field("device_id") String deviceId,
                                    @Field("position_id") String positionId, @Field("ad_unit") String adUnit,
                                    @Field("slot_id") String slotId, @Field("request_id") String requestId,
                                    @Field("network") String network, @Field("app_version") String appVersion,
                                    @Field("ecpm_info") String ecpmInfo, @Field("ecpm") String ecpm);
}
