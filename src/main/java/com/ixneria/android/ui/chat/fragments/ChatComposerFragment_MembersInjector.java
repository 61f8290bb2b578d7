/*
 * Fills the seven injectable fields of a ChatComposerFragment, which are the presenter and six
 * behaviour objects, from Dagger Provider instances held in final fields. A caller builds the
 * injector once, through create or the constructor, with one provider per field, then calls
 * injectMembers on each fragment. Every injectMembers call asks each provider for a value again,
 * so whether fragments share objects depends on how those providers are scoped. The static inject
 * methods set a single field from a provider passed in directly and need no injector instance.
 */
package com.ixneria.android.ui.chat.fragments;

import com.ixneria.android.behaviours.chats.EmojiBehaviour;
import com.ixneria.android.behaviours.chats.GifsBehaviour;
import com.ixneria.android.behaviours.chats.MoreActionsBehaviour;
import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.behaviours.chats.TooltipBehaviour;
import com.ixneria.android.behaviours.chats.VoicemessageBehaviour;
import com.ixneria.android.ui.chat.presenters.chats.ChatComposerPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatComposerFragment_MembersInjector implements MembersInjector<ChatComposerFragment> {
  /**
   * There is one provider per injected field. All are final and set only in the constructor, so an
   * injector always fills fragments from the same seven sources.
   */
  private final Provider<MoreActionsBehaviour> moreActionsBehaviourProvider;

  private final Provider<ChatComposerPresenter> presenterProvider;

  private final Provider<EmojiBehaviour> emojiBehaviourProvider;

  private final Provider<GifsBehaviour> gifsBehaviourProvider;

  private final Provider<SoftKeyboardListenerBehaviour> keyboardListenerBehaviourProvider;

  private final Provider<VoicemessageBehaviour> voicemessageBehaviourProvider;

  private final Provider<TooltipBehaviour> tooltipBehaviourProvider;

  public ChatComposerFragment_MembersInjector(
      Provider<MoreActionsBehaviour> moreActionsBehaviourProvider,
      Provider<ChatComposerPresenter> presenterProvider,
      Provider<EmojiBehaviour> emojiBehaviourProvider,
      Provider<GifsBehaviour> gifsBehaviourProvider,
      Provider<SoftKeyboardListenerBehaviour> keyboardListenerBehaviourProvider,
      Provider<VoicemessageBehaviour> voicemessageBehaviourProvider,
      Provider<TooltipBehaviour> tooltipBehaviourProvider) {
    this.moreActionsBehaviourProvider = moreActionsBehaviourProvider;
    this.presenterProvider = presenterProvider;
    this.emojiBehaviourProvider = emojiBehaviourProvider;
    this.gifsBehaviourProvider = gifsBehaviourProvider;
    this.keyboardListenerBehaviourProvider = keyboardListenerBehaviourProvider;
    this.voicemessageBehaviourProvider = voicemessageBehaviourProvider;
    this.tooltipBehaviourProvider = tooltipBehaviourProvider;
  }

  /**
   * Forwards straight to the constructor without checking the providers. A null provider only
   * shows up later, as a NullPointerException when injectMembers calls get on it.
   */
  public static MembersInjector<ChatComposerFragment> create(
      Provider<MoreActionsBehaviour> moreActionsBehaviourProvider,
      Provider<ChatComposerPresenter> presenterProvider,
      Provider<EmojiBehaviour> emojiBehaviourProvider,
      Provider<GifsBehaviour> gifsBehaviourProvider,
      Provider<SoftKeyboardListenerBehaviour> keyboardListenerBehaviourProvider,
      Provider<VoicemessageBehaviour> voicemessageBehaviourProvider,
      Provider<TooltipBehaviour> tooltipBehaviourProvider) {
    return new ChatComposerFragment_MembersInjector(
        moreActionsBehaviourProvider, 
        presenterProvider, 
        emojiBehaviourProvider, 
        gifsBehaviourProvider, 
        keyboardListenerBehaviourProvider, 
        voicemessageBehaviourProvider, 
        tooltipBehaviourProvider);
  }

  @Override
  public void injectMembers(ChatComposerFragment instance) {
    // A null fragment fails here, before any provider's get is called, so no objects are created
    // for it.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are filled one at a time in declaration order. If, say, the third provider
    // (emojiBehaviourProvider) throws, moreActionsBehaviour and presenter are already set while
    // the remaining four keep their previous values.
    instance.moreActionsBehaviour = moreActionsBehaviourProvider.get();
    instance.presenter = presenterProvider.get();
    instance.emojiBehaviour = emojiBehaviourProvider.get();
    instance.gifsBehaviour = gifsBehaviourProvider.get();
    instance.keyboardListenerBehaviour = keyboardListenerBehaviourProvider.get();
    instance.voicemessageBehaviour = voicemessageBehaviourProvider.get();
    instance.tooltipBehaviour = tooltipBehaviourProvider.get();
  }

  /**
   * Each static inject method writes one field from a provider the caller passes in, calling get
   * once. It has no null check, so a null instance throws a plain NullPointerException at the
   * assignment.
   */
  public static void injectMoreActionsBehaviour(ChatComposerFragment instance,
      Provider<MoreActionsBehaviour> moreActionsBehaviourProvider) {
    instance.moreActionsBehaviour = moreActionsBehaviourProvider.get();
  }

  public static void injectPresenter(ChatComposerFragment instance,
      Provider<ChatComposerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectEmojiBehaviour(ChatComposerFragment instance,
      Provider<EmojiBehaviour> emojiBehaviourProvider) {
    instance.emojiBehaviour = emojiBehaviourProvider.get();
  }

  public static void injectGifsBehaviour(ChatComposerFragment instance,
      Provider<GifsBehaviour> gifsBehaviourProvider) {
    instance.gifsBehaviour = gifsBehaviourProvider.get();
  }

  public static void injectKeyboardListenerBehaviour(ChatComposerFragment instance,
      Provider<SoftKeyboardListenerBehaviour> keyboardListenerBehaviourProvider) {
    instance.keyboardListenerBehaviour = keyboardListenerBehaviourProvider.get();
  }

  public static void injectVoicemessageBehaviour(ChatComposerFragment instance,
      Provider<VoicemessageBehaviour> voicemessageBehaviourProvider) {
    instance.voicemessageBehaviour = voicemessageBehaviourProvider.get();
  }

  public static void injectTooltipBehaviour(ChatComposerFragment instance,
      Provider<TooltipBehaviour> tooltipBehaviourProvider) {
    instance.tooltipBehaviour = tooltipBehaviourProvider.get();
  }
}
