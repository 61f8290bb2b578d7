/*
 * Supplies the HelpView that HelpViewModule.provideHelpView returns and rejects a null result with
 * a NullPointerException. It has no dependencies, so get() needs only the module given at
 * construction.
 */
package com.ixneria.android.common.di.modules.views.help;

import com.ixneria.android.ui.help.view.HelpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpViewModule_ProvideHelpViewFactory implements Factory<HelpView>
{
	private final HelpViewModule module;

	public HelpViewModule_ProvideHelpViewFactory(final HelpViewModule module)
	{
		this.module = module;
	}

	@Override
	public HelpView get()
	{
		return Preconditions.checkNotNull(
				module.provideHelpView(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static Factory<HelpView> create(final HelpViewModule module)
	{
		return new HelpViewModule_ProvideHelpViewFactory(module);
	}
}
