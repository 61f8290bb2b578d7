/*
 * Fills the forgot-password activity's two injected fields, the presenter and the keyboard
 * behaviour, from providers. injectMembers sets both in one call and rejects a null instance. The
 * static methods each set one field and do no null check. Because get is called at each injection,
 * whether two injections share an object depends on how the providers are scoped.
 */
package com.ixneria.android.ui.register.forgotpassword.view;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.ui.register.forgotpassword.presenter.ForgotPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private final Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
    this.softKeyboardListenerBehaviourProvider = softKeyboardListenerBehaviourProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    return new ForgotPasswordActivity_MembersInjector(
        forgotPasswordPresenterProvider, softKeyboardListenerBehaviourProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    if (instance == null) {
      // A null instance fails here with an explicit message, before any provider is asked for an
      // object.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Objects are obtained in field order, presenter first, so any construction work behind either
    // provider happens during this call.
    instance.forgotPasswordPresenter = forgotPasswordPresenterProvider.get();
    instance.softKeyboardListenerBehaviour = softKeyboardListenerBehaviourProvider.get();
  }

  public static void injectForgotPasswordPresenter(
      ForgotPasswordActivity instance,
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    // Sets only the presenter field, for callers injecting fields one at a time.
    instance.forgotPasswordPresenter = forgotPasswordPresenterProvider.get();
  }

  public static void injectSoftKeyboardListenerBehaviour(
      ForgotPasswordActivity instance,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    instance.softKeyboardListenerBehaviour = softKeyboardListenerBehaviourProvider.get();
  }
}
