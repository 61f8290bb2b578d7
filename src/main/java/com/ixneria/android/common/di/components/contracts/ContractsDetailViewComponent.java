/*
 * Declares a per-activity Dagger component for the contract detail screen. It builds that screen's
 * graph from the contract, user, presentation and detail-view modules plus objects exported by
 * ApplicationComponent, and injects the graph into a ContractDetailActivity.
 */
package com.ixneria.android.common.di.components.contracts;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.ContractDetailViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.contracts.view.ContractDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class},
        modules = {ContractModule.class, PresentationModule.class,
                ContractDetailViewModule.class, UserModule.class})
public interface ContractsDetailViewComponent extends DiComponent {
  // Fills the activity's injected members; DaggerContractsDetailViewComponent's builder refuses to
  // build unless PresentationModule, ContractDetailViewModule and ApplicationComponent are
  // supplied.
  void inject(ContractDetailActivity activity);
}
