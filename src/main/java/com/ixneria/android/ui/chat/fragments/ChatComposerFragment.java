/*
 * A chat composer fragment that connects a text field, a send button, media buttons and a voice
 * message control to an injected presenter. setupComponent fills the presenter and six behaviour
 * fields through Dagger, and initViews then hands each behaviour the root view and the child
 * fragment manager. Keyboard listening starts only after the first global layout pass, on a view
 * up to two levels above the root. Clicks and text changes are forwarded to the presenter, and the
 * ChatComposerView methods toggle the emoji, gif, more-actions and voice panels and animate the
 * more-actions button. destroyViews releases and nulls every behaviour, and destroy nulls the
 * presenter.
 */
package com.ixneria.android.ui.chat.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.velrevio.giphy.mvp.models.Gif;
import com.ixneria.android.R;
import com.ixneria.android.behaviours.BaseBehaviour;
import com.ixneria.android.behaviours.chats.EmojiBehaviour;
import com.ixneria.android.behaviours.chats.GifsBehaviour;
import com.ixneria.android.behaviours.chats.MoreActionsBehaviour;
import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.behaviours.chats.TooltipBehaviour;
import com.ixneria.android.behaviours.chats.VoicemessageBehaviour;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.chat.DaggerChatTextComposerComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule;
import com.ixneria.android.common.di.modules.chat.ChatTextComposerModule;
import com.ixneria.android.common.di.modules.chat.EmojiModule;
import com.ixneria.android.common.di.modules.chat.GifsModule;
import com.ixneria.android.common.di.modules.chat.MoreActionsModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.chat.TooltipsModule;
import com.ixneria.android.common.di.modules.chat.VoicemessageModule;
import com.ixneria.android.components.CustomEditText;
import com.ixneria.android.ui.chat.activities.ChatUploadContentActivity;
import com.ixneria.android.ui.chat.presenters.chats.ChatComposerPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatComposerView;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.utils.AnimationUtils;
import com.ixneria.android.utils.NavigationUtils;
import com.ixneria.android.voicemessage.model.VoiceMessageModel;
import com.ixneria.android.voicemessage.mvp.views.VoicemessageCallbacks;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Besides the composer view contract, the fragment receives emoji grid clicks and backspace events
 * and passes both straight to emojiBehaviour.
 */
