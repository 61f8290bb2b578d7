/*
 * Fills WebViewActivity's package-private @Inject presenter field from a Provider, which is how
 * the component's inject call reaches the activity. Each injection calls get() once; whether that
 * returns a new presenter or a shared one depends on the provider's scoping.
 */
package com.ixneria.android.ui.components.webview.view;

import com.ixneria.android.ui.components.webview.presenter.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewPresenter> webViewPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewPresenter> webViewPresenterProvider) {
    this.webViewPresenterProvider = webViewPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewPresenter> webViewPresenterProvider) {
    return new WebViewActivity_MembersInjector(webViewPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A null activity fails here with an explicit message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.webViewPresenter = webViewPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectWebViewPresenter(
      WebViewActivity instance, Provider<WebViewPresenter> webViewPresenterProvider) {
    instance.webViewPresenter = webViewPresenterProvider.get();
  }
}
