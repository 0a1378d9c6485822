/*
 * Exposes ApiModule.createOkHttpClient as a Factory. Each get() takes a builder from its provider
 * and has the module build the client from it.
 */
package com.obmelor.juwan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final ApiModule module;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call runs createOkHttpClient again, which sets up new interceptors, a new Cache and a
    // new cookie store, so clients from separate calls share no cookies.
    return Preconditions.checkNotNull(
        module.createOkHttpClient(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, okHttpBuilderProvider);
  }
}
