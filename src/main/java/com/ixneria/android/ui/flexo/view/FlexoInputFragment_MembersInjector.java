/*
 * Injects a fragment's presenter and answer-options adapter from two providers through the Dagger
 * members-injection contract. `create` builds the injector from the two providers, and
 * `injectMembers` then fills the fragment's two package-visible fields with one fresh `get()` from
 * each.
 */
package com.ixneria.android.ui.flexo.view;

import com.ixneria.android.ui.flexo.adapter.AnswerOptionsAdapter;
import com.ixneria.android.ui.flexo.presenter.FlexoInputPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FlexoInputFragment_MembersInjector implements MembersInjector<FlexoInputFragment> {
    private final Provider<FlexoInputPresenter> flexoInputPresenterProvider;

    private final Provider<AnswerOptionsAdapter> answerOptionsAdapterProvider;

    public FlexoInputFragment_MembersInjector(Provider<FlexoInputPresenter> flexoInputPresenterProvider,
                                              Provider<AnswerOptionsAdapter> answerOptionsAdapterProvider) {
        this.flexoInputPresenterProvider = flexoInputPresenterProvider;
        this.answerOptionsAdapterProvider = answerOptionsAdapterProvider;
    }

    public static MembersInjector<FlexoInputFragment> create(
            Provider<FlexoInputPresenter> flexoInputPresenterProvider,
            Provider<AnswerOptionsAdapter> answerOptionsAdapterProvider) {
        return new FlexoInputFragment_MembersInjector(
                flexoInputPresenterProvider, answerOptionsAdapterProvider);
    }

    @Override
    public void injectMembers(FlexoInputFragment instance) {
        // A null target fails here with this message, before either provider is called.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each call takes a new value from each provider, so the provider's scoping decides
        // whether repeated injections share one presenter and one adapter.
        instance.flexoInputPresenter = flexoInputPresenterProvider.get();
        instance.answerOptionsAdapter = answerOptionsAdapterProvider.get();
    }
}
