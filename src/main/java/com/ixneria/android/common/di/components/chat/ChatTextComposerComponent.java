/*
 * Builds the graph for ChatComposerFragment, joining ApplicationComponent's bindings with nine
 * modules covering emoji, GIFs, more actions, tooltips, voice messages and soft-keyboard
 * listening. The caller supplies the ApplicationComponent to the builder and then calls inject
 * with the fragment.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule;
import com.ixneria.android.common.di.modules.chat.ChatTextComposerModule;
import com.ixneria.android.common.di.modules.chat.EmojiModule;
import com.ixneria.android.common.di.modules.chat.GifsModule;
import com.ixneria.android.common.di.modules.chat.MoreActionsModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.chat.TooltipsModule;
import com.ixneria.android.common.di.modules.chat.VoicemessageModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.chat.fragments.ChatComposerFragment;

import dagger.Component;

/**
 * The PerFragment scope means any binding in these modules that carries a scope must carry
 * PerFragment; one instance of it is kept for each instance of this component.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class,
           modules = { ChatTextComposerModule.class, ChatBehaviourModule.class, EmojiModule.class,
                       SoftKeyboardListenerModule.class, GifsModule.class, MoreActionsModule.class,
                       TooltipsModule.class, VoicemessageModule.class, PresentationModule.class })
public interface ChatTextComposerComponent {
    // Bindings from ChatBehaviourModule here are separate from those in ChatComponent, because the
    // two components are independent graphs.
    void inject(ChatComposerFragment chatMainView);
}
