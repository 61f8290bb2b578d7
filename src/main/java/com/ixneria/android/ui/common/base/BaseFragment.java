/*
 * Runs a fixed order when the view is created: inflate the subclass layout, bind views with
 * ButterKnife, inject once through the application component, give a chat presenter the saved
 * state or arguments, then call setDataToPresenter and initViews. Start, resume, pause, stop and
 * destroy are forwarded to the presenter only once injection has happened. The isInjected flag
 * belongs to the fragment, not to its view, so a view rebuilt from the back stack reuses the
 * injected presenter while setDataToPresenter and initViews run again. View teardown calls
 * destroyViews before the ButterKnife bindings are cleared.
 */
package com.ixneria.android.ui.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixneria.android.App;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.ui.chat.presenters.BaseChatPresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

/**
 * Fragment twin of BaseActivity: the subclass gives its layout, injection, presenter and view
 * setup through the same template methods. Toolbar, dialog and blocking calls go to the host
 * activity when it is a ToolBarView.
 */
public abstract class BaseFragment extends Fragment implements ToolBarView {

    /**
     * Bindings of the current view only; it is set again in each onCreateView and dropped in
     * onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Becomes true after the first setupComponent call and is never reset, so it survives
     * onDestroyView; every lifecycle forward checks it so that no presenter callback runs before
     * setupComponent has.
     */
    private boolean isInjected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is injected once, before anything below asks for it.
        if (!isInjected) {
            setupComponent(App.getApp(requireContext()).getApplicationComponent());
            isInjected = true;
        }
        // Only chat presenters get onCreate, on every view creation. Saved state wins over the
        // arguments, so after a recreation the arguments bundle is not passed at all.
        if (getPresenter() instanceof BaseChatPresenter) {
            ((BaseChatPresenter) getPresenter()).onCreate(savedInstanceState != null ? savedInstanceState : getArguments());
        }
        // Runs after injection and before initViews, so a subclass can push data into the
        // presenter before its views are wired.
        setDataToPresenter();
        initViews(view);
        return view;
    }

    protected abstract int getLayoutResourceId();

    protected abstract void initViews(View view);

    protected void setDataToPresenter() {}

    protected abstract void setupComponent(ApplicationComponent component);

    protected abstract BasePresenter getPresenter();

    protected abstract void destroyViews();

    protected abstract void destroy();

    @Override
    public void onStart() {
        super.onStart();
        if (isInjected && getPresenter() != null) getPresenter().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInjected && getPresenter() != null) getPresenter().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInjected && getPresenter() != null) getPresenter().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInjected && getPresenter() != null) getPresenter().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroyViews runs while the bound fields are still set; unbind clears them afterwards.
        destroyViews();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it turns a second onDestroyView into a no-op for the bindings.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down before the subclass's destroy(), as in BaseActivity.
        if (isInjected && getPresenter() != null) getPresenter().onDestroy();
        destroy();
    }

    /**
     * Null when the fragment is detached or the host activity is not a ToolBarView; each
     * ToolBarView method below then does nothing.
     */
    private ToolBarView getHostView() {
        return getActivity() instanceof ToolBarView ? (ToolBarView) getActivity() : null;
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean activate) {
        if (getHostView() != null) getHostView().setDisplayHomeAsUpEnabled(activate);
    }

    @Override
    public void setTitle(String title) {
        if (getHostView() != null) getHostView().setTitle(title);
    }

    @Override
    public void showTextDialog(String title, String message, String dismissText) {
        if (getHostView() != null) getHostView().showTextDialog(title, message, dismissText);
    }

    @Override
    public void blockView() {
        if (getHostView() != null) getHostView().blockView();
    }

    @Override
    public void unBlockView() {
        if (getHostView() != null) getHostView().unBlockView();
    }
}
