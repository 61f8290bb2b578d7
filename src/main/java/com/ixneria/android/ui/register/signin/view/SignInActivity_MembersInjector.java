/*
 * Supplies a SignInActivity with its sign-in presenter and soft-keyboard listener behaviour by
 * writing them straight into the activity's fields. Both providers are held from construction, and
 * each injectMembers call asks each of them for an instance, so the activity must already exist
 * before its fields are filled.
 */
package com.ixneria.android.ui.register.signin.view;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.ui.register.signin.presenter.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SignInPresenter> signInPresenterProvider;

  private final Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider;

  public SignInActivity_MembersInjector(Provider<SignInPresenter> signInPresenterProvider,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    this.signInPresenterProvider = signInPresenterProvider;
    this.softKeyboardListenerBehaviourProvider = softKeyboardListenerBehaviourProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<SignInPresenter> signInPresenterProvider,
      Provider<SoftKeyboardListenerBehaviour> softKeyboardListenerBehaviourProvider) {
    return new SignInActivity_MembersInjector(signInPresenterProvider, softKeyboardListenerBehaviourProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // Null is rejected before any field write, so the failure names the injection instead of
    // surfacing later as an assignment on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signInPresenter = signInPresenterProvider.get();
    instance.softKeyboardListenerBehaviour = softKeyboardListenerBehaviourProvider.get();
  }
}
