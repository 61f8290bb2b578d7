/*
 * Shows a banner with a message and an optional action button, driven by BannerPresenter through
 * the BannerView methods. setupComponent builds a Dagger component that injects the presenter.
 * initViews keeps the inflated root as the banner container and hides it, so nothing shows until
 * the presenter calls showBannerContainer. setDataToPresenter passes a customer id from the
 * fragment arguments. Taps on the button or the container are both sent to
 * presenter.onActionClicked.
 */
package com.ixneria.android.ui.banners.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerBannerViewComponent;
import com.ixneria.android.common.di.modules.BannerViewModule;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.TherapyPausesModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.ui.banners.presenter.BannerPresenter;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;

import javax.inject.Inject;

public class BannerFragment extends BaseFragment implements BannerView {

    public static final String TAG = "BannerFragment";

    /**
     * Set by setupComponent through the injector; it is null until that has run, so every
     * presenter call here depends on injection having happened first.
     */
    @Inject
    BannerPresenter presenter;

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.bannerAction)
    Button action;

    /**
     * The root view of the inflated layout, stored in initViews; hideBannerContainer and
     * showBannerContainer dereference it, so they need initViews to have run.
     */
    private View container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent component) {
        DaggerBannerViewComponent.builder().applicationComponent(component)
                .subscriptionModule(new SubscriptionModule())
                .userModule(new UserModule())
                .therapyPausesModule(new TherapyPausesModule())
                .presentationModule(new PresentationModule(getActivity()))
                .bannerViewModule(new BannerViewModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews(View view) {
        container = view;
        // Forces the root background to full opacity (alpha 255 out of 0..255); this needs the
        // layout root to have a background drawable.
        container.getBackground().setAlpha(255);
        // The banner starts hidden and only appears when the presenter asks for it.
        hideBannerContainer();
    }

    @Override
    protected void destroy() {
    }

    @Override
    protected void destroyViews() {
        message = null;
    }

    @Override
    protected void setDataToPresenter() {
        Bundle extras = getArguments();
        if (extras != null) {
            // A missing key yields "", and an empty id is skipped, so the presenter only gets a
            // patient when a non-empty customer id was passed.
            String customerId = extras.getString("bundle_const_customer_id", "");
            if (!customerId.equals("")) {
                presenter.setPatient(customerId);
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chat_banner_with_button;
    }

    @Override
    public void setMessage(String message) {
        // A null or empty message leaves the previous text in place rather than clearing it.
        if (message != null && message.length() > 0) {
            this.message.setText(message);
        }
    }

    @Override
    public void showAction() {
        // The button is made visible only if it already has text, so setActionMessage must be
        // called before showAction; with empty text the button keeps its current visibility.
        if (action.getText() != null && action.getText().length() > 0) {
            action.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAction() {
        action.setVisibility(View.GONE);
    }

    @Override
    public void setActionMessage(String message) {
        if (message != null && message.length() > 0) {
            this.action.setText(message);
        }
    }

    @Override
    public void hideBannerContainer() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void showBannerContainer() {
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to both the button and the whole container, so a tap anywhere on the banner triggers
     * the presenter action.
     */
    @OnClick({R.id.bannerAction, R.id.bannerContainer})
    public void onActionClicked() {
        presenter.onActionClicked();
    }

    /**
     * A container tap runs onActionClicked first and then this method, so anything added here
     * happens after the presenter action.
     */
    @Optional
    @OnClick(R.id.bannerContainer)
    public void onClickBannerContainer() {
    }
}
