/*
 * Declares the fragment-scoped injector for FlexoInputFragment, taking shared objects from
 * ApplicationComponent and the rest from four modules. DaggerFlexoInputViewComponent implements it
 * and builds the graph behind inject.
 */
package com.ixneria.android.common.di.components.flexo;

import com.ixneria.android.chat.di.modules.ConnectivityModule;
import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.FlexoModule;
import com.ixneria.android.common.di.modules.views.flexo.FlexoInputViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.flexo.view.FlexoInputFragment;

import dagger.Component;

@PerFragment
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        PresentationModule.class,
        FlexoModule.class,
        FlexoInputViewModule.class,
        ConnectivityModule.class
    }
)
public interface FlexoInputViewComponent extends DiComponent {

    // Fills the fragment's injected presenter and adapter. Call it only on a component produced by
    // its Builder.
    void inject(FlexoInputFragment fragment);

}
