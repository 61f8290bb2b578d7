/*
 * Contract the webview presenter uses to load a page and to configure URL interception.
 */
package com.ixneria.android.ui.components.webview.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface WebViewView extends BaseView {

    void loadUrl(String url);

    void prepareWebClient(boolean interceptUrl, String urlToBeIntercepted);

}
