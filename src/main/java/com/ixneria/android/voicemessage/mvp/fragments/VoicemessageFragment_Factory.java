/*
 * Builds VoicemessageFragment instances for dependency injection. get creates a new fragment
 * through the no-argument constructor and runs the members injector on it. Each call therefore
 * returns a fresh fragment whose sendVoiceMessageButton field has been filled from the injector's
 * provider. create is a static shortcut to the constructor.
 */
package com.ixneria.android.voicemessage.mvp.fragments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VoicemessageFragment_Factory implements Factory<VoicemessageFragment> {
  private final MembersInjector<VoicemessageFragment> voicemessageFragmentMembersInjector;

  public VoicemessageFragment_Factory(
      MembersInjector<VoicemessageFragment> voicemessageFragmentMembersInjector) {
    this.voicemessageFragmentMembersInjector = voicemessageFragmentMembersInjector;
  }

  @Override
  public VoicemessageFragment get() {
    return MembersInjectors.injectMembers(
        voicemessageFragmentMembersInjector, new VoicemessageFragment());
  }

  public static Factory<VoicemessageFragment> create(
      MembersInjector<VoicemessageFragment> voicemessageFragmentMembersInjector) {
    return new VoicemessageFragment_Factory(voicemessageFragmentMembersInjector);
  }
}
