/*
 * Builds and caches four Retrofit instances, each with its own OkHttp client, and exposes a
 * RetrofitService over each one. The clients differ only in headers and logging. The first adds
 * content-type and lang and logs headers. The second also adds Authorization from Constant.token.
 * The third is like the second but drops content-type. The fourth sends the token passed when it
 * was first built. Each instance is created lazily with a null check, a lock on the class and a
 * second check, and resetRetrofit clears all four so the next createService call rebuilds them.
 */
package cn.com.soltetor.chargecore.http;

import cn.com.soltetor.chargecore.global.Constant;
import cn.com.soltetor.chargecore.http.converter.GsonConverterFactory;
import cn.com.soltetor.chargecore.utils.LogUtils;
import cn.com.soltetor.x_smartcharge.mvp.ui.utils.LanguageUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitUtils {

    /**
     * All three base URLs read the same cloud.api.url system property with the same default, so
     * they resolve to one address.
     */
    private static final String BASE_URL = System.getProperty("cloud.api.url", "https://cloud.server.example/api/v1/");
    private static final String BASE_URL1 = System.getProperty("cloud.api.url", "https://cloud.server.example/api/v1/");
    private static final String BASE_URL2 = System.getProperty("cloud.api.url", "https://cloud.server.example/api/v1/");
    private static final String TAG = "RetrofitUtils";

    /**
     * In seconds; applied alike to the connect, read and write timeouts of all four clients.
     */
    protected static final Long TIME_OUT = 30L;
    /**
     * Each stays null until its getter first builds it; resetRetrofit sets all of them back to
     * null.
     */
    protected static Retrofit mRetrofit;
    protected static Retrofit mRetrofit1;
    protected static Retrofit mRetrofit2;
    protected static Retrofit mRetrofit3;

    /**
     * Matters most for mRetrofit3, whose token is fixed when it is built, so createService3 with a
     * new token keeps sending the old one until this clears it. The other clients read
     * Constant.token and the language on every request.
     */
    public static void resetRetrofit(){
        mRetrofit = null;
        mRetrofit1 = null;
        mRetrofit2 = null;
        mRetrofit3 = null;
    }

    private static Retrofit getRetrofit() {
        // The outer test skips the lock once the instance exists; the inner test stops a thread
        // that was waiting on the lock from building a second instance.
        if (mRetrofit == null) {
            synchronized (RetrofitUtils.class) {
                if (mRetrofit == null) {
                    // Runs on every request, so lang reflects LanguageUtils.getLanguage() at send
                    // time, not at build time.
                    Interceptor headerInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // addHeader appends rather than replaces, so a header the request
                            // already carries is sent alongside the added one.
                            request = request.newBuilder()
                                    .addHeader("content-type", "application/json")
                                    .addHeader("lang", LanguageUtils.getLanguage())
                                    .build();
                            return chain.proceed(request);
                        }
                    };
                    // Application interceptors run in the order added, so the logging interceptor
                    // sees the request after the header interceptor has changed it.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(headerInterceptor)
                            .addInterceptor(new HttpLoggingInterceptor(message -> {
                                LogUtils.e(TAG, message);
                            }).setLevel(HttpLoggingInterceptor.Level.HEADERS))
                            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .build();
                    // GsonConverterFactory here is the project's own class from http.converter.
                    mRetrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(okHttpClient)
                            .build();
                }
            }
        }
        return mRetrofit;
    }

    private static Retrofit getRetrofit1() {
        if (mRetrofit1 == null) {
            synchronized (RetrofitUtils.class) {
                if (mRetrofit1 == null) {
                    Interceptor headerInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            request = request.newBuilder()
                                    .addHeader("Authorization", Constant.token)
                                    .addHeader("content-type", "application/json")
                                    .addHeader("lang", LanguageUtils.getLanguage())
                                    .build();
                            return chain.proceed(request);
                        }
                    };
                    // BASIC keeps the Authorization header out of the log
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(headerInterceptor)
                            .addInterceptor(new HttpLoggingInterceptor(message -> {
                                LogUtils.e(TAG, message);
                            }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .build();
                    // Apart from the Authorization header and the lighter logging, this client is
                    // built like the one in getRetrofit.
                    mRetrofit1 = new Retrofit.Builder()
                            .baseUrl(BASE_URL1)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(okHttpClient)
                            .build();
                }
            }
        }
        return mRetrofit1;
    }

    private static Retrofit getRetrofit2() {
        if (mRetrofit2 == null) {
            synchronized (RetrofitUtils.class) {
                if (mRetrofit2 == null) {
                    Interceptor headerInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // With no content-type added here, the request's content type comes
                            // only from its RequestBody.
                            request = request.newBuilder()
                                    .addHeader("Authorization", Constant.token)
                                    .addHeader("lang", LanguageUtils.getLanguage())
                                    .build();
                            return chain.proceed(request);
                        }
                    };
                    // BASIC keeps the Authorization header out of the log
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(headerInterceptor)
                            .addInterceptor(new HttpLoggingInterceptor(message -> {
                                LogUtils.e(TAG, message);
                            }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .build();
                    mRetrofit2 = new Retrofit.Builder()
                            .baseUrl(BASE_URL2)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(okHttpClient)
                            .build();
                }
            }
        }
        return mRetrofit2;
    }

    /**
     * The token is captured by the interceptor only when the instance is first built; later calls
     * with a different token get the cached instance back until resetRetrofit runs.
     */
    private static Retrofit getRetrofit3(final String token) {
        if (mRetrofit3 == null) {
            synchronized (RetrofitUtils.class) {
                if (mRetrofit3 == null) {
                    Interceptor headerInterceptor = new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            request = request.newBuilder()
                                    .addHeader("Authorization", token)
                                    .addHeader("content-type", "application/json")
                                    .addHeader("lang", LanguageUtils.getLanguage())
                                    .build();
                            return chain.proceed(request);
                        }
                    };
                    // BASIC keeps the Authorization header out of the log
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(headerInterceptor)
                            .addInterceptor(new HttpLoggingInterceptor(message -> {
                                LogUtils.e(TAG, message);
                            }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                            .build();
                    // Uses the same BASE_URL as getRetrofit, but with a separate instance and
                    // client.
                    mRetrofit3 = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(okHttpClient)
                            .build();
                }
            }
        }
        return mRetrofit3;
    }

    /**
     * Each call returns a new proxy over the cached instance; requests made through it carry no
     * Authorization header.
     */
    public static RetrofitService createService() {
        return getRetrofit().create(RetrofitService.class);
    }

    public static RetrofitService createService1() {
        return getRetrofit1().create(RetrofitService.class);
    }

    public static RetrofitService createService2() {
        return getRetrofit2().create(RetrofitService.class);
    }

    /**
     * The token argument takes effect only when mRetrofit3 does not exist yet.
     */
    public static RetrofitService createService3(String token) {
        return getRetrofit3(token).create(RetrofitService.class);
    }


}
