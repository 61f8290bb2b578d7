/*
 * Tells Dagger how to build the user and customer interactors. Each @Provides method takes its
 * dependencies from the graph and passes them to the interactor's constructor. None of the methods
 * carries a scope annotation, so Dagger builds a new interactor on every request. All thirteen
 * methods take the two EventBus bindings, told apart by the @Named qualifiers "interactorBus" and
 * "modelBus", plus a ThreadManager; each also takes a UserProvider or a CustomerProvider, and most
 * take a KeychainProvider as well. The factory classes in this package call these methods by name,
 * passing arguments in this parameter order.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserDescription;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.core.interactors.user.UpdateNotifications;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no fields or constructor, so it keeps no state between calls, and one instance can be shared
 * by every factory below.
 */
@Module
public class UserModule {

    @Provides
    public SignIn provideSignIn(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                         @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        // The constructor wants the two buses first and the keychain before the user provider,
        // which differs from this method's parameter order. Swapping the two EventBus arguments
        // would still compile but would wire the interactor to the wrong bus.
        return new SignIn(interactorBus, modelBus, threadManager, keychainProvider, userProvider);
    }

    @Provides
    public GetUserMe provideGetUserMe(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                             @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        // GetUserMe takes the keychain provider as its first constructor argument. The other
        // interactors here take it later or not at all, so copy this call with care.
        return new GetUserMe(keychainProvider, interactorBus, modelBus, threadManager, userProvider);
    }

    @Provides
    public GetUser provideGetUser(UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                         @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        // Unlike GetUserMe, this interactor gets no KeychainProvider, only the user provider, the
        // two buses and the thread manager.
        return new GetUser(interactorBus, modelBus, threadManager, userProvider);
    }

    @Provides
    public DeleteLoggedUser provideDeleteLoggedUser(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                                    @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        // The argument order here (buses, thread manager, user provider, keychain) is shared by
        // most of the user-changing interactors in this module.
        return new DeleteLoggedUser(interactorBus, modelBus, threadManager, userProvider, keychainProvider);
    }

    @Provides
    public ChangeUserDescription provideChangeUserDescription(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                                              @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        return new ChangeUserDescription(interactorBus, modelBus, threadManager, userProvider, keychainProvider);
    }

    @Provides
    public ChangeUserEmail provideChangeUserEmail(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                                  @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        return new ChangeUserEmail(interactorBus, modelBus, threadManager, userProvider, keychainProvider);
    }

    @Provides
    public ChangeUserName provideChangeUsername(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                                @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        // ChangeUserName takes keychainProvider before userProvider, the reverse of
        // ChangeUserEmail and the others. The two types differ, so the compiler rejects a swap.
        return new ChangeUserName(interactorBus, modelBus, threadManager, keychainProvider, userProvider);
    }

    /**
     * Dagger resolves this binding by its return type ChangeUserPassword, not by the method name,
     * so the name breaking the provideChangeX pattern does not change what gets injected.
     */
    @Provides
    public ChangeUserPassword provideUserPassword(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                                  @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        return new ChangeUserPassword(interactorBus, modelBus, threadManager, userProvider, keychainProvider);
    }

    @Provides
    public SignOut provideSignOut(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                         @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        return new SignOut(interactorBus, modelBus, threadManager, userProvider, keychainProvider);
    }

    @Provides
    public UpdateNotifications provideUpdateNotifications(KeychainProvider keychainProvider, UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                                          @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        return new UpdateNotifications(interactorBus, modelBus, threadManager, userProvider, keychainProvider);
    }

    /**
     * Builds ForgotPassword without a KeychainProvider, the only user-provider interactor here
     * besides GetUser that gets none.
     */
    @Provides
    public ForgotPassword provideForgotPassword(UserProvider userProvider, @Named("interactorBus") EventBus interactorBus,
                                         @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        return new ForgotPassword(interactorBus, modelBus, threadManager, userProvider);
    }

    /**
     * GetCustomer and ChangeUserPhone are the only two interactors built from CustomerProvider
     * instead of UserProvider. Neither receives a KeychainProvider.
     */
    @Provides
    public GetCustomer provideGetCustomer(CustomerProvider customerProvider, @Named("interactorBus") EventBus interactorBus,
                                         @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        return new GetCustomer(interactorBus, modelBus, threadManager, customerProvider);
    }

    @Provides
    public ChangeUserPhone provideChangeUserPhone(CustomerProvider customerProvider, @Named("interactorBus") EventBus interactorBus,
                                         @Named("modelBus") EventBus modelBus, ThreadManager threadManager) {
        // ChangeUserPhone is built from the customer provider, not the user provider, even though
        // it sits with the user interactors.
        return new ChangeUserPhone(interactorBus, modelBus, threadManager, customerProvider);
    }
}
