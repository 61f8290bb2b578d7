/*
 * Declares how the rating interactors SetRating and GetRatings are built. Each @Provides method
 * takes the two event buses, told apart by their @Named qualifiers, plus the ThreadManager, the
 * KeychainProvider and the RatingProvider, and passes them unchanged to the interactor's
 * constructor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class RatingsModule {

    /**
     * No scope annotation is present, so each request for SetRating runs this method and creates a
     * new object. The names "interactorBus" and "modelBus" must match the names of the EventBus
     * bindings, or Dagger cannot resolve the graph.
     */
    @Provides
    public SetRating provideSetRating(@Named("interactorBus") EventBus interactorBus,
                                      @Named("modelBus") EventBus modelBus,
                                      ThreadManager threadManager, KeychainProvider keychainProvider,
                                      RatingProvider ratingProvider) {
        return new SetRating(interactorBus, modelBus, threadManager, keychainProvider, ratingProvider);
    }

    /**
     * Takes the same five inputs in the same order as provideSetRating; GetRatings' factory passes
     * its values in this order.
     */
    @Provides
    public GetRatings provideGetRatings(@Named("interactorBus") EventBus interactorBus,
                                      @Named("modelBus") EventBus modelBus,
                                      ThreadManager threadManager, KeychainProvider keychainProvider,
                                      RatingProvider ratingProvider) {
        return new GetRatings(interactorBus, modelBus, threadManager, keychainProvider, ratingProvider);
    }
}
