/*
 * Shows one chat as a vertical message list, with a swappable composer area below it, a banner
 * area above it, and chat-specific toolbar and menu items. It is the view that ChatPresenter
 * drives through the ChatView and AppRatingView methods, and it passes user actions back to that
 * presenter. setupComponent fills the presenter and adapter fields, which initViews,
 * setDataToPresenter and every list method depend on. The list's scroll and layout listeners share
 * maxScrollOffset and isLastPositionVisible to decide when the scroll-to-bottom button shows.
 * Video calls check camera and microphone permissions first, then either start the call, request
 * both permissions, or show a dialog that leads to app settings, and onRequestPermissionsResult
 * completes that path.
 */
package com.ixneria.android.ui.chat.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.chat.DaggerChatComponent;
import com.ixneria.android.common.di.modules.AppRatingModule;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule;
import com.ixneria.android.common.di.modules.chat.ChatBehaviourModule;
import com.ixneria.android.common.di.modules.chat.ChatModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.ui.banners.view.BannerFragment;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.chat.adapters.ChatAdapter;
import com.ixneria.android.ui.chat.presenters.chats.ChatPresenter;
import com.ixneria.android.ui.chat.views.ChatToolbarLayout;
import com.ixneria.android.ui.chat.views.chats.AppRatingView;
import com.ixneria.android.ui.chat.views.chats.ChatView;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.flexo.view.FlexoInputFragment;
import com.ixneria.android.utils.PermissionsUtils;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import javax.inject.Inject;

/**
 * Registers itself as the RecyclerView's layout-change listener, so onLayoutChange below runs
 * whenever the list's bounds change.
 */
