/*
 * Chooses and loads the web page for one section and handles the back-to-app link. The caller must
 * call setSection, and setTypeformUrl for the questionnaire, before onStart and onResume, since
 * both read section. onStart sets up the web client with whether the page is the questionnaire and
 * with the link marker; each onResume reloads the section's URL and registers chat reconnection,
 * which onPause undoes.
 */
package com.ixneria.android.ui.components.webview.presenter;

import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.core.common.constants.ApiConstant;
import com.ixneria.android.core.common.constants.GlobalConstants;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.components.webview.view.WebViewView;

import org.greenrobot.eventbus.EventBus;

public class WebViewPresenter extends BaseViewPresenter implements BasePresenter {

    private static final String BACK_TO_APP_PATTERN = "back-to-app";

    private WebViewView view;
    private final GetUserMe getUserMe;

    private String typeformUrl;
    private GlobalConstants.Section section;

    public WebViewPresenter(WebViewView view,
                            EventBus eventBus,
                            Router router,
                            ResourceManager resourceManager,
                            ChatReconnectionManager chatReconnectionManager,
                            GetUserMe getUserMe) {
        super(eventBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getUserMe = getUserMe;
    }

    @Override
    public void onStart() {
        // section must already be set: a null section throws a NullPointerException here.
        view.prepareWebClient(section.equals(GlobalConstants.Section.TYPEFORM_QUESTIONNAIRE), BACK_TO_APP_PATTERN);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {
        // The page is reloaded on every resume, not only the first one.
        showSection();
        chatReconnectionManager.register();
    }

    @Override
    public void onPause() {
        chatReconnectionManager.unregister();
    }

    @Override
    public void onBackPressed() {
        router.goBack();
    }

    public void setTypeformUrl(String url) {
        typeformUrl = url;
    }

    public void setSection(String sectionName) {
        // The name must match a Section constant exactly; otherwise valueOf throws
        // IllegalArgumentException, and a null name throws NullPointerException.
        section = GlobalConstants.Section.valueOf(sectionName);
    }

    private void showSection() {
        view.loadUrl(getUrl(section));
    }

    private String getUrl(GlobalConstants.Section section) {
        String url = null;
        // The logged user's language picks the localized page, and every fixed section asks for
        // the release variant.
        String language = getLoggedUser(getUserMe).getLanguage();
        switch (section) {
            case TERMS_OF_SERVICE:
                url = ApiConstant.getTosUrl("release", language);
                break;
            case PRIVACY_POLICY:
                url = ApiConstant.getPrivacyPolicyUrl("release", language);
                break;
            case FAQ_HELP:
                url = ApiConstant.getFaqHelpUrl("release", language);
                break;
            case FAQ_SUPPORT:
                url = ApiConstant.getFaqSupportUrl("release", language);
                break;
            case INFORMED_CONSENT:
                url = ApiConstant.getInformedConsentUrl("release", language);
                break;
            case TYPEFORM_QUESTIONNAIRE:
                // The only case that ignores language: it returns whatever setTypeformUrl stored,
                // or null if it was never called.
                url = typeformUrl;
                break;
        }

        // If section matches none of the cases, url stays null.
        return url;
    }

    public void onUrlIntercepted(String url) {
        // Any URL containing the marker anywhere, in its path or its query, triggers the return;
        // all other URLs are ignored here.
        if (url.contains(BACK_TO_APP_PATTERN)) {
            // result code handed back to the calling screen
            router.goBackOnActivityResult(BundleConstants.RESULT_OK);
        }
    }
}
