/*
 * Shows the fragment_chat_disabled_composer layout and nothing more. It has no presenter, injects
 * no dependencies, and leaves every BaseFragment hook empty.
 */
package com.ixneria.android.ui.chat.fragments;

import android.view.View;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;

public class ChatDisabledComposerFragment extends BaseFragment {

    public static final String TAG = "ChatDisabledComposerFragment";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chat_disabled_composer;
    }

    @Override
    protected void initViews(View view) {
        // nothing to do here
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter exists for this view, so null is returned.
        return null;
    }

    @Override
    protected void destroyViews() {
        // nothing to do here
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // nothing to do here
    }

    @Override
    protected void destroy() {
        // nothing to do here
    }
}
