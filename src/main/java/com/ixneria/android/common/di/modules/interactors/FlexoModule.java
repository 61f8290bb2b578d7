/*
 * Declares Dagger bindings for three Flexo interactors: reading the status, reading a question and
 * answering a question. Each one is built from its own model provider plus the two named buses and
 * the ThreadManager. Each method lists the model provider first but passes it last to the
 * constructor. Dagger matches @Provides parameters by type and qualifier, so this difference in
 * order is harmless.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;
import com.ixneria.android.core.interactors.flexo.GetFlexoQuestion;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class FlexoModule {

    @Provides
    public GetFlexoStatus provideGetFlexoStatus(FlexoStatusProvider flexoStatusProvider,
                                                @Named("interactorBus") EventBus interactorBus,
                                                @Named("modelBus") EventBus modelBus,
                                                ThreadManager threadManager) {
        return new GetFlexoStatus(interactorBus,
                modelBus,
                threadManager,
                flexoStatusProvider);
    }

    /**
     * Built from FlexoQuestionProvider, which is a separate binding from the status and answer
     * providers. Each interactor can therefore be backed by a different object.
     */
    @Provides
    public GetFlexoQuestion provideGetFlexoQuestion(FlexoQuestionProvider flexoQuestionProvider,
                                                    @Named("interactorBus") EventBus interactorBus,
                                                    @Named("modelBus") EventBus modelBus,
                                                    ThreadManager threadManager) {
        return new GetFlexoQuestion(interactorBus,
                modelBus,
                threadManager,
                flexoQuestionProvider);
    }

    /**
     * Answering uses FlexoAnswerProvider, not the question provider above. Changing where answers
     * are sent means changing that binding, not this method. The constructor receives the buses
     * first and the provider last, matching the other two methods.
     */
    @Provides
    public AnswerToFlexoQuestion provideAnswerToFlexoQuestion(FlexoAnswerProvider flexoAnswerProvider,
                                                              @Named("interactorBus") EventBus interactorBus,
                                                              @Named("modelBus") EventBus modelBus,
                                                              ThreadManager threadManager) {
        return new AnswerToFlexoQuestion(interactorBus,
                modelBus,
                threadManager,
                flexoAnswerProvider);
    }
}
