/*
 * Builds the ApiService provider chain once, in the constructor. Only the final service is wrapped
 * in DoubleCheck, so the OkHttp and Retrofit objects are made when the service is first requested.
 * Builder.build supplies a default ApiModule but requires an AppComponent.
 */
package com.obmelor.juwan.di.component;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.common.AppComponent;
import com.obmelor.juwan.di.module.ApiModule;
import com.obmelor.juwan.di.module.ApiModule_ProvideApiRetrofitFactory;
import com.obmelor.juwan.di.module.ApiModule_ProvideApiServiceFactory;
import com.obmelor.juwan.di.module.ApiModule_ProvideOkHttpBuilderFactory;
import com.obmelor.juwan.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.obmelor.juwan.di.module.ApiModule_ProvideRetrofitBuilderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Chains the ApiModule factories: OkHttp builder, client, Retrofit builder, Retrofit, ApiService.
 * One component holds one ApiService.
 */
public final class DaggerApiComponent implements ApiComponent {
    /**
     * DoubleCheck caches the first result under a lock, so every getApiService call on this
     * component returns the same instance.
     */
    public Provider<ApiService> apiServiceProvider;

    private DaggerApiComponent(Builder builder) {
        // These inner providers do not cache, and each get would build new objects. They are asked
        // only once, when the cached service is first created.
        Provider<OkHttpClient> okHttpClientProvider = ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule, ApiModule_ProvideOkHttpBuilderFactory.create(builder.apiModule));
        Provider<Retrofit> retrofitProvider = ApiModule_ProvideApiRetrofitFactory.create(builder.apiModule,
                ApiModule_ProvideRetrofitBuilderFactory.create(builder.apiModule), okHttpClientProvider);
        this.apiServiceProvider = DoubleCheck.provider(
                ApiModule_ProvideApiServiceFactory.create(builder.apiModule, retrofitProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ApiService getApiService() {
        return apiServiceProvider.get();
    }

    public static final class Builder {
        public ApiModule apiModule;
        public AppComponent appComponent;

        private Builder() {
        }

        public ApiComponent build() {
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (appComponent == null) {
                // Fails when appComponent(...) was never called.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerApiComponent(this);
        }

        public Builder apiModule(ApiModule apiModule) {
            // checkNotNull throws NullPointerException on null, so a null module fails here rather
            // than in build.
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
