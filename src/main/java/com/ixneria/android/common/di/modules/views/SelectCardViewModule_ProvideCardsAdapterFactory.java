/*
 * Supplies a CardsAdapter by asking the Context and ResourceManager providers for instances inside
 * get() and passing them to the module's provideCardsAdapter. Nothing is cached, so each get()
 * builds through the module again, and a null result raises a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views;

import android.content.Context;

import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.subscriptions.selectcard.adapter.CardsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCardViewModule_ProvideCardsAdapterFactory implements Factory<CardsAdapter> {
  private final SelectCardViewModule module;

  /**
   * Resolved only when get() runs; it yields whichever Context binding the surrounding graph
   * supplies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public SelectCardViewModule_ProvideCardsAdapterFactory(SelectCardViewModule module,
      Provider<Context> contextProvider, Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public CardsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideCardsAdapter(contextProvider.get(), resourceManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsAdapter> create(SelectCardViewModule module,
      Provider<Context> contextProvider, Provider<ResourceManager> resourceManagerProvider) {
    return new SelectCardViewModule_ProvideCardsAdapterFactory(
        module, contextProvider, resourceManagerProvider);
  }
}
