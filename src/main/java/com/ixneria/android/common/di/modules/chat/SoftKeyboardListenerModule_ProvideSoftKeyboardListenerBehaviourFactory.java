/*
 * Adapts SoftKeyboardListenerModule.provideSoftKeyboardListenerBehaviour to Dagger's Factory
 * interface. It holds just the module, and each get() call invokes the module method, so every
 * call yields a new instance. A null return is turned into a NullPointerException. The static
 * create() wraps the constructor.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory implements Factory<SoftKeyboardListenerBehaviour> {
  private final SoftKeyboardListenerModule module;

  public SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory(SoftKeyboardListenerModule module) {
    this.module = module;
  }

  @Override
  public SoftKeyboardListenerBehaviour get() {
    return Preconditions.checkNotNull(module.provideSoftKeyboardListenerBehaviour(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SoftKeyboardListenerBehaviour> create(SoftKeyboardListenerModule module) {
    return new SoftKeyboardListenerModule_ProvideSoftKeyboardListenerBehaviourFactory(module);
  }
}
