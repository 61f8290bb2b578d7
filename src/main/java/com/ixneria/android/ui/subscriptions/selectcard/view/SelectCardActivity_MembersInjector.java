/*
 * Fills SelectCardActivity's @Inject fields. injectMembers takes a value from each Provider and
 * assigns presenter and cardAdapter, and a null activity is rejected before anything is set. The
 * static inject methods each set a single field from the provider they are given.
 */
package com.ixneria.android.ui.subscriptions.selectcard.view;

import com.ixneria.android.ui.subscriptions.selectcard.adapter.CardsAdapter;
import com.ixneria.android.ui.subscriptions.selectcard.presenter.SelectCardPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SelectCardActivity_MembersInjector implements MembersInjector<SelectCardActivity> {
  private final Provider<SelectCardPresenter> presenterProvider;

  private final Provider<CardsAdapter> cardAdapterProvider;

  public SelectCardActivity_MembersInjector(Provider<SelectCardPresenter> presenterProvider,
      Provider<CardsAdapter> cardAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.cardAdapterProvider = cardAdapterProvider;
  }

  public static MembersInjector<SelectCardActivity> create(
      Provider<SelectCardPresenter> presenterProvider, Provider<CardsAdapter> cardAdapterProvider) {
    return new SelectCardActivity_MembersInjector(presenterProvider, cardAdapterProvider);
  }

  @Override
  public void injectMembers(SelectCardActivity instance) {
    // Objects.requireNonNull throws NullPointerException with this message, so no field is touched
    // for a null activity.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get() is called on each injection, so whether the same instance is reused depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.cardAdapter = cardAdapterProvider.get();
  }

  public static void injectPresenter(SelectCardActivity instance,
      Provider<SelectCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCardAdapter(SelectCardActivity instance,
      Provider<CardsAdapter> cardAdapterProvider) {
    instance.cardAdapter = cardAdapterProvider.get();
  }
}
