/*
 * Dagger factory for the ChatUploadContentBehaviour binding of ChatUploadContentModule. It holds
 * the module instance, so the view given to that module travels with it, plus three providers that
 * are resolved only when get() runs.
 */
package com.ixneria.android.common.di.modules.chat.uploadcontent;

import android.content.Context;

import com.ixneria.android.chat.behaviours.uploadcontent.ChatUploadContentBehaviour;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.RequestUploadContentInterceptor;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.UploadContentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadContentModule_ProvideChatUploadContentBehaviourFactory implements Factory<ChatUploadContentBehaviour> {
  private final ChatUploadContentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestUploadContentInterceptor> requestUploadInterceptorProvider;

  private final Provider<UploadContentInterceptor> uploadContentInterceptorProvider;

  public ChatUploadContentModule_ProvideChatUploadContentBehaviourFactory(ChatUploadContentModule module,
      Provider<Context> contextProvider,
      Provider<RequestUploadContentInterceptor> requestUploadInterceptorProvider,
      Provider<UploadContentInterceptor> uploadContentInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestUploadInterceptorProvider = requestUploadInterceptorProvider;
    this.uploadContentInterceptorProvider = uploadContentInterceptorProvider;
  }

  /**
   * The three providers are called left to right, Context first, so a failing dependency surfaces
   * in that order before the module constructs anything. Each call yields a fresh behaviour, and a
   * null result throws NullPointerException with the fixed message.
   */
  @Override
  public ChatUploadContentBehaviour get() {
    return Preconditions.checkNotNull(module.provideChatUploadContentBehaviour(contextProvider.get(), requestUploadInterceptorProvider.get(), uploadContentInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor. Arguments follow the same order: Context, then the
   * request interceptor, then the upload interceptor. Their distinct generic types let the
   * compiler catch a swap.
   */
  public static Factory<ChatUploadContentBehaviour> create(ChatUploadContentModule module,
      Provider<Context> contextProvider,
      Provider<RequestUploadContentInterceptor> requestUploadInterceptorProvider,
      Provider<UploadContentInterceptor> uploadContentInterceptorProvider) {
    return new ChatUploadContentModule_ProvideChatUploadContentBehaviourFactory(module, contextProvider, requestUploadInterceptorProvider, uploadContentInterceptorProvider);
  }
}
