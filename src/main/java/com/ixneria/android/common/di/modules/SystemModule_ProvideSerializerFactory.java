/*
 * Hands Dagger the Serializer built by SystemModule.provideSerializer. That method takes no
 * arguments, so the module is the only state kept.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemModule_ProvideSerializerFactory implements Factory<Serializer> {
  private final SystemModule module;

  public SystemModule_ProvideSerializerFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Serializer get() {
    // Every get call reaches the module method. A null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Serializer> create(SystemModule module) {
    return new SystemModule_ProvideSerializerFactory(module);
  }
}
