/*
 * Builds a chat toolbar header that shows the other participant's name, avatar, badge and presence
 * status. The constructor inflates the layout into itself, binds the views, and then runs Dagger
 * injection with a module holding this view, the chat id and the participant. The presenter
 * therefore exists before the view is attached; attaching and detaching start and stop it. The
 * presenter drives the display through the ChatToolbarLayoutView methods. Taps on the name, either
 * icon or the status all ask it to open the therapist profile.
 */
package com.ixneria.android.ui.chat.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneria.android.App;
import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.common.di.components.chat.DaggerChatToolbarLayoutComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatToolbarLayoutModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.components.ChatParticipantCircleIconView;
import com.ixneria.android.components.ChatParticipantIconView;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.chat.badge.view.CustomerAvatarBadge;
import com.ixneria.android.ui.chat.presenters.chats.ChatToolbarLayoutPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatToolbarLayoutView;

import javax.inject.Inject;

public class ChatToolbarLayout extends LinearLayout implements ChatToolbarLayoutView {
    /**
     * Set as this view's tag in the constructor, so the toolbar can be found by tag in a view
     * hierarchy.
     */
    public static final String TAG = "ChatToolbarLayout";

    private Activity activity;
    private String chatId;
    private ChatParticipant participant;

    @BindView(R.id.tv_chat_participant_toolbar_name) TextView title;
    @BindView(R.id.tv_chat_participant_toolbar_icon) ChatParticipantIconView textIcon;
    @BindView(R.id.tv_chat_participant_toolbar_image_icon) ChatParticipantCircleIconView imageIcon;
    @BindView(R.id.badge) CustomerAvatarBadge badge;
    @BindView(R.id.tv_chat_participant_toolbar_status) protected TextView status;

    @Inject protected ChatToolbarLayoutPresenter presenter;
    @Inject ImageLoader<ImageView> imageLoader;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Relies on the injection done in the constructor, so presenter is set before the view is
        // attached.
        presenter.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onStop();
    }

    public ChatToolbarLayout(Context context, String chatId, ChatParticipant participant, Activity activity) {
        super(context);
        setTag(TAG);
        this.chatId = chatId;
        this.participant = participant;
        this.activity = activity;
        // With attachToRoot true the inflated children go directly under this layout, which
        // ButterKnife.bind(this) then searches.
        LayoutInflater.from(context).inflate(R.layout.tb_chat_participants, this, true);
        ButterKnife.bind(this);
        injectDependencies();
    }

    private void injectDependencies() {
        // The module receives chatId and participant, so both must be assigned before this call,
        // as the constructor does.
        DaggerChatToolbarLayoutComponent.builder()
                .chatToolbarLayoutModule(new ChatToolbarLayoutModule(this, chatId, participant))
                .applicationComponent(App.getApp(getContext()).getApplicationComponent())
                .userModule(new UserModule())
                .presentationModule(new PresentationModule(activity))
                .build().inject(this);
    }

    /**
     * All four header views share this handler, so a tap on the name, either icon or the status
     * opens the profile.
     */
    @OnClick({R.id.tv_chat_participant_toolbar_name,
            R.id.tv_chat_participant_toolbar_icon,
            R.id.tv_chat_participant_toolbar_image_icon,
            R.id.tv_chat_participant_toolbar_status})
    void navigateToTherapist(){
        presenter.openTherapistProfile();
    }

    @Override
    public void setParticipantOnline() {
        // Each status setter also makes the view visible again, undoing an earlier hideStatus.
        status.setText(R.string.chat_client_conversation_header_status_online);
        status.setVisibility(VISIBLE);
    }

    @Override
    public void setParticipantOffline() {
        status.setText(R.string.chat_client_conversation_header_status_offline);
        status.setVisibility(VISIBLE);
    }

    @Override
    public void hideStatus() {
        status.setVisibility(GONE);
    }

    @Override
    public void setParticipantOfflineDate(String date) {
        // Appends the given date text to the offline label, separated by one space.
        status.setText(getContext().getString(R.string.chat_client_conversation_header_status_offline) + " " + date);
        status.setVisibility(VISIBLE);
    }

    @Override
    public void setParticipantComposing() {
        status.setText(R.string.chat_client_conversation_header_activity_composing);
        status.setVisibility(VISIBLE);
    }

    @Override
    public void setParticipantImageIcon(String icon) {
        // The text and image icons are mutually exclusive: showing one hides the other.
        textIcon.setVisibility(GONE);
        imageLoader.loadImage(imageIcon, icon, icon, ImageLoader.Transform.CIRCLE);
        imageIcon.setVisibility(VISIBLE);
    }

    @Override
    public void showParticipantTextIcon(String icon) {
        imageIcon.setVisibility(GONE);
        textIcon.setText(icon);
        textIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }


    @Override
    public void enableBadge(String customerId) {
        badge.setPatientId(customerId);
    }

    @Override
    public void disableBadge() {
        badge.hide();
    }

    @Override
    public void blockView() {

    }

    @Override
    public void unBlockView() {

    }

    @Override
    public void showTextDialog(String message, String negativeText, String positiveText) {

    }
}
