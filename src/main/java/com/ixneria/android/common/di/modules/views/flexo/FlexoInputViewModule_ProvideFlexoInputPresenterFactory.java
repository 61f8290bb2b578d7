/*
 * Builds the FlexoInputPresenter by handing its work to FlexoInputViewModule. The constructor, or
 * the static create method, stores the module and twelve providers. Each get() resolves every
 * provider once and passes the values to module.provideFlexoInputPresenter. The presenter's
 * collaborators are the router, event bus, resource manager, view, reconnection manager, three
 * Flexo interactors, answer options adapter, two real-time controllers and connectivity. Nothing
 * is cached between calls, and a null from the module fails at once.
 */
package com.ixneria.android.common.di.modules.views.flexo;

import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;
import com.ixneria.android.core.interactors.flexo.GetFlexoQuestion;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;
import com.ixneria.android.core.realtime.controller.FlexoQuestionRealTimeController;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.flexo.adapter.AnswerOptionsAdapter;
import com.ixneria.android.ui.flexo.presenter.FlexoInputPresenter;
import com.ixneria.android.ui.flexo.view.FlexoInputView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FlexoInputViewModule_ProvideFlexoInputPresenterFactory implements Factory<FlexoInputPresenter> {
  /**
   * Holds the object whose provideFlexoInputPresenter method builds the presenter; it is invoked
   * again on every get().
   */
  private final FlexoInputViewModule module;

  /**
   * Supplies the Router, which is the first argument to provideFlexoInputPresenter.
   */
  private final Provider<Router> routerProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Supplies the FlexoInputView that the presenter receives; whatever this provider returns is
   * what the presenter gets.
   */
  private final Provider<FlexoInputView> viewProvider;

  private final Provider<ChatReconnectionManager> reconnectionManagerProvider;

  private final Provider<GetFlexoStatus> getFlexoStatusProvider;

  private final Provider<GetFlexoQuestion> getFlexoQuestionProvider;

  private final Provider<AnswerToFlexoQuestion> answerToFlexoQuestionProvider;

  /**
   * Supplies the AnswerOptionsAdapter that is passed to the presenter alongside the interactors.
   */
  private final Provider<AnswerOptionsAdapter> answerOptionAdapterProvider;

  /**
   * Supplies the first of two real-time controllers; the status controller comes before the
   * question controller in the argument list.
   */
  private final Provider<FlexoStatusRealTimeController> flexoStatusRealTimeControllerProvider;

  private final Provider<FlexoQuestionRealTimeController> flexoQuestionRealTimeControllerProvider;

  /**
   * Supplies Connectivity, which is the last argument to provideFlexoInputPresenter.
   */
  private final Provider<Connectivity> connectivityProvider;

  /**
   * Stores the thirteen references without calling or checking them; a null provider only fails
   * once get() reaches it.
   */
  public FlexoInputViewModule_ProvideFlexoInputPresenterFactory(FlexoInputViewModule module, Provider<Router> routerProvider, Provider<EventBus> interactorBusProvider, Provider<ResourceManager> resourceManagerProvider, Provider<FlexoInputView> viewProvider, Provider<ChatReconnectionManager> reconnectionManagerProvider, Provider<GetFlexoStatus> getFlexoStatusProvider, Provider<GetFlexoQuestion> getFlexoQuestionProvider, Provider<AnswerToFlexoQuestion> answerToFlexoQuestionProvider, Provider<AnswerOptionsAdapter> answerOptionAdapterProvider, Provider<FlexoStatusRealTimeController> flexoStatusRealTimeControllerProvider, Provider<FlexoQuestionRealTimeController> flexoQuestionRealTimeControllerProvider, Provider<Connectivity> connectivityProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewProvider = viewProvider;
    this.reconnectionManagerProvider = reconnectionManagerProvider;
    this.getFlexoStatusProvider = getFlexoStatusProvider;
    this.getFlexoQuestionProvider = getFlexoQuestionProvider;
    this.answerToFlexoQuestionProvider = answerToFlexoQuestionProvider;
    this.answerOptionAdapterProvider = answerOptionAdapterProvider;
    this.flexoStatusRealTimeControllerProvider = flexoStatusRealTimeControllerProvider;
    this.flexoQuestionRealTimeControllerProvider = flexoQuestionRealTimeControllerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public FlexoInputPresenter get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(module.provideFlexoInputPresenter(routerProvider.get(), interactorBusProvider.get(), resourceManagerProvider.get(), viewProvider.get(), reconnectionManagerProvider.get(), getFlexoStatusProvider.get(), getFlexoQuestionProvider.get(), answerToFlexoQuestionProvider.get(), answerOptionAdapterProvider.get(), flexoStatusRealTimeControllerProvider.get(), flexoQuestionRealTimeControllerProvider.get(), connectivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor with the same arguments; the return type is
   * the Factory interface, not this class.
   */
  public static Factory<FlexoInputPresenter> create(FlexoInputViewModule module, Provider<Router> routerProvider, Provider<EventBus> interactorBusProvider, Provider<ResourceManager> resourceManagerProvider, Provider<FlexoInputView> viewProvider, Provider<ChatReconnectionManager> reconnectionManagerProvider, Provider<GetFlexoStatus> getFlexoStatusProvider, Provider<GetFlexoQuestion> getFlexoQuestionProvider, Provider<AnswerToFlexoQuestion> answerToFlexoQuestionProvider, Provider<AnswerOptionsAdapter> answerOptionAdapterProvider, Provider<FlexoStatusRealTimeController> flexoStatusRealTimeControllerProvider, Provider<FlexoQuestionRealTimeController> flexoQuestionRealTimeControllerProvider, Provider<Connectivity> connectivityProvider) {
    return new FlexoInputViewModule_ProvideFlexoInputPresenterFactory(module, routerProvider, interactorBusProvider, resourceManagerProvider, viewProvider, reconnectionManagerProvider, getFlexoStatusProvider, getFlexoQuestionProvider, answerToFlexoQuestionProvider, answerOptionAdapterProvider, flexoStatusRealTimeControllerProvider, flexoQuestionRealTimeControllerProvider, connectivityProvider);
  }
}
