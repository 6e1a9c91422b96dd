/*
 * Lazily builds one Retrofit with RxJava 3 call adapters and Gson conversion on the first call to
 * the synchronized getInstance. All three getters return that same Retrofit.
 */
package network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server, at the address of the setting "jieyan.server" (this machine by default).
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient() {
        // The property is read only when the instance is built, so a new address takes effect only
        // for a new instance. Retrofit requires the base URL to end with a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jieyan.server", "http://127.0.0.1:8321/"))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getConfigClient() {
        return retrofit;
    }

    public Retrofit getReportClient() {
        return retrofit;
    }
}
