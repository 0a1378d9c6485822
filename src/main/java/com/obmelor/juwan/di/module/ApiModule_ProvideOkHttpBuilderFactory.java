package com.obmelor.juwan.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Exposes ApiModule.createOkHttpBuilder as a Factory, so each get() returns whatever builder the
 * module creates, never null.
 */
public final class ApiModule_ProvideOkHttpBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  public final ApiModule module;

  public ApiModule_ProvideOkHttpBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.createOkHttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(ApiModule module) {
    return new ApiModule_ProvideOkHttpBuilderFactory(module);
  }
}
