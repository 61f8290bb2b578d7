/*
 * Declares the activity-scoped injector for SelectCardActivity, implemented by
 * DaggerSelectCardViewComponent.
 */
package com.ixneria.android.common.di.components.susbcriptions;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.PaymentModule;
import com.ixneria.android.common.di.modules.views.SelectCardViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardActivity;

import dagger.Component;

/**
 * Its builder requires ApplicationComponent, PresentationModule and SelectCardViewModule but makes
 * a PaymentModule itself when none is given.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {PresentationModule.class, PaymentModule.class, SelectCardViewModule.class}
)
public interface SelectCardViewComponent extends DiComponent {

  void inject(SelectCardActivity selectCardActivity);
}
