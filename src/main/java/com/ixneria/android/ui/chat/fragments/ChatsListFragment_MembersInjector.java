/*
 * Sets ChatsListFragment's package-visible presenter and adapter fields from two Providers.
 * injectMembers rejects a null fragment, then calls get on each provider once, presenter first.
 * The static injectPresenter and injectAdapter set one field each and skip the null check, and
 * create only wraps the constructor.
 */
package com.ixneria.android.ui.chat.fragments;

import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;
import com.ixneria.android.ui.chat.presenters.chats.ChatsListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatsListFragment_MembersInjector implements MembersInjector<ChatsListFragment> {
  private final Provider<ChatsListPresenter> presenterProvider;

  private final Provider<ChatsListAdapter> adapterProvider;

  public ChatsListFragment_MembersInjector(Provider<ChatsListPresenter> presenterProvider,
      Provider<ChatsListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChatsListFragment> create(
      Provider<ChatsListPresenter> presenterProvider, Provider<ChatsListAdapter> adapterProvider) {
    return new ChatsListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChatsListFragment instance) {
    // Objects.requireNonNull throws NullPointerException with this message before either provider
    // is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(ChatsListFragment instance,
      Provider<ChatsListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ChatsListFragment instance,
      Provider<ChatsListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
