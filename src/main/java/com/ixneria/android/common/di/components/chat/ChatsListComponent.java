/*
 * Supplies a ChatsListFragment with its injected members from ApplicationComponent and the chats,
 * adapter, presentation and assignment modules; build with the ApplicationComponent, then inject.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule;
import com.ixneria.android.common.di.modules.chat.ChatsModule;
import com.ixneria.android.common.di.modules.interactors.AssignmentModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.chat.fragments.ChatsListFragment;

import dagger.Component;

/**
 * The component is PerFragment, so any scoped binding in these modules must carry PerFragment.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {ChatsModule.class, ChatAdaptersModule.class,
    PresentationModule.class, AssignmentModule.class})
public interface ChatsListComponent {
    // The parameter type is exactly ChatsListFragment.
    void inject(ChatsListFragment chatMainView);
}
