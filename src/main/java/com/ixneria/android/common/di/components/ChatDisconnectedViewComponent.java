/*
 * Per-fragment Dagger graph for ChatDisconnectedFragment, joining PresentationModule and
 * ChatDisconnectedViewModule with ApplicationComponent's exposed getters. inject fills the
 * fragment's @Inject members, which stay unset until it is called.
 */
package com.ixneria.android.common.di.components;

import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.ChatDisconnectedViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.chat.fragments.ChatDisconnectedFragment;

import dagger.Component;

@PerFragment
@Component (
        dependencies = {ApplicationComponent.class},
        modules = {
                PresentationModule.class,
                ChatDisconnectedViewModule.class
        }
)
public interface ChatDisconnectedViewComponent {

    void inject (ChatDisconnectedFragment fragment);
}
