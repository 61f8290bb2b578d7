package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.di.scopes.PerApplication;

import javax.inject.Named;

import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

/**
 * Two separate buses: interactors answer presenters on the interactor bus, model providers answer
 * interactors on the model bus.
 */
@dagger.Module
public class BusModule {

    @PerApplication
    @Provides
    @Named("interactorBus")
    public EventBus provideInteractorBus() {
        return EventBus.builder().build();
    }

    @PerApplication
    @Provides
    @Named("modelBus")
    public EventBus provideModelBus() {
        return EventBus.builder().build();
    }
}
