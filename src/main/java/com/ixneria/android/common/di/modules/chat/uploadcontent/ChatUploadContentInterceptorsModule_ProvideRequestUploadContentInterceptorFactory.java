/*
 * Dagger factory that turns the RequestUploadContentInterceptor method of
 * ChatUploadContentInterceptorsModule into a Factory. It pulls the Repository lazily through a
 * Provider, so the repository's own binding decides whether instances are shared.
 */
package com.ixneria.android.common.di.modules.chat.uploadcontent;

import com.ixneria.android.chat.domain.interceptors.uploadcontent.RequestUploadContentInterceptor;
import com.ixneria.android.domain.repositories.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadContentInterceptorsModule_ProvideRequestUploadContentInterceptorFactory
    implements Factory<RequestUploadContentInterceptor> {
  private final ChatUploadContentInterceptorsModule module;

  private final Provider<Repository> repositoryProvider;

  public ChatUploadContentInterceptorsModule_ProvideRequestUploadContentInterceptorFactory(
      ChatUploadContentInterceptorsModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached here: every get() builds a new interceptor through the module, so this class
   * alone does not enforce the PerFragment scope. A null from the module fails fast with
   * NullPointerException.
   */
  @Override
  public RequestUploadContentInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideRequestUploadContentInterceptor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<RequestUploadContentInterceptor> create(
      ChatUploadContentInterceptorsModule module, Provider<Repository> repositoryProvider) {
    return new ChatUploadContentInterceptorsModule_ProvideRequestUploadContentInterceptorFactory(module, repositoryProvider);
  }
}
