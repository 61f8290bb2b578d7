/*
 * Shows a customer's therapy pauses in two tabs, active and past, each backed by an injected
 * PausesListFragment. initViews reads the customer id from the intent extras. It gives each
 * fragment an arguments bundle with that id and a past flag, then adds both fragments to a
 * TabAdapter connected to the pager and the tab layout. onResume refreshes both lists. The create
 * button only forwards to the presenter, which can disable it through disableCreateButton.
 */
package com.ixneria.android.ui.therapypauses.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.therapypauses.DaggerTherapyPausesViewComponent;
import com.ixneria.android.common.di.components.therapypauses.TherapyPausesViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.therapypauses.TherapyPausesViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.TabAdapter;
import com.ixneria.android.ui.therapypauses.presenter.TherapyPausesPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class TherapyPausesActivity extends BaseActivity implements TherapyPausesView {

    @Inject
    TherapyPausesPresenter presenter;

    @Inject
    @Named("active") PausesListFragment activePausesFragment;

    @Inject
    @Named("past") PausesListFragment pastPausesFragment;

    @BindView(R.id.createPause) Button createPause;

    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.pager) ViewPager pager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_therapy_pauses;
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();

        // With no extras, no adapter is set and the pager shows no tabs.
        if(extras != null) {
            TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());

            pager.setAdapter(tabAdapter);
            tabLayout.setupWithViewPager(pager);

            // This id is passed to the fragments even when it is null or empty, unlike
            // setDataToPresenter, which skips such values.
            String customerId = extras.getString("bundle_const_customer_id");

            // Arguments are set before the fragments are handed to the adapter, so they are in
            // place when each fragment is created.
            configActivePausesFragment(customerId);
            configPastPausesFragment(customerId);

            // Tabs appear in the order they are added: the active list first, the past list
            // second.
            tabAdapter.addTab(getResources().getString(R.string.breaks_incoming_title), activePausesFragment);
            tabAdapter.addTab(getResources().getString(R.string.breaks_outgoing_title), pastPausesFragment);
       }
    }

    private void configActivePausesFragment(String pCustomerId) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_const_customer_id", pCustomerId);
        // The two bundles differ only in this flag: false for the active list, true for the past
        // list.
        bundle.putBoolean("bundle_const_pauses_status_past", false);
        activePausesFragment.setArguments(bundle);
    }

    private void configPastPausesFragment(String pCustomerId) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_const_customer_id", pCustomerId);
        bundle.putBoolean("bundle_const_pauses_status_past", true);
        pastPausesFragment.setArguments(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, including the first, reloads both lists when the user
        // returns, for example after creating a pause.
        if(activePausesFragment != null)
            activePausesFragment.refresh();
        if(pastPausesFragment != null)
            pastPausesFragment.refresh();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent pApplicationComponent) {
        component = DaggerTherapyPausesViewComponent.builder()
                .applicationComponent(pApplicationComponent)
                .presentationModule(new PresentationModule(this))
                .therapyPausesViewModule(new TherapyPausesViewModule(this))
                .userModule(new UserModule())
                .build();

        ((TherapyPausesViewComponent) component).inject(this);
    }

    @Override
    protected void setDataToPresenter(Intent pIntent) {
        Bundle bundle = pIntent.getExtras();
        if (bundle != null) {
            String customerId = bundle.getString("bundle_const_customer_id");
            if (customerId != null && !customerId.isEmpty()) {
                // Only a non-empty id reaches the presenter.
                presenter.setUserId(customerId);
            }
        }
    }

    @Override
    public void destroy() {

    }

    @OnClick(R.id.createPause)
    public void onClickCreatePause() {
        presenter.onClickCreatePause();
    }

    @Override
    public void disableCreateButton() {
        createPause.setEnabled(false);
        // Greys out the text along with disabling the button; this class has no method that turns
        // it back on.
        createPause.setTextColor(getResources().getColor(R.color.grey_text));
    }

    @Override
    protected float getToolbarElevation() {
        // An elevation of zero removes the toolbar shadow above the tabs.
        return 0f;
    }
}
