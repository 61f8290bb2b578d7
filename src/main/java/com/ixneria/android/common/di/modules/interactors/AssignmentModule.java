/*
 * Binds four assignment interactors, each given the interactor bus, the model bus, a ThreadManager
 * and a model provider. ReadFastAssignment and UpdateFastAssignment use FastAssignmentProvider,
 * while GetAssignmentsList and AssignCustomer use AssignmentProvider. No method carries a scope
 * annotation, so Dagger runs the method for every injection and hands each injection site its own
 * interactor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.assignments.GetAssignmentsList;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class AssignmentModule {

    @Provides
    public ReadFastAssignment provideReadFastAssignment(@Named("interactorBus") EventBus interactorBus,
                                                        @Named("modelBus") EventBus modelBus,
                                                        ThreadManager threadManager,
                                                        FastAssignmentProvider usersProvider) {
        return new ReadFastAssignment(interactorBus, modelBus, threadManager, usersProvider);
    }

    @Provides
    public UpdateFastAssignment provideUpdateFastAssignment(@Named("interactorBus") EventBus interactorBus,
                                                            @Named("modelBus") EventBus modelBus,
                                                            ThreadManager threadManager,
                                                            FastAssignmentProvider usersProvider) {
        return new UpdateFastAssignment(interactorBus, modelBus, threadManager, usersProvider);
    }

    /**
     * Wired the same way as the fast-assignment methods, but backed by AssignmentProvider.
     */
    @Provides
    public GetAssignmentsList provideGetAssignmentsList(@Named("interactorBus") EventBus interactorBus,
                                                        @Named("modelBus") EventBus modelBus,
                                                        ThreadManager threadManager,
                                                        AssignmentProvider assignmentProvider) {
        return new GetAssignmentsList(interactorBus, modelBus, threadManager, assignmentProvider);
    }

    @Provides
    public AssignCustomer provideAssignCustomer(@Named("interactorBus") EventBus interactorBus,
                                                @Named("modelBus") EventBus modelBus,
                                                ThreadManager threadManager,
                                                AssignmentProvider assignmentProvider) {
        return new AssignCustomer(interactorBus, modelBus, threadManager, assignmentProvider);
    }
}
