/*
 * Shows the disconnected-chat screen. setupComponent builds a Dagger component from the
 * application component, a PresentationModule for the host activity and a view module wrapping
 * this fragment, then injects the presenter field. getPresenter hands that presenter to
 * BaseFragment. A tap on the reconnect button is forwarded to the presenter, and onStart hides the
 * soft keyboard if any view in the activity has focus.
 */
package com.ixneria.android.ui.chat.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerChatDisconnectedViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.ChatDisconnectedViewModule;
import com.ixneria.android.ui.chat.presenters.ChatDisconnectedPresenter;
import com.ixneria.android.ui.chat.views.ChatDisconnectedView;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;

import javax.inject.Inject;

public class ChatDisconnectedFragment extends BaseFragment implements ChatDisconnectedView {

    public static final String TAG = "ChatDisconnectedFragment";

    /**
     * Assigned by inject in setupComponent and null until then, so onReconnectClicked needs
     * setupComponent to have run first.
     */
    @Inject
    ChatDisconnectedPresenter presenter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chat_disconnected;
    }

    @Override
    protected void initViews(View view) {
        // nothing to do here
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void destroyViews() {
        // nothing to do here
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // getActivity is read here for the PresentationModule, so this must run while the fragment
        // is attached.
        DaggerChatDisconnectedViewComponent.builder()
                .applicationComponent(applicationComponent)
                .presentationModule(new PresentationModule(getActivity()))
                .chatDisconnectedViewModule(new ChatDisconnectedViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void destroy() {
        // nothing to do here
    }

    @Override
    public void onStart () {
        super.onStart();
        // If a view has focus, hide the keyboard:
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                // Flag 0 asks for the keyboard to be hidden however it was shown, not only when it
                // was opened implicitly.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * The click listener itself is attached by the matching view binding class, which calls this
     * method.
     */
    @OnClick(R.id.reconnectButton)
    public void onReconnectClicked() {
        presenter.onReconnectClicked();
    }
}
