/*
 * Fills the injected sendVoiceMessageButton field of a VoicemessageFragment from a Provider of
 * ImageView. The instance method rejects null fragments and is the one the factory calls. The
 * static helper does the same assignment with a provider the caller passes in.
 */
package com.ixneria.android.voicemessage.mvp.fragments;

import android.widget.ImageView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoicemessageFragment_MembersInjector
    implements MembersInjector<VoicemessageFragment> {
  private final Provider<ImageView> sendVoiceMessageButtonProvider;

  public VoicemessageFragment_MembersInjector(Provider<ImageView> sendVoiceMessageButtonProvider) {
    this.sendVoiceMessageButtonProvider = sendVoiceMessageButtonProvider;
  }

  public static MembersInjector<VoicemessageFragment> create(
      Provider<ImageView> sendVoiceMessageButtonProvider) {
    return new VoicemessageFragment_MembersInjector(sendVoiceMessageButtonProvider);
  }

  @Override
  public void injectMembers(VoicemessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so each fragment gets whatever instance the provider
    // returns at that moment.
    instance.sendVoiceMessageButton = sendVoiceMessageButtonProvider.get();
  }

  public static void injectSendVoiceMessageButton(
      VoicemessageFragment instance, Provider<ImageView> sendVoiceMessageButtonProvider) {
    // Has no null check, so a null instance fails with a NullPointerException at the field write.
    instance.sendVoiceMessageButton = sendVoiceMessageButtonProvider.get();
  }
}
