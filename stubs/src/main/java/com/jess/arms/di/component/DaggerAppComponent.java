/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide objects, made once per application. Retrofit services go to the x_smartcharge API at
 * the setting "cpam2.api.url".
 */
public final class DaggerAppComponent implements AppComponent {

    private final Application application;
    private final Gson gson = new Gson();
    private final ImageLoader imageLoader = new ImageLoader();
    private final RxErrorHandler rxErrorHandler;
    private final IRepositoryManager repositoryManager;

    private DaggerAppComponent(Application application) {
        this.application = application;
        AppManager.getAppManager().init(application);
        rxErrorHandler = new RxErrorHandler();
        // Retrofit here gets a plain OkHttpClient and a base URL from a system property; MVPArms
        // takes these from the app's GlobalConfigModule.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cpam2.api.url", "http://127.0.0.1:8080/"))
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Map<Class<?>, Object> services = new ConcurrentHashMap<>();
        repositoryManager = new IRepositoryManager() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T obtainRetrofitService(Class<T> service) {
                return (T) services.computeIfAbsent(service, retrofit::create);
            }
        };
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    public static final class Builder {
        private Application application;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public AppComponent build() {
            // Builds even when no application was set; a Dagger-generated builder throws
            // IllegalStateException there.
            return new DaggerAppComponent(application);
        }
    }
}
