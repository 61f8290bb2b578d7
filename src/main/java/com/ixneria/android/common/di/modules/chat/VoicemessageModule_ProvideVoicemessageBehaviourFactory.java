/*
 * Adapts VoicemessageModule.provideVoicemessageBehaviour to Dagger's Factory interface. Only the
 * module reference is stored, and each get() call invokes the module method anew. A null return is
 * rejected with a NullPointerException carrying the message shown. The static create() is
 * equivalent to the constructor.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.VoicemessageBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoicemessageModule_ProvideVoicemessageBehaviourFactory implements Factory<VoicemessageBehaviour> {
  private final VoicemessageModule module;

  public VoicemessageModule_ProvideVoicemessageBehaviourFactory(VoicemessageModule module) {
    this.module = module;
  }

  @Override
  public VoicemessageBehaviour get() {
    return Preconditions.checkNotNull(module.provideVoicemessageBehaviour(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoicemessageBehaviour> create(VoicemessageModule module) {
    return new VoicemessageModule_ProvideVoicemessageBehaviourFactory(module);
  }
}
