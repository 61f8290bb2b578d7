/*
 * Sets `HelpActivity.helpPresenter` to a value from its provider when Dagger injects the activity.
 * `create` wraps the provider in a new injector. `injectMembers` rejects a null activity and then
 * calls `get()` once for each injection.
 */
package com.ixneria.android.ui.help.view;

import com.ixneria.android.ui.help.presenter.HelpPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
    private final Provider<HelpPresenter> helpPresenterProvider;

    public HelpActivity_MembersInjector(Provider<HelpPresenter> helpPresenterProvider) {
        this.helpPresenterProvider = helpPresenterProvider;
    }

    public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> helpPresenterProvider) {
        return new HelpActivity_MembersInjector(helpPresenterProvider);
    }

    @Override
    public void injectMembers(HelpActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.helpPresenter = helpPresenterProvider.get();
    }
}
