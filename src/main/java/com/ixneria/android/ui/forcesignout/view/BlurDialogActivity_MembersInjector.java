/*
 * Fills `BlurDialogActivity.presenter` from a provider for Dagger. The same job is done by the
 * instance method `injectMembers`, which checks for null first, and by the static
 * `injectPresenter`, which takes the provider as an argument.
 */
package com.ixneria.android.ui.forcesignout.view;

import com.ixneria.android.ui.forcesignout.presenter.BlurDialogPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BlurDialogActivity_MembersInjector implements MembersInjector<BlurDialogActivity> {
    private final Provider<BlurDialogPresenter> presenterProvider;

    public BlurDialogActivity_MembersInjector(Provider<BlurDialogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BlurDialogActivity> create(Provider<BlurDialogPresenter> presenterProvider) {
        return new BlurDialogActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BlurDialogActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike `injectMembers`, this does not check `instance` for null, so a null target fails when
     * the field is assigned.
     */
    public static void injectPresenter(BlurDialogActivity instance, Provider<BlurDialogPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