public class ChatComposerFragment extends BaseFragment implements ChatComposerView,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener,
        EmojiconGridFragment.OnEmojiconClickedListener {

    public static final String TAG = "ChatComposerFragment";
    /**
     * Bundle key for the chat id. Fragment arguments survive recreation while plain fields do not,
     * so setDataToPresenter reads the id back from here when chatID is null.
     */
    private static final String ARG_CHAT_ID = "ChatComposerFragment.chatId";

    /**
     * The separator fades in and out with the more-actions button. The hide animation leaves it
     * INVISIBLE, keeping its space, while the button becomes GONE.
     */
    @BindView(R.id.iv_chat_composer_separator)
    ImageView separator;
    @BindView(R.id.vg_chat_actions)
    protected LinearLayout ll_chat_actions;
    @BindView(R.id.vm_container)
    protected FrameLayout fl_voicemessage;
    @BindView(R.id.bt_camera)
    View cameraButton;

    /**
     * Its width and alpha are animated by the two animator sets built in initViews.
     */
    @BindView(R.id.bt_more_actions)
    ImageView moreActionsButton;
    @BindView(R.id.et_composer)
    protected CustomEditText etComposer;
    /**
     * Visible only while the composer holds text; afterTextChanged swaps it with the voice message
     * control.
     */
    @BindView(R.id.bt_send)
    protected ImageView sendMessageButton;

    @Inject
    protected EmojiBehaviour emojiBehaviour;
    @Inject
    protected SoftKeyboardListenerBehaviour keyboardListenerBehaviour;
    @Inject
    protected GifsBehaviour gifsBehaviour;
    @Inject
    protected MoreActionsBehaviour moreActionsBehaviour;
    @Inject
    protected VoicemessageBehaviour voicemessageBehaviour;
    @Inject
    protected TooltipBehaviour tooltipBehaviour;
    @Inject
    protected ChatComposerPresenter presenter;


    /**
     * Applied through AnimatorSet.setDuration, so it overrides the duration of every child
     * animator in both sets (500 ms).
     */
    private final int ANIMATION_DURATION = 500;
    /**
     * Both sets are built once in initViews. The show and hide methods cancel the opposite set
     * before starting their own.
     */
    private AnimatorSet showMoreActionsButtonsAnimatorSet;
    private AnimatorSet hideMoreActionsButtonsAnimatorSet;
    private String chatID;
    /**
     * Set by the host through setChatComposerCallback. It is read without a null check when the
     * voice behaviour asks for capabilities, so it must be set before then.
     */
    ChatComposerCallback callback;

    public ChatComposerFragment() {
    }


    /**
     * Builds a fresh instance; the receiver is not used. The chat id is kept in a field and in
     * the fragment arguments.
     */
    @Override
    public ChatComposerFragment getFragment(String chatId) {
        ChatComposerFragment fragment = new ChatComposerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHAT_ID, chatId);
        fragment.setArguments(args);
        // The field covers the first run. The argument written just above covers recreation, when
        // the field starts as null again.
        fragment.setChatID(chatId);
        return fragment;
    }

    @Override
    public void setChatID(String chatId) {
        this.chatID = chatId;
    }

    @Override
    protected void setDataToPresenter() {
        super.setDataToPresenter();
        // A value already set through setChatID takes priority over the argument. If neither
        // exists, the presenter receives null.
        if (chatID == null && getArguments() != null) {
            chatID = getArguments().getString(ARG_CHAT_ID);
        }
        presenter.setChatId(chatID);
    }

    @OnTextChanged(value = R.id.et_composer,
            callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnTextChanged(value = R.id.et_composer,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on every edit, including the setText("") in emptyComposerEditText. For example, typing
     * "a" hides the voice view, shows send and reports length 1. Deleting it shows the voice view,
     * hides send and reports 0. The presenter check ignores edits once destroy has cleared it.
     */
    @OnTextChanged(value = R.id.et_composer,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable t) {
        if (presenter == null) {
            return;
        }
        if (t.toString().length() == 0) {
            voicemessageBehaviour.showVoicemessageView();
            hideSendButton();
        } else {
            voicemessageBehaviour.hideVoicemessageView();
            showSendButton();
        }
        presenter.changeEditMessageText(t.toString().length());
    }

    @Override
    public void showTextDialog(String title, String value, String error) {

    }

    /**
     * Implemented by the host. Its only question is whether voice messages may be recorded, which
     * it answers for the voice behaviour's checkCapabilities.
     */
    interface ChatComposerCallback {
        boolean checkVoicemessageCapability();
    }

    void setChatComposerCallback(ChatComposerCallback callback) {
        this.callback = callback;
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chat_composer;
    }

    /**
     * The behaviours are injected in a fixed order, but keyboard setup waits for layout. The
     * animator sets are built last and need the bound button and separator views.
     */
    @Override
    protected void initViews(final View rootView) {
        initEmojisBehaviour(rootView);
        initGifsBehaviour(rootView);
        initMoreActionsBehaviour(rootView);
        initVoicemessageBehaviour(rootView);
        initTooltipBehaviour(rootView);
        // The listener removes itself on its first call, so keyboard setup runs once. By then the
        // root has been attached, so getParentContainerView can climb to its ancestors.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initKeyboardListenerBehaviour(getParentContainerView(rootView));
            }
        });

        configShowMoreActionsButtonAnimations();
        configHideMoreActionsButtonAnimations();
    }

    /**
     * getChildFragmentManager throws IllegalStateException on a fragment not attached to a host,
     * so a detached fragment skips the injection. The enable or init calls made after it in the
     * init methods still run.
     */
    private void injectBehaviour(BaseBehaviour behaviour, View view) {
        if (!isAdded()) {
            return;
        }
        behaviour.inject(view, getChildFragmentManager());
    }

    private void initEmojisBehaviour(View view) {
        injectBehaviour(emojiBehaviour, view);
    }

    /**
     * This runs later from the layout callback, and the fragment may have been removed by then.
     * The check also skips starting the listener, not only the injection.
     */
    private void initKeyboardListenerBehaviour(View view) {
        if (!isAdded()) {
            return;
        }

        injectBehaviour(keyboardListenerBehaviour, view);
        keyboardListenerBehaviour.startListener(onKeyboardChanged);
    }

    private void initGifsBehaviour(View view) {
        injectBehaviour(gifsBehaviour, view);
        // A null gif is dropped. Otherwise only its id, width and height reach the presenter.
        // Showing and hiding the list need no fragment-side work.
        gifsBehaviour.enable(new GifsBehaviour.OnGifsListener() {
            @Override
            public void onSendGif(Gif gif) {
                if (gif == null) {
                    return;
                }

                presenter.onSendGif(gif.getId(), gif.getWidth(), gif.getHeight());
            }

            @Override
            public void onShowGifsList() {

            }

            @Override
            public void onHideGifsList() {

            }
        });
    }

    private void initMoreActionsBehaviour(View view) {
        injectBehaviour(moreActionsBehaviour, view);
    }

    private void initVoicemessageBehaviour(View view) {
        injectBehaviour(voicemessageBehaviour, view);
        // Pressing the voice control hides the surrounding layout views and releasing restores
        // them. A recorded message goes to the presenter, and the capability check is answered by
        // the host callback.
        voicemessageBehaviour.init(new VoicemessageCallbacks() {
            @Override
            public void onClick() {
                voicemessageBehaviour.hideLayoutViews();
            }

            @Override
            public void onRelease() {
                voicemessageBehaviour.showLayoutViews();
            }

            @Override
            public void onShowTooltip() {
                voicemessageBehaviour.showTooltip();
            }

            @Override
            public void onSendVoiceMessage(VoiceMessageModel messageModel) {
                presenter.onSendVoiceMessage(messageModel);
            }

            @Override
            public boolean checkCapabilities() {
                return callback.checkVoicemessageCapability();
            }
        });
    }


    private void initTooltipBehaviour(View view) {
        injectBehaviour(tooltipBehaviour, view);
    }

    /**
     * Each behaviour is given onDestroy before its field is nulled, and the null checks make a
     * second call do nothing. Of the methods below, only enableSendAudio and disableSendAudio
     * guard against these nulls.
     */
    @Override
    protected void destroyViews() {
        etComposer = null;

        if (emojiBehaviour != null) {
            emojiBehaviour.onDestroy();
            emojiBehaviour = null;
        }
        if (keyboardListenerBehaviour != null) {
            keyboardListenerBehaviour.onDestroy();
            keyboardListenerBehaviour = null;
        }
        if (gifsBehaviour != null) {
            gifsBehaviour.onDestroy();
            gifsBehaviour = null;
        }

        if (moreActionsBehaviour != null) {
            moreActionsBehaviour.onDestroy();
            moreActionsBehaviour = null;
        }
        if (voicemessageBehaviour != null) {
            voicemessageBehaviour.onDestroy();
            voicemessageBehaviour = null;
        }

        if (tooltipBehaviour != null) {
            tooltipBehaviour.onDestroy();
            tooltipBehaviour = null;
        }
    }

    @Override
    protected void destroy() {
        presenter = null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerChatTextComposerComponent.builder()
                .applicationComponent(applicationComponent)
                .chatTextComposerModule(new ChatTextComposerModule(this))
                .chatBehaviourModule(new ChatBehaviourModule())
                .emojiModule(new EmojiModule())
                .softKeyboardListenerModule(new SoftKeyboardListenerModule())
                .gifsModule(new GifsModule())
                .moreActionsModule(new MoreActionsModule())
                .voicemessageModule(new VoicemessageModule())
                .tooltipsModule(new TooltipsModule())
                .presentationModule(new PresentationModule(getActivity()))
                .build()
                .inject(this);

    }

    /**
     * Climbs at most two parents. Root R inside P inside G returns G; R inside P with no further
     * parent returns P; R with no parent returns R itself; null returns null.
     */
    private View getParentContainerView(View rootView) {
        if (rootView == null) {
            return null;
        }

        if (rootView.getParent() != null) {
            rootView = (View) rootView.getParent();
            if (rootView.getParent() != null) {
                rootView = (View) rootView.getParent();
            }
        }

        return rootView;
    }

    /**
     * Created with the fragment and passed to the keyboard behaviour in
     * initKeyboardListenerBehaviour. It keeps the system keyboard and the emoji panel from showing
     * at the same time.
     */
    private final SoftKeyboardListenerBehaviour.OnKeyboardChanged onKeyboardChanged = new SoftKeyboardListenerBehaviour.OnKeyboardChanged() {
        @Override
        public void onKeyboardShown() {
            emojiBehaviour.hideEmojisKeyboard();
        }

        @Override
        public void onKeyboardHidden() {
            // The pending flag is set by toggleEmojiKeyboardVisibility, so the emoji panel opens
            // only after the system keyboard has gone. When nothing is pending, the voice view
            // returns instead.
            if (emojiBehaviour.isPendingToBeShown()) {
                emojiBehaviour.showEmojisKeyboard();
            } else {
                voicemessageBehaviour.showVoicemessageView();
            }
        }

        @Override
        public void onKeyboardHeightMeasured(final int pHeight) {
            // Passes the measured keyboard height on, so the emoji panel can take the height the
            // keyboard had.
            emojiBehaviour.setEmojiKeyboardHeight(pHeight);
        }
    };

    private String getComposedMessage() {
        return etComposer.getString();
    }

    /**
     * Clearing the text fires afterTextChanged with an empty string, which brings the voice
     * control back and hides the send button.
     */
    @Override
    public void emptyComposerEditText() {
        etComposer.setText("");
    }

    /**
     * Three cases. If the emoji panel is open, it closes and the system keyboard reopens on the
     * composer. If the keyboard is up, the panel is marked pending and the keyboard is hidden, and
     * onKeyboardHidden opens the panel. If neither is showing, the panel opens at once.
     */
    @Override
    public void toggleEmojiKeyboardVisibility() {
        if (emojiBehaviour.isEmojisKeyboardVisible()) {
            emojiBehaviour.hideEmojisKeyboard();
            keyboardListenerBehaviour.showKeyboard(etComposer);
        } else if (keyboardListenerBehaviour.isKeyboardShown()) {
            emojiBehaviour.setPendingToBeShown();
            keyboardListenerBehaviour.hideKeyboard();
        } else {
            emojiBehaviour.showEmojisKeyboard();
        }
    }

    /**
     * When more actions are expanded, the gif list opens only in onEndAnimation, after the
     * collapse animation has finished, not alongside it.
     */
    @Override
    public void toggleGifsVisibility() {
        if (gifsBehaviour.isGifsListShown()) {
            gifsBehaviour.hideGifsList();
        } else if (moreActionsBehaviour.isExpanded()) {
            moreActionsBehaviour.collapse(new MoreActionsBehaviour.OnMoreActionsListener() {
                @Override
                public void onStartAnimation() {

                }

                @Override
                public void onEndAnimation() {
                    gifsBehaviour.showGifsList();
                }
            });
        } else {
            gifsBehaviour.showGifsList();
        }
    }

    @Override
    public void toggleMoreActionsVisibility() {
        if (moreActionsBehaviour.isExpanded()) {
            moreActionsBehaviour.collapse();
        } else {
            moreActionsBehaviour.expand();
        }
    }

    @Override
    public void toogleVoicemessageVisibility() {
        if (voicemessageBehaviour.isVisible()) {
            voicemessageBehaviour.hideVoicemessageView();
        } else {
            voicemessageBehaviour.showVoicemessageView();
        }
    }

    /**
     * Cancelling an AnimatorSet also calls its listeners' onAnimationEnd. A running hide therefore
     * sets the button GONE before this start's onAnimationStart sets it VISIBLE again. The alpha
     * animators have fixed start values, so a show begun mid-hide restarts the fade from 0. A show
     * already running is left alone rather than restarted.
     */
    @Override
    public void showMoreActionsButton() {
        if (hideMoreActionsButtonsAnimatorSet.isRunning()) {
            hideMoreActionsButtonsAnimatorSet.cancel();
        }

        if (!showMoreActionsButtonsAnimatorSet.isRunning()) {
            showMoreActionsButtonsAnimatorSet.start();
        }
    }

    /**
     * The mirror of showMoreActionsButton. The show set's end callback is empty, so cancelling it
     * changes no visibility, and the button goes GONE only when the hide set completes.
     */
    @Override
    public void hideMoreActionsButton() {
        if (showMoreActionsButtonsAnimatorSet.isRunning()) {
            showMoreActionsButtonsAnimatorSet.cancel();
        }

        if (!hideMoreActionsButtonsAnimatorSet.isRunning()) {
            hideMoreActionsButtonsAnimatorSet.start();
        }
    }

    /**
     * GONE removes the button from layout, so its space goes to the views around it.
     */
    @Override
    public void hideSendButton() {
        sendMessageButton.setVisibility(View.GONE);
    }

    @Override
    public void showSendButton() {
        sendMessageButton.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean isVoiceMessageVisible() {
        return voicemessageBehaviour.isVisible();
    }

    @Override
    public boolean isEmojiKeyboardVisible() {
        return emojiBehaviour.isEmojisKeyboardVisible();
    }

    /**
     * Clickable and enabled are set together here and in disableOpenCamera.
     */
    @Override
    public void enableOpenCamera() {
        cameraButton.setClickable(true);
        cameraButton.setEnabled(true);
    }

    @Override
    public void disableOpenCamera() {
        cameraButton.setClickable(false);
        cameraButton.setEnabled(false);
    }

    /**
     * Does nothing once destroyViews has cleared the behaviour.
     */
    @Override
    public void enableSendAudio() {
        if (voicemessageBehaviour != null) {
            voicemessageBehaviour.enable();
        }
    }

    @Override
    public void disableSendAudio() {
        if (voicemessageBehaviour != null) {
            voicemessageBehaviour.disable();
        }
    }


    /**
     * Width and both alphas run together for ANIMATION_DURATION. The views are made visible in
     * onAnimationStart so the fade-in and width change can be seen. AnimationUtils supplies the
     * width animator with true here and false in the hide set.
     */
    private void configShowMoreActionsButtonAnimations() {
        showMoreActionsButtonsAnimatorSet = new AnimatorSet();

        final List<Animator> animators = new ArrayList<>();
        final ValueAnimator valueAnimator = AnimationUtils.getWidthAnimator(moreActionsButton, true);
        final ObjectAnimator alphaMoreActionsButton = ObjectAnimator.ofFloat(moreActionsButton, View.ALPHA, 0f, 1f);
        final ObjectAnimator alphaSeparator = ObjectAnimator.ofFloat(separator, View.ALPHA, 0f, 1f);

        animators.add(valueAnimator);
        animators.add(alphaMoreActionsButton);
        animators.add(alphaSeparator);

        showMoreActionsButtonsAnimatorSet.setDuration(ANIMATION_DURATION);
        showMoreActionsButtonsAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                moreActionsButton.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        showMoreActionsButtonsAnimatorSet.playTogether(animators);
    }

    /**
     * Visibility changes only in onAnimationEnd, so the button and separator stay on screen while
     * they fade and shrink.
     */
    private void configHideMoreActionsButtonAnimations() {
        hideMoreActionsButtonsAnimatorSet = new AnimatorSet();

        final List<Animator> animators = new ArrayList<>();
        final ValueAnimator valueAnimator = AnimationUtils.getWidthAnimator(moreActionsButton, false);
        final ObjectAnimator alphaMoreActionsButton = ObjectAnimator.ofFloat(moreActionsButton, View.ALPHA, 1f, 0f);
        final ObjectAnimator alphaSeparator = ObjectAnimator.ofFloat(separator, View.ALPHA, 1f, 0f);

        animators.add(valueAnimator);
        animators.add(alphaMoreActionsButton);
        animators.add(alphaSeparator);

        hideMoreActionsButtonsAnimatorSet.setDuration(ANIMATION_DURATION);
        hideMoreActionsButtonsAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moreActionsButton.setVisibility(View.GONE);
                separator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideMoreActionsButtonsAnimatorSet.playTogether(animators);
    }


    @Override
    public void onEmojiconBackspaceClicked(View v) {
        emojiBehaviour.onEmojiconBackspaceClicked(v);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        emojiBehaviour.onEmojiconClicked(emojicon);
    }

    /**
     * Opens ChatUploadContentActivity from the hosting activity and hands it the given bundle
     * unchanged.
     */
    @Override
    public void navigateToUploadContent(Bundle bundle) {
        NavigationUtils.navigateTo(getActivity(), ChatUploadContentActivity.class, bundle);
    }


    /**
     * Collapses without checking isExpanded, unlike toggleMoreActionsVisibility.
     */
    @Override
    public void closeMoreActionsVisibility() {
        moreActionsBehaviour.collapse();
    }


    /**
     * The getters return the injected behaviours, or null once destroyViews has run.
     */
    public EmojiBehaviour getEmojiBehaviour() {
        return emojiBehaviour;
    }

    public VoicemessageBehaviour getVoicemessageBehaviour() {
        return voicemessageBehaviour;
    }

    public MoreActionsBehaviour getMoreActionsBehaviour() {
        return moreActionsBehaviour;
    }


    @Optional
    @OnClick(R.id.bt_emoji)
    protected void onEmojiKeyboardClicked() {
        presenter.onEmojiKeyboardClicked();
    }

    @Optional
    @OnClick(R.id.bt_camera)
    protected void onCameraClicked() {
        presenter.onCameraCLicked();
    }

    @Optional
    @OnClick(R.id.bt_gallery)
    protected void onGalleryClicked() {
        presenter.onGalleryClicked();
    }

    @Optional
    @OnClick(R.id.bt_gifs)
    protected void onGifsButtonClicked() {
        presenter.onGifClicked();
    }

    @Optional
    @OnClick(R.id.bt_more_actions)
    protected void onMoreActionsClicked() {
        presenter.onMoreActionsCLicked();
    }

    /**
     * Only the current text is passed on. Clearing the field is left to emptyComposerEditText.
     */
    @OnClick(R.id.bt_send)
    protected void onSendButtonClicked() {
        presenter.onSendButtonClicked(getComposedMessage());
    }
}
