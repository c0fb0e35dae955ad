package app.net;

import app.api.GaldedorApi;
import app.api.ApiUrls;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiClient mApiClient;
    public GaldedorApi mGaldedorApi;

    public ApiClient() {
        // HTTP client builder with the logging interceptor and 60-second timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mGaldedorApi = retrofit.create(GaldedorApi.class);
    }

    /**
     * Clears only the shared reference, so the next getInstance builds a new client and service.
     * Callers already holding the old GaldedorApi keep that instance.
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

    public GaldedorApi getApi() {
        return mGaldedorApi;
    }
}
