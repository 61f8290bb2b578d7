/*
 * Switches the chat input area between the text composer and a voice message container that hosts
 * a VoicemessageFragment. inject binds the views and keeps the FragmentManager that init needs to
 * place the fragment. disable and enable forward to that fragment, so they require init to have
 * run first. showTooltip posts the event that a TooltipBehaviour listens for.
 */
package com.ixneria.android.behaviours.chats;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.behaviours.BaseBehaviour;
import com.ixneria.android.chat.events.ShowVoicemessageTooltipEvent;
import com.ixneria.android.components.CustomEditText;
import com.ixneria.android.voicemessage.mvp.fragments.VoicemessageFragment;
import com.ixneria.android.voicemessage.mvp.views.VoicemessageCallbacks;

import org.greenrobot.eventbus.EventBus;

public class VoicemessageBehaviour implements BaseBehaviour {

    private static final int CHAT_TEXT_COMPOSER_RESOURCE_ID = R.id.et_composer;
    private static final int CHAT_VG_ACTIONS_RESOURCE_ID = R.id.vg_chat_actions;
    private static final int VOICEMESSAGE_FRAME_LAYOUT_RESOURCE_ID = R.id.vm_container;

    private FragmentManager fragmentManager;

    @BindView(CHAT_TEXT_COMPOSER_RESOURCE_ID)
    CustomEditText etComposer;

    @BindView(R.id.bt_send)
    ImageView sendTextMessageButton;

    @BindView(CHAT_VG_ACTIONS_RESOURCE_ID)
    LinearLayout ll_chat_actions;

    @BindView(VOICEMESSAGE_FRAME_LAYOUT_RESOURCE_ID)
    FrameLayout fl_voicemessage;

    private VoicemessageFragment fragment;

    @Override
    public void inject(View rootView, FragmentManager fragmentManager) {

        this.fragmentManager = fragmentManager;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroy() {
        if (fl_voicemessage != null) {
            // This detaches the container's children without requesting a layout, then drops the
            // reference.
            fl_voicemessage.removeAllViewsInLayout();
            fl_voicemessage = null;
        }
    }

    public void init(VoicemessageCallbacks voicemessageCallbacks) {

        fragment = new VoicemessageFragment();
        fragment.setCustomObjectListener(voicemessageCallbacks);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // This replaces whatever fragment is in the container. Committing with state loss allowed
        // avoids an exception if state was already saved, but the change may then not survive a
        // restore.
        fragmentTransaction.replace(VOICEMESSAGE_FRAME_LAYOUT_RESOURCE_ID, fragment).commitAllowingStateLoss();
    }

    public void hideLayoutViews() {

        hideView(etComposer);
        hideView(sendTextMessageButton);
        hideView(ll_chat_actions);
    }

    /**
     * The send button is left hidden here; hideVoicemessageView brings it back.
     */
    public void showLayoutViews() {

        showView(etComposer);
        showView(ll_chat_actions);
    }

    public void hideVoicemessageView() {
        hideView(fl_voicemessage);
        showView(sendTextMessageButton);
    }

    public void showVoicemessageView() {

        // The send button is hidden so it does not sit alongside the voice message view. The
        // button must be bound, because it is read here without a null check.
        if(sendTextMessageButton.getVisibility() == View.VISIBLE)
        {
            hideView(sendTextMessageButton);
        }

        showView(fl_voicemessage);
    }

    public void showTooltip()
    {
        EventBus.getDefault().post(new ShowVoicemessageTooltipEvent());
    }

    private void hideView(View view){

        // Null views are skipped, and views that are already gone are not touched.
        if(view != null && view.getVisibility() != View.GONE)
        {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view){
        if(view == null)
        {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    public boolean isVisible() {
        // The container must be bound and not yet cleared by onDestroy.
        return fl_voicemessage.getVisibility() == View.VISIBLE;
    }

    public void  disable(){
        fragment.removeTouchableListener();
    }

    public void  enable()
    {
        fragment.restoreTouchableListener();
    }
}
