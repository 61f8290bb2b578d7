/*
 * Dagger factory for the UploadContentInterceptor binding. Its class name follows the module
 * method name provideChatUploadContentBehaviour, so renaming that method renames this class.
 */
package com.ixneria.android.common.di.modules.chat.uploadcontent;

import com.ixneria.android.chat.domain.interceptors.uploadcontent.UploadContentInterceptor;
import com.ixneria.android.domain.repositories.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatUploadContentInterceptorsModule_ProvideChatUploadContentBehaviourFactory
    implements Factory<UploadContentInterceptor> {
  private final ChatUploadContentInterceptorsModule module;

  private final Provider<Repository> repositoryProvider;

  public ChatUploadContentInterceptorsModule_ProvideChatUploadContentBehaviourFactory(
      ChatUploadContentInterceptorsModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks repositoryProvider for a Repository and runs the module method anew, keeping no
   * instance itself. A null result raises NullPointerException with the given message instead of
   * being injected.
   */
  @Override
  public UploadContentInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideChatUploadContentBehaviour(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<UploadContentInterceptor> create(
      ChatUploadContentInterceptorsModule module, Provider<Repository> repositoryProvider) {
    return new ChatUploadContentInterceptorsModule_ProvideChatUploadContentBehaviourFactory(module, repositoryProvider);
  }
}
