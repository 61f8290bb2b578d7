/*
 * Builds a HelpPresenter on demand by taking one instance from each of five providers and handing
 * them to HelpViewModule.provideHelpPresenter. The module and providers are fixed at construction.
 * get() keeps no result, so every call runs the module method again with freshly fetched
 * dependencies.
 */
package com.ixneria.android.common.di.modules.views.help;

import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.help.presenter.HelpPresenter;
import com.ixneria.android.ui.help.view.HelpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HelpViewModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter>
{
	private final HelpViewModule module;

	/**
	 * This field is typed only as Provider<EventBus>, and nothing in this class picks a particular
	 * bus. Whoever builds the factory decides which bus the presenter receives.
	 */
	private final Provider<EventBus> interactorBusProvider;

	private final Provider<Router> routerProvider;

	private final Provider<ResourceManager> resourceManagerProvider;

	private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

	private final Provider<HelpView> viewProvider;

	public HelpViewModule_ProvideHelpPresenterFactory(
			final HelpViewModule module,
			final Provider<EventBus> interactorBusProvider,
			final Provider<Router> routerProvider,
			final Provider<ResourceManager> resourceManagerProvider,
			final Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
			final Provider<HelpView> viewProvider
	)
	{
		this.module = module;
		this.interactorBusProvider = interactorBusProvider;
		this.routerProvider = routerProvider;
		this.resourceManagerProvider = resourceManagerProvider;
		this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
		this.viewProvider = viewProvider;
	}

	@Override
	public HelpPresenter get()
	{
		// The five values are fetched in the order of the module method's parameters. If the
		// module returns null, checkNotNull throws a NullPointerException carrying the message
		// below rather than passing null to the caller.
		return Preconditions.checkNotNull(
				module.provideHelpPresenter(interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get(), viewProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<HelpPresenter> create(
			final HelpViewModule module,
			final Provider<EventBus> interactorBusProvider,
			final Provider<Router> routerProvider,
			final Provider<ResourceManager> resourceManagerProvider,
			final Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
			final Provider<HelpView> viewProvider
	)
	{
		// Equivalent to calling the constructor with the same arguments; the new instance is
		// returned typed as Factory<HelpPresenter>.
		return new HelpViewModule_ProvideHelpPresenterFactory(module, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider, viewProvider);
	}
}
