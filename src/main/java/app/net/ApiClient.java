package app.net;

import app.api.ApiService;
import app.api.ApiUrls;

import g.L;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiClient mApiClient;
    public ApiService mApiService;

    public ApiClient() {
        // HTTP client builder with the logging interceptor and 60-second timeouts
        L.a_2 builder = new L.a_2()
                .a(new LoggingInterceptor())
                .b(60L, TimeUnit.SECONDS)
                .e(60L, TimeUnit.SECONDS)
                .d(60L, TimeUnit.SECONDS)
                .c(true);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)
                .client(builder.a())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * Clears only the shared reference, so the next getInstance builds a new client and service.
     * Callers already holding the old ApiService keep that instance.
     */
    public static void release() {
        if (mApiClient != null)
            mApiClient = null;
    }

    /**
     * Builds the shared client on first use. The class lock stops two threads from each creating
     * one and overwriting the field.
     */
    public static ApiClient getInstance() {
        synchronized (ApiClient.class) {
            if (mApiClient == null) {
                mApiClient = new ApiClient();
            }
        }
        return mApiClient;
    }

    public ApiService getApi() {
        return mApiService;
    }
}
