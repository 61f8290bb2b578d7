/*
 * Builds a TherapistAccountPresenter for Dagger from ten providers. It passes one value from each
 * to TherapistAccountViewModule.provideTherapistAccountPresenter in a fixed order: bus, router,
 * resource manager, reconnection manager, view, GetUserMe, SignOut, ChatManager,
 * ReadFastAssignment and ClipboardManager. The module and every provider are stored once at
 * construction and never changed. Each get() asks all ten providers again and calls the module
 * once, so whether callers share one presenter depends on any scoping applied around this factory.
 * A null from the module method is reported as a NullPointerException with a fixed message instead
 * of being returned.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.TherapistAccountPresenter;
import com.ixneria.android.ui.settings.account.view.TherapistAccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TherapistAccountViewModule_ProvideTherapistAccountPresenterFactory implements Factory<TherapistAccountPresenter> {
  /**
   * Module whose provideTherapistAccountPresenter does the construction; this class only gathers
   * that method's arguments.
   */
  private final TherapistAccountViewModule module;

  /**
   * Supplies the EventBus that is passed first to the module method.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  /**
   * The view provider comes fifth, both in the constructor and in the module call, whereas the
   * other account screens pass the view first; its position must match the module's parameter
   * list.
   */
  private final Provider<TherapistAccountView> viewProvider;

  private final Provider<GetUserMe> getUserMeProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<ChatManager> chatManagerProvider;

  /**
   * ReadFastAssignment and ClipboardManager are the last two arguments to the module method.
   */
  private final Provider<ReadFastAssignment> readFastAssignmentProvider;

  /**
   * ClipboardManager here is the type imported from the app's interactors package, not the Android
   * system class of the same simple name.
   */
  private final Provider<ClipboardManager> clipboardManagerProvider;

  public TherapistAccountViewModule_ProvideTherapistAccountPresenterFactory(
      TherapistAccountViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapistAccountView> viewProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<SignOut> signOutProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
    this.getUserMeProvider = getUserMeProvider;
    this.signOutProvider = signOutProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.readFastAssignmentProvider = readFastAssignmentProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public TherapistAccountPresenter get() {
    // All ten values are read left to right before the module method runs, in the order of its
    // parameters; if any provider throws, the later ones are skipped and no presenter is built.
    return Preconditions.checkNotNull(
        module.provideTherapistAccountPresenter(
            interactorBusProvider.get(), 
            routerProvider.get(), 
            resourceManagerProvider.get(), 
            chatReconnectionManagerProvider.get(), 
            viewProvider.get(), 
            getUserMeProvider.get(), 
            signOutProvider.get(), 
            chatManagerProvider.get(), 
            readFastAssignmentProvider.get(), 
            clipboardManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it stores the arguments without checks, so a null
   * provider only fails when get() is called.
   */
  public static Factory<TherapistAccountPresenter> create(TherapistAccountViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<TherapistAccountView> viewProvider,
      Provider<GetUserMe> getUserMeProvider,
      Provider<SignOut> signOutProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<ReadFastAssignment> readFastAssignmentProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    return new TherapistAccountViewModule_ProvideTherapistAccountPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        viewProvider,
        getUserMeProvider,
        signOutProvider,
        chatManagerProvider,
        readFastAssignmentProvider,
        clipboardManagerProvider);
  }
}
