/*
 * Fills a SignUpActivity's presenter and keyboard-behaviour fields from two providers.
 * injectMembers sets both fields, while the two static methods each set one field from a provider
 * passed in, so a caller can fill them separately without an injector instance. Every call takes a
 * new get() from the provider, so whether instances are shared depends on that provider.
 */
package com.ixneria.android.ui.register.signup.view;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.ui.register.signup.presenter.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> signUpPresenterProvider;

  private final Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpPresenter> signUpPresenterProvider,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    this.signUpPresenterProvider = signUpPresenterProvider;
    this.softKeyboardListenerBehaviourProvider = softKeyboardListenerBehaviourProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpPresenter> signUpPresenterProvider,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    return new SignUpActivity_MembersInjector(signUpPresenterProvider, softKeyboardListenerBehaviourProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Null is rejected before either field is written, so a failure never leaves one field set and
    // the other empty.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signUpPresenter = signUpPresenterProvider.get();
    instance.softKeyboardListenerBehaviour = softKeyboardListenerBehaviourProvider.get();
  }

  public static void injectSignUpPresenter(SignUpActivity instance,
      Provider<SignUpPresenter> signUpPresenterProvider) {
    instance.signUpPresenter = signUpPresenterProvider.get();
  }

  public static void injectSoftKeyboardListenerBehaviour(SignUpActivity instance,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    instance.softKeyboardListenerBehaviour = softKeyboardListenerBehaviourProvider.get();
  }
}
