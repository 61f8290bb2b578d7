/*
 * Assembles everything a ChatFragment injects. It combines ApplicationComponent's exposed bindings
 * with eleven modules covering chat behaviour, adapters, presentation, users, contracts, storage,
 * video calls, Flexo, connectivity and app rating. Because it does not extend DiComponent, code
 * that accepts a DiComponent cannot take an instance of it.
 */
package com.ixneria.android.common.di.components.chat;

import com.ixneria.android.chat.di.modules.ConnectivityModule;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.AppRatingModule;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule;
import com.ixneria.android.common.di.modules.chat.ChatModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.FlexoModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.VideoCallModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.chat.fragments.ChatFragment;

import dagger.Component;

/**
 * Unlike the activity-level components here, this one carries PerFragment, so any binding in these
 * modules must use PerFragment or no scope; a PerActivity binding in one of them fails Dagger's
 * scope check.
 */
@PerFragment
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        ChatModule.class,
        ChatAdaptersModule.class,
        ChatBehaviourModule.class,
        PresentationModule.class,
        UserModule.class,
        ContractModule.class,
        StorageModule.class,
        VideoCallModule.class,
        FlexoModule.class,
        ConnectivityModule.class,
        AppRatingModule.class
    })
public interface ChatComponent {
  // Fills only the fields and methods of ChatFragment that are annotated for injection; the
  // fragment must be created before this is called.
  void inject(ChatFragment chatFragment);
}