public class ChatFragment extends BaseFragment
        implements ChatView, View.OnLayoutChangeListener, AppRatingView {

    /**
     * Used as the log tag for the video call messages.
     */
    public static final String TAG = "ChatFragment";

    @Inject
    protected ChatPresenter presenter;
    @Inject
    protected ChatAdapter adapter;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.participants_action_container)
    protected FrameLayout topBannerContainer;
    @BindView(R.id.bt_scroll_bottom)
    protected ImageView btScrollToBottom;

    /**
     * Created in setupRecyclerView and nulled in destroy; while it is null, isLastPositionVisible
     * returns false.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The options menu from onCreateOptionsMenu. The video call methods dereference it without a
     * check, so they need that callback to have run first. The card and settings items live on the
     * activity's menu instead, via getActivityMenu.
     */
    private Menu menu;

    /**
     * Kept across calls so setChatTextComposerView reattaches the same instance rather than
     * building a new one; nulled in destroy.
     */
    private ChatComposerFragment chatComposerFragment;
    private FlexoInputFragment flexoInputFragment;
    private Callback callback;
    private String chatID;
    /**
     * Lets initBanners add the banner only once; setFragment clears it when another fragment is
     * placed and no banner is found by tag, so a later initBanners can add it again.
     */
    private boolean bannerFragmentAdded;
    /**
     * Stops the permissions dialog being shown twice; only the dialog's positive button clears it.
     */
    private boolean permissionsDialogVisible;

    /**
     * Makes the first onScrolled callback the only one that sets the button's initial visibility;
     * nothing in this class resets it.
     */
    private boolean isInitialScrollCheckDone;
    /**
     * Largest vertical scroll offset recorded when a drag starts; when the list goes idle, the
     * button shows only if the offset has moved back at least SCROLL_TO_BOTTOM_THRESHOLD pixels
     * below this value.
     */
    private int maxScrollOffset;
    private final int SCROLL_TO_BOTTOM_THRESHOLD = 500;

    /**
     * Built lazily on first use by showPermissionsDialog and reused after that.
     */
    private ModalDialog permissionsDialog;

    public ChatFragment() {
    }

    /**
     * The id is kept only in a field of the new instance, not in a Bundle of arguments.
     */
    @Override
    public ChatFragment getFragment(String id) {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setChatID(id);
        return chatFragment;
    }

    @Override
    public void setChatID(String id) {
        chatID = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu is never invoked, so menu would stay null.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void setDataToPresenter() {
        super.setDataToPresenter();
        // Passes null if neither setChatID nor getFragment supplied an id.
        presenter.setChatId(chatID);
    }

    @Override
    protected void initViews(View view) {
        // The host must be a ChatActivity, or this cast throws; backChat later uses the callback.
        callback = (ChatActivity) getActivity();
        setupRecyclerView();
    }

    @Override
    protected void destroyViews() {
        hideToolbarChatParticipant();
        // Runs before recyclerView is nulled, because removeHeightListenerForRecyclerView does
        // nothing once the field is null.
        removeHeightListenerForRecyclerView();
        if (recyclerView != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView = null;
        }
    }

    @Override
    protected void destroy() {
        // After this, the emoji forwarders return early and isLastPositionVisible returns false
        // instead of reading dropped objects.
        chatComposerFragment = null;
        adapter = null;
        linearLayoutManager = null;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds the chat component with this fragment as the view for ChatModule, then injects
        // the presenter and adapter fields.
        DaggerChatComponent.builder()
                .applicationComponent(appComponent)
                .chatModule(new ChatModule(this))
                .chatAdaptersModule(new ChatAdaptersModule())
                .chatBehaviourModule(new ChatBehaviourModule())
                .presentationModule(new PresentationModule(getActivity()))
                .userModule(new UserModule())
                .contractModule(new ContractModule())
                .appRatingModule(new AppRatingModule())
                .build()
                .inject(this);
    }

    private void setupRecyclerView() {
        // Not reversed, so position 0 is at the top and the adapter's last position is at the
        // bottom, where scrollToBottom aims.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // A null item animator means item changes appear at once, with no animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        addHeightListenerForRecyclerView();
        addScrollListenerForRecyclerView();
    }

    /**
     * Replaces whatever fragment is in the holder. Because commit() is applied later, a fragment
     * placed in the same pass may not yet be found by findFragmentByTag.
     */
    private void setFragment(int fragmentHolderId, @NonNull Fragment fragment, @NonNull String fragmentTag) {
        getChildFragmentManager().beginTransaction()
                .replace(fragmentHolderId, fragment, fragmentTag)
                .commit();
        // For example, swapping in the composer while no banner is attached sets
        // bannerFragmentAdded to false, so the next initBanners call adds the banner again.
        if (!fragmentTag.equals(BannerFragment.TAG) && getChildFragmentManager().findFragmentByTag(BannerFragment.TAG) == null) {
            bannerFragmentAdded = false;
        }
    }

    private void unsetFragment(@Nullable Fragment fragment) {
        if (fragment != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    private void addHeightListenerForRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnLayoutChangeListener(this);
    }

    private void removeHeightListenerForRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.removeOnLayoutChangeListener(this);
    }

    private void addScrollListenerForRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Handles only the first scroll callback, for instance the one after the first
                // layout: the button shows if the last item is off screen and hides otherwise.
                if (!isInitialScrollCheckDone) {
                    isInitialScrollCheckDone = true;
                    if (!isLastPositionVisible()) {
                        showScrollToBottomButton();
                    } else {
                        hideScrollToBottomButton();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView != null && btScrollToBottom != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                        // Example: maxScrollOffset 1800, idle offset 1200, difference 600 ≥ 500,
                        // so the button shows if the last item is hidden; at offset 1400 the
                        // difference is 200 and the button goes away.
                        int visibility = SCROLL_TO_BOTTOM_THRESHOLD <= maxScrollOffset - computeVerticalScrollOffset
                                && !isLastPositionVisible()
                                ? View.VISIBLE
                                : View.GONE;
                        changeScrollToBottomButton(visibility);
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Records the offset only when a drag begins, so maxScrollOffset is the
                        // deepest starting point of any drag.
                        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                        if (computeVerticalScrollOffset > maxScrollOffset) {
                            maxScrollOffset = computeVerticalScrollOffset;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Keep the visible messages in place when the list height changes
        int deltaY = oldBottom - bottom;

        // Example: the keyboard opens and bottom drops from 1800 to 1100, so deltaY is 700 and
        // scrollBy(0, 700) lifts the content by the same amount.
        if (recyclerView == null || deltaY == 0) return;
        // When the list grows (deltaY −700) and the last item is already visible, no scroll is
        // made; otherwise it scrolls back by −700.
        if (deltaY < 0 && isLastPositionVisible()) return;

        recyclerView.scrollBy(0, deltaY);
    }

    /**
     * Emoji input is ignored when no text composer has been created.
     */
    public void onEmojiconClicked(Emojicon emojicon) {
        if (chatComposerFragment == null) {
            return;
        }
        chatComposerFragment.onEmojiconClicked(emojicon);
    }

    public void onEmojiconBackspaceClicked(View view) {
        if (chatComposerFragment == null) {
            return;
        }
        chatComposerFragment.onEmojiconBackspaceClicked(view);
    }

    @Override
    public void setChatTextComposerView(String id) {
        // Proceeds only when no composer fragment is attached under its tag, so repeated calls
        // don't stack composers.
        if (getChildFragmentManager().findFragmentByTag(ChatComposerFragment.TAG) == null) {
            if (chatComposerFragment == null) {
                chatComposerFragment = new ChatComposerFragment().getFragment(id);
            }
            setFragment(R.id.composer_container, chatComposerFragment, ChatComposerFragment.TAG);
            // Lets the composer ask the presenter whether voice messages are enabled.
            chatComposerFragment.setChatComposerCallback(() ->
                    presenter.isVoicemessageCapabilityEnabled());
        }
    }

    @Override
    public void setChatParticipantsView(Bundle arguments) {
    }

    @Override
    public void setChatDisabledComposerView() {
        // Unlike the text composer, there is no tag check here, so each call places a new disabled
        // composer.
        setFragment(R.id.composer_container, new ChatDisabledComposerFragment(), ChatDisabledComposerFragment.TAG);
    }

    @Override
    public void scrollToBottom() {
        // Jumps to the adapter's last position; smoothScrollToBottom below animates to it instead,
        // and both hide the button.
        scrollToPosition(adapter.getLastItemPosition());
        hideScrollToBottomButton();
    }

    @Override
    public void smoothScrollToBottom() {
        smoothScroolToPosition(adapter.getLastItemPosition());
        hideScrollToBottomButton();
    }

    private void hideScrollToBottomButton() {
        changeScrollToBottomButton(View.GONE);
    }

    private void showScrollToBottomButton() {
        changeScrollToBottomButton(View.VISIBLE);
    }

    private void changeScrollToBottomButton(int visibility) {
        btScrollToBottom.setVisibility(visibility);
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void smoothScroolToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public boolean isLastPositionVisible() {
        // Example: if the last position is 42 and the last visible item is 42, this returns true;
        // if the last visible item is 40, it returns false.
        return adapter != null
                && linearLayoutManager != null
                && (adapter.getLastItemPosition() <= linearLayoutManager.findLastVisibleItemPosition());
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCardButton() {
        // Card and settings items are read from the activity's menu, not from this fragment's menu
        // field.
        getActivityMenu().findItem(R.id.action_card).setIcon(R.drawable.ic_setting_pay);
        getActivityMenu().findItem(R.id.action_card).setVisible(true);
    }

    @Override
    public void hideCardButton() {
        getActivityMenu().findItem(R.id.action_card).setVisible(false);
    }

    @Override
    public void showSettingsWarning() {
        getActivityMenu().findItem(R.id.action_card).setIcon(R.drawable.menu_card_error);
        getActivityMenu().findItem(R.id.action_card).setVisible(true);
    }

    @Override
    public void hideSettingsWarning() {
        // Puts the normal icon back before hiding, so a later showing does not keep the error
        // icon.
        getActivityMenu().findItem(R.id.action_card).setIcon(R.drawable.ic_setting_pay);
        hideCardButton();
    }

    @Override
    public void hideSettingsMenu() {
        getActivityMenu().findItem(R.id.action_settings).setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Stored before showVideoCallMenuItem, which reads it, and before onMenuReady, so the
        // presenter's menu calls find the items.
        this.menu = menu;
        inflater.inflate(R.menu.menu_chat_videocall, menu);
        showVideoCallMenuItem();
        presenter.onMenuReady();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showVideoCallMenuItem() {
        MenuItem videoItem = menu.findItem(R.id.action_videocall);
        // Returning false leaves the click unconsumed, so normal menu handling still runs after
        // this listener.
        videoItem.setOnMenuItemClickListener(item -> {
            Log.d(TAG, "on video call item clicked, presenter = " + (presenter == null ? "null" : presenter.toString()));
            if (presenter != null) {
                boolean hasRecordAudioPermission = PermissionsUtils.isPermissionGranted(getContext(), Manifest.permission.RECORD_AUDIO);
                boolean hasCameraPermission = PermissionsUtils.isPermissionGranted(getContext(), Manifest.permission.CAMERA);
                // Both permissions are required; if either is missing, the decision passes to the
                // presenter.
                if (hasRecordAudioPermission && hasCameraPermission) {
                    presenter.onVideoCallClick();
                } else {
                    presenter.onPermissionsNotGranted();
                }
            } else {
                String errorMsg = "presenter is null when trying to starr a video call";
                Log.w(TAG, errorMsg);
                FirebaseCrashlytics.getInstance().recordException(new Exception(errorMsg));
            }
            return false;
        });
        videoItem.setVisible(true);
        // Full alpha matches the enabled look; disableVideoCallMenuItem dims the icon to 100.
        videoItem.getIcon().setAlpha(255);
    }

    @Override
    public void requestVideoCallPermissions() {
        askForBothPermissions();
    }

    @Override
    public void showFlexoComposerView() {
        if (flexoInputFragment == null) {
            flexoInputFragment = new FlexoInputFragment();
        }
        // The instance is reused, and it is placed only when no fragment with its tag is attached.
        if (getChildFragmentManager().findFragmentByTag(FlexoInputFragment.TAG) == null) {
            setFragment(R.id.composer_container, flexoInputFragment, FlexoInputFragment.TAG);
        }
    }

    private void askForBothPermissions() {
        // If the system advises a rationale for either permission, the settings dialog is shown
        // instead of a request; otherwise both are requested with code 2, the only code
        // onRequestPermissionsResult handles.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            showPermissionsDialog();
        } else {
            PermissionsUtils.requestPermissionsFromFragment(this, 2,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        }
    }

    private void askForMicPermissions() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            showPermissionsDialog();
        } else {
            PermissionsUtils.requestPermissionsFromFragment(this, 3, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * The dialog has only a positive button, which clears the visible flag, dismisses the dialog
     * and asks the presenter to open app settings.
     */
    private void showPermissionsDialog() {
        if (permissionsDialog == null) {
            permissionsDialog = new ModalDialog.Builder()
                    .setCancelable(true)
                    .setTitle(getString(R.string.videocall_permissions_title))
                    .setMessage(getString(R.string.videocall_permissions_description))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.videocall_permissions_action), (dialog, which) -> {
                        permissionsDialogVisible = false;
                        permissionsDialog.dismiss();
                        presenter.openAppSettings();
                    }).build();
        }
        if (!permissionsDialogVisible) {
            permissionsDialogVisible = true;
            permissionsDialog.show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2, the camera plus microphone request, is handled here. A result of 0
        // is PERMISSION_GRANTED. An empty grantResults array means the request was cancelled, so
        // nothing is done.
        if (requestCode == 2 && grantResults.length > 0) {
            boolean allGranted = true;
            // ANDs every result: for example, [0, 0] starts the call, while [0, −1] shows the
            // settings dialog.
            for (int permissionResult : grantResults) {
                allGranted = allGranted && (permissionResult == 0);
            }
            if (allGranted) {
                presenter.onVideoCallClick();
            } else {
                showPermissionsDialog();
            }
        }
    }

    @Override
    public void hideVideoCallMenuItem() {
        menu.findItem(R.id.action_videocall).setVisible(false);
    }

    @Override
    public void disableVideoCallMenuItem() {
        // Dims the icon to 100 as well as disabling the item; enableVideoCallButton restores both.
        MenuItem videocallItem = menu.findItem(R.id.action_videocall);
        if (videocallItem != null) {
            videocallItem.setEnabled(false);
            videocallItem.getIcon().setAlpha(100);
        }
    }

    @Override
    public void enableVideoCallButton() {
        // Posts the work to the UI thread, so it can be called from any thread; on the UI thread
        // it runs at once.
        getActivity().runOnUiThread(() -> {
            Log.d(TAG, "enabling videocall button");
            MenuItem videocallItem = menu.findItem(R.id.action_videocall);
            if (videocallItem != null) {
                videocallItem.setEnabled(true);
                videocallItem.getIcon().setAlpha(255);
            }
        });
    }

    @Override
    public void initBanners(String accountId) {
        // A new banner is built on every call, but it is placed only while bannerFragmentAdded is
        // false; the account id is passed only when it is non-empty.
        BannerFragment bannerFragment = new BannerFragment();
        if (!TextUtils.isEmpty(accountId)) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_const_customer_id", accountId);
            bannerFragment.setArguments(bundle);
        }
        if (!bannerFragmentAdded) {
            bannerFragmentAdded = true;
            setFragment(R.id.participants_action_container, bannerFragment, BannerFragment.TAG);
            topBannerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTherapistToolbarChatParticipant(@NonNull Chat chat) {
        // Therapists get the up arrow; showClientToolbarChatParticipant shows the same toolbar
        // without it.
        showChatToolbar(chat);
        setDisplayHomeAsUpEnabled(true);
    }

    private void showChatToolbar(Chat chat) {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // Clears the title and the start inset so the custom layout fills the toolbar next to the
        // navigation icon; the tag lookup below stops it being added twice.
        toolbar.setTitle(null);
        toolbar.setContentInsetStartWithNavigation(0);

        if (toolbar.findViewWithTag(ChatToolbarLayout.TAG) == null) {
            ChatToolbarLayout view = new ChatToolbarLayout(getContext(), chat.getId(), chat.getParticipant(), getActivity());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            toolbar.addView(view);
        }
    }

    @Override
    public void showClientToolbarChatParticipant(@NonNull Chat chat) {
        showChatToolbar(chat);
        setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void hideToolbarChatParticipant() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // Looked up by the same tag that showChatToolbar checks, so the layout is removed only if
        // it was added.
        ViewGroup view = toolbar.findViewWithTag(ChatToolbarLayout.TAG);

        if (view != null) {
            toolbar.removeView(view);
        }
        setDisplayHomeAsUpEnabled(false);
    }

    private Menu getActivityMenu() {
        // Relies on the host being a ChatActivity, just as initViews does.
        return ((ChatActivity) getActivity()).getMenu();
    }

    @Override
    public boolean isEmojisKeyboardVisible() {
        return chatComposerFragment != null
                && chatComposerFragment.isVisible()
                && chatComposerFragment.getEmojiBehaviour().isEmojisKeyboardVisible();
    }

    @Override
    public void hideEmojisKeyboard() {
        // No null check here, so callers should first confirm isEmojisKeyboardVisible; the voice
        // message view is shown again once the emoji keyboard is gone.
        chatComposerFragment.getEmojiBehaviour().hideEmojisKeyboard();
        chatComposerFragment.getVoicemessageBehaviour().showVoicemessageView();
    }

    @Override
    public boolean isMoreActionsExpanded() {
        // Needs the composer's presenter to be present before it reads the more-actions state.
        return chatComposerFragment != null
                && chatComposerFragment.getPresenter() != null
                && chatComposerFragment.getMoreActionsBehaviour().isExpanded();
    }

    @Override
    public void collapsedMoreActions() {
        chatComposerFragment.getMoreActionsBehaviour().collapse();
    }

    @Override
    public void backChat() {
        callback.onReadyToDismiss();
    }

    @Override
    public void showPlayStoreRatingDialog() {
        // Accepting tells the presenter and then opens the store; refusing tells the presenter;
        // cancelling only dismisses, so the presenter never hears about it.
        new ModalDialog.Builder()
                .setCancelable(true)
                .setTitle(getString(R.string.ratings_title))
                .setMessage(R.layout.modal_dialog_content_app_rating)
                .setPositiveButton(getString(R.string.ratings_accept), (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onUserAcceptToRateApp();
                    openGooglePlay();
                })
                .setNegativeButton(getString(R.string.ratings_cancel), (dialog, which) -> {
                    presenter.onUserRefuseToRateApp();
                    dialog.dismiss();
                })
                .setCancelListener((dialog, which) -> {
                    dialog.dismiss();
                }).build().show(getChildFragmentManager(), null);
    }

    private void openGooglePlay() {
        final String appName = getActivity().getPackageName();
        // Tries the store app's market: scheme first and falls back to the web store page when no
        // app handles it.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    @Override
    public void onStop() {
        // Hides the soft keyboard for the focused view before the fragment stops.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        super.onStop();
    }

    /**
     * The host implements this; backChat calls it when the chat should close.
     */
    public interface Callback {
        void onReadyToDismiss();
    }

    @OnClick(R.id.bt_scroll_bottom)
    protected void onScrollToBottomClicked() {
        // The click goes through the presenter, which decides how to scroll.
        presenter.onScrollToBottomClicked();
    }
}
