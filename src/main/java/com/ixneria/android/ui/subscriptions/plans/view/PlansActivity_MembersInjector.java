/*
 * Dagger members injector that fills a PlansActivity's presenter and adapter fields from the two
 * providers given at construction. create is a static factory that passes both providers to the
 * constructor. injectMembers asks each provider for a value on every call, presenter first, and
 * rejects a null activity.
 */
package com.ixneria.android.ui.subscriptions.plans.view;

import com.ixneria.android.ui.subscriptions.plans.adapter.PlansAdapter;
import com.ixneria.android.ui.subscriptions.plans.presenter.PlansPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlansActivity_MembersInjector implements MembersInjector<PlansActivity> {
    private final Provider<PlansPresenter> plansPresenterProvider;
    private final Provider<PlansAdapter> plansAdapterProvider;

    public PlansActivity_MembersInjector(Provider<PlansPresenter> plansPresenterProvider, Provider<PlansAdapter> provider) {
        this.plansPresenterProvider = plansPresenterProvider;
        this.plansAdapterProvider = provider;
    }

    public void injectMembers(PlansActivity plansActivity) {
        if (plansActivity != null) {
            plansActivity.plansPresenter = this.plansPresenterProvider.get();
            plansActivity.plansAdapter = this.plansAdapterProvider.get();
            return;
        }
        // A null activity fails fast here instead of leaving its fields unset.
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<PlansActivity> create(Provider<PlansPresenter> provider, Provider<PlansAdapter> provider2) {
        return new PlansActivity_MembersInjector(provider, provider2);
    }
}
