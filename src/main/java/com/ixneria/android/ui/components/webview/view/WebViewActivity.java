/*
 * Hosts a WebView whose content is chosen by WebViewPresenter. After Dagger injection,
 * setDataToPresenter hands the section and the optional typeform id from the launching intent to
 * the presenter. Through WebViewView, the activity exposes loadUrl and prepareWebClient, so
 * whoever holds the view can load a page and decide which navigations are handed back to the
 * presenter instead of loading.
 */
package com.ixneria.android.ui.components.webview.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerWebViewComponent;
import com.ixneria.android.common.di.components.WebViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.WebViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.webview.presenter.WebViewPresenter;

import javax.inject.Inject;

public class WebViewActivity extends BaseActivity implements WebViewView {

    /**
     * Stays null until webViewComponent.inject(this) runs in setupComponent, so anything that
     * reads it, including getPresenter, depends on injection having happened first.
     */
    @Inject
    WebViewPresenter webViewPresenter;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected BasePresenter getPresenter() {
        return webViewPresenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds a per-activity component on top of the application component; both modules
        // receive this activity, and inject must complete before the presenter is used.
        WebViewComponent webViewComponent = DaggerWebViewComponent.builder()
                .applicationComponent(appComponent)
                .webViewModule(new WebViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build();
        webViewComponent.inject(this);
    }

    @Override
    protected void setDataToPresenter(Intent extras) {
        // Intent.getExtras returns null when the intent has no extras, and the next line would
        // then throw, so this screen must be launched with extras present.
        Bundle bundleExtras = extras.getExtras();
        // A missing section key yields null, which is still passed to the presenter.
        String section = bundleExtras.getString("web_view_activity_section");
        webViewPresenter.setSection(section);

        String typeformModelId = bundleExtras.getString("bundle_const_typeform_id");
        // The typeform id is optional; when the key is absent, setTypeformUrl is simply not
        // called.
        if (typeformModelId != null) {
            webViewPresenter.setTypeformUrl(typeformModelId);
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void destroy() {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void prepareWebClient(boolean interceptUrl, String urlToBeIntercepted) {
        // Settings and clients are applied to the same WebView that loadUrl uses, so this should
        // run before the first load for them to take effect on it.
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching is a plain substring test: any URL containing urlToBeIntercepted
                // anywhere, even in its query, is handed to the presenter, and returning true
                // stops the WebView from loading it. When interceptUrl is false,
                // urlToBeIntercepted is never read.
                if (interceptUrl && url.contains(urlToBeIntercepted)) {
                    webViewPresenter.onUrlIntercepted(url);
                    return true;
                }

                // Every other URL gets the default handling, so the WebView loads it itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        // DOM storage gives page scripts localStorage and sessionStorage; without it, pages that
        // rely on them fail.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }
}
