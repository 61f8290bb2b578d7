/*
 * Hosts the chat screens in one container, swapping among the chat list, a single chat and a
 * disconnected screen as ChatMainPresenter directs through the ChatMainView methods. A chat id
 * reaches the presenter from intent extras in setDataToPresenter, or from a NavigateToChat event
 * on the default EventBus. The activity registers for that event in onCreate and unregisters in
 * destroy. The options menu holds a settings item and a card item, and the card item's icon and
 * visibility show the plan and payment state the presenter pushes. Emoji clicks and back presses
 * go to the chat fragment when one exists.
 */
package com.ixneria.android.ui.chat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.stripe.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.chat.ChatMainViewComponent;
import com.ixneria.android.common.di.components.chat.DaggerChatMainViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.ChatMainViewModule;
import com.ixneria.android.core.events.chats.NavigateToChat;
import com.ixneria.android.ui.chat.fragments.ChatDisconnectedFragment;
import com.ixneria.android.ui.chat.fragments.ChatFragment;
import com.ixneria.android.ui.chat.fragments.ChatsListFragment;
import com.ixneria.android.ui.chat.presenters.ChatMainPresenter;
import com.ixneria.android.ui.chat.presenters.chats.ChatPresenter;
import com.ixneria.android.ui.chat.views.ChatMainView;
import com.ixneria.android.ui.chat.views.ChatToolbarLayout;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseActivity
        implements ChatMainView, EmojiconsFragment.OnEmojiconBackspaceClickedListener,
        EmojiconGridFragment.OnEmojiconClickedListener, ChatFragment.Callback {

    /**
     * Every fragment this activity shows is placed in this single container view.
     */
    private static final int CONTAINER_ID = R.id.container;

    @Inject
    ChatMainPresenter chatMainPresenter;

    /**
     * Kept so showPaymentError can look up the card item later if the presenter reports an error
     * before initMenuItemCard has stored it.
     */
    private Menu menu;
    private MenuItem menuItemSettings;
    private MenuItem menuItemCard;
    /**
     * References to the fragments last created here; onBackPressed and getFragmentPresenter check
     * whether they are visible before using them.
     */
    private ChatFragment chatFragment;
    private ChatsListFragment chatsListFragment;
    private ChatDisconnectedFragment chatDisconnectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity gets new extras here; the chat id is read again before the presenter
        // decides whether to navigate.
        setDataToPresenter(intent);
        chatMainPresenter.navigateIfNecessary();
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The "bundle_const_chat_id" value wins; if it is null or empty, the "chat" value is
            // used, and if both are missing or empty the presenter's chat id is left unchanged.
            String chatId = bundle.getString("bundle_const_chat_id");
            String chat = bundle.getString("chat");
            if (chatId == null || chatId.isEmpty()) {
                chatId = chat;
            }
            if (chatId != null && !chatId.isEmpty()) {
                chatMainPresenter.setChatId(chatId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the chat is visible, getFragmentPresenter returns that chat fragment's presenter,
        // so the cast holds and the chat decides how back works; otherwise back closes the
        // activity.
        if (chatFragment != null && chatFragment.isVisible()) {
            ((ChatPresenter) getFragmentPresenter()).manageBackAction();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return com.ixneria.android.R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        setTitle("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void destroy() {
        // Drops the fragment references and stops receiving NavigateToChat events.
        chatFragment = null;
        chatsListFragment = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.ixneria.android.R.menu.menu_chat, menu);
        this.menu = menu;
        initMenu(menu);
        // Plan state is refreshed only after the card item is found, because showPlansButton,
        // hidePlansButton and showPaymentError do nothing, or take the menu fallback, while it is
        // null.
        chatMainPresenter.updatePlansState();
        return super.onCreateOptionsMenu(menu);
    }

    private void initMenu(Menu menu) {
        initMenuItemSettings(menu);
        initMenuItemCard(menu);
    }

    private void initMenuItemSettings(Menu menu) {
        menuItemSettings = menu.findItem(com.ixneria.android.R.id.action_settings);
        // The settings item uses a custom action view, so its click is caught on that view rather
        // than by the menu item.
        View actionView = menuItemSettings.getActionView();
        actionView.setOnClickListener(view -> chatMainPresenter.onSettingsClicked());
    }

    private void initMenuItemCard(Menu menu) {
        menuItemCard = menu.findItem(com.ixneria.android.R.id.action_card);
        // The card item starts hidden until the presenter reports plan or payment state.
        menuItemCard.setVisible(false);
        menuItemCard.setOnMenuItemClickListener(item -> {
            chatMainPresenter.onCardClicked();
            // Returning false lets normal menu item handling continue after the presenter is
            // notified.
            return false;
        });
    }

    /**
     * Prefers the chat fragment's presenter, then the chat list's; returns null when neither is
     * visible, for example while the disconnected screen is shown.
     */
    protected BasePresenter getFragmentPresenter() {
        if (chatFragment != null && chatFragment.isVisible()) {
            return chatFragment.getPresenter();
        } else if (chatsListFragment != null && chatsListFragment.isVisible()) {
            return chatsListFragment.getPresenter();
        }
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return chatMainPresenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The built component is kept in the inherited component field as well as used for
        // injection.
        component = DaggerChatMainViewComponent.builder()
                .applicationComponent(applicationComponent)
                .chatMainViewModule(new ChatMainViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build();
        ((ChatMainViewComponent) component).inject(this);
    }

    @Subscribe
    public void onNavigateToChat(NavigateToChat chat) {
        chatMainPresenter.setChatId(chat.getChatId());
        // Opening a chat from the event adds it on top of the current fragment and onto the back
        // stack, unlike showChat, which replaces the content without a back-stack entry.
        chatFragment = new ChatFragment().getFragment(chat.getChatId());
        getSupportFragmentManager().beginTransaction()
                .add(CONTAINER_ID, chatFragment, ChatFragment.TAG)
                .addToBackStack(ChatFragment.TAG)
                .commit();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Emoji input is ignored while no chat fragment has been created.
        if (chatFragment == null) {
            return;
        }
        chatFragment.onEmojiconClicked(emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        if (chatFragment == null) {
            return;
        }
        chatFragment.onEmojiconBackspaceClicked(v);
    }

    public Menu getMenu() {
        return menu;
    }

    //
    // Navigation
    //

    @Override
    public void showChatList() {
        // A new list fragment is created on each call; the chat title layout, found on the toolbar
        // by tag, is removed and the up arrow is turned off.
        replaceFragment(CONTAINER_ID, chatsListFragment = new ChatsListFragment(), ChatsListFragment.TAG, null);
        setTitle(getString(com.ixneria.android.R.string.chat_client_chat_list_title));
        ViewGroup titleLayout = (ViewGroup) toolbar.findViewWithTag(ChatToolbarLayout.TAG);
        if (titleLayout != null) {
            toolbar.removeView(titleLayout);
        }
        setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void showChat(String patientId) {
        chatFragment = new ChatFragment().getFragment(patientId);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(CONTAINER_ID, chatFragment, ChatFragment.TAG);
        // Commits even if the activity state was already saved, accepting that this change may be
        // lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showChatDisconnected() {
        // The disconnected fragment is created once and reused on later calls.
        if (chatDisconnectedFragment == null) {
            chatDisconnectedFragment = new ChatDisconnectedFragment();
        }
        replaceFragment(CONTAINER_ID, chatDisconnectedFragment, ChatDisconnectedFragment.TAG, null);
    }

    @Override
    public void showPlansButton() {
        if (menuItemCard != null) {
            menuItemCard.setIcon(com.ixneria.android.R.drawable.ic_setting_pay);
            menuItemCard.setVisible(true);
        }
    }

    @Override
    public void hidePlansButton() {
        if (menuItemCard != null) {
            menuItemCard.setVisible(false);
        }
    }

    @Override
    public void showPaymentError() {
        if (menuItemCard != null) {
            menuItemCard.setIcon(com.ixneria.android.R.drawable.menu_card_error);
            menuItemCard.setVisible(true);
        } else if (getMenu() != null) {
            // If the card item is not set yet but the menu exists, it is looked up from the stored
            // menu and the call is repeated.
            initMenuItemCard(getMenu());
            showPaymentError();
        }
    }

    @Override
    public void hidePaymentError() {
        // Clearing the payment error hides the card item completely, the same as hiding the plans
        // button.
        hidePlansButton();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void finishFragments() {
        // Only the chat fragment is removed; the list and disconnected fragments are left as they
        // are.
        if (chatFragment != null) {
            removeFragment(chatFragment);
        }
    }

    @Override
    public void onReadyToDismiss() {
        // ChatFragment.Callback notice that the chat can close; the presenter decides what
        // follows.
        chatMainPresenter.onChatReadyToDismiss();
    }
}
