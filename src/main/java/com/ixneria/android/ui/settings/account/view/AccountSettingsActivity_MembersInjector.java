/*
 * Fills the presenter, targets adapter and image loader fields of AccountSettingsActivity from the
 * three providers given at construction. injectMembers rejects a null activity and then assigns
 * each field by calling get on its provider once per injection. Each static inject method sets one
 * field from its provider, so a caller can also inject a single field on its own.
 */
package com.ixneria.android.ui.settings.account.view;

import android.widget.ImageView;

import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsPresenter;

import dagger.MembersInjector;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSettingsActivity_MembersInjector implements MembersInjector<AccountSettingsActivity> {
  private final Provider<AccountSettingsPresenter> presenterProvider;

  private final Provider<SectionedRecyclerViewAdapter> targetsAdapterProvider;

  private final Provider<ImageLoader<ImageView>> imageLoaderProvider;

  public AccountSettingsActivity_MembersInjector(Provider<AccountSettingsPresenter> presenterProvider,
      Provider<SectionedRecyclerViewAdapter> targetsAdapterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.targetsAdapterProvider = targetsAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AccountSettingsActivity> create(
      Provider<AccountSettingsPresenter> presenterProvider,
      Provider<SectionedRecyclerViewAdapter> targetsAdapterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    return new AccountSettingsActivity_MembersInjector(presenterProvider, targetsAdapterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AccountSettingsActivity instance) {
    // A null activity fails fast with a NullPointerException carrying this message, before any
    // provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectPresenter(instance, presenterProvider);
    injectTargetsAdapter(instance, targetsAdapterProvider);
    injectImageLoader(instance, imageLoaderProvider);
  }

  public static void injectPresenter(AccountSettingsActivity instance,
      Provider<AccountSettingsPresenter> presenterProvider) {
    // Whether get returns a new or a shared instance depends on the scope of the provider's
    // binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectTargetsAdapter(AccountSettingsActivity instance,
      Provider<SectionedRecyclerViewAdapter> targetsAdapterProvider) {
    instance.targetsAdapter = targetsAdapterProvider.get();
  }

  public static void injectImageLoader(AccountSettingsActivity instance,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
