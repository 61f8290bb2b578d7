/*
 * Shows the chat list in a vertical RecyclerView and acts as the ChatsListView through which
 * ChatsListPresenter updates the screen. setupComponent injects the presenter and adapter, and the
 * view binding fills the widget fields. initViews then attaches the injected adapter, so it needs
 * both to have run first. The presenter calls back to refresh rows, toggle the empty placeholder
 * and the fast-assignment switch, and show or hide items in the host ChatActivity's menu. Switch
 * changes and taps on the assignment navigator go the other way, to the presenter.
 */
package com.ixneria.android.ui.chat.fragments;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.chat.DaggerChatsListComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.ChatAdaptersModule;
import com.ixneria.android.common.di.modules.chat.ChatsModule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;
import com.ixneria.android.ui.chat.presenters.chats.ChatsListPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatsListView;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;

import javax.inject.Inject;

public class ChatsListFragment extends BaseFragment implements ChatsListView {

    public static final String TAG = "ChatsListFragment";

    @Inject
    ChatsListPresenter presenter;
    @Inject
    ChatsListAdapter adapter;
    @BindView(R.id.emptyListPlaceHolder)
    Group emptyListPlaceHolder;
    @BindView(R.id.navigateToAssignmentGroup)
    Group navigateToAssignmentGroup;
    @BindView(R.id.chats)
    RecyclerView recyclerView;
    @BindView(R.id.toggleFastAssignment)
    SwitchCompat fastAssignmentSwitch;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chats_list;
    }

    @Override
    protected void initViews(View v) {
        setupRecyclerView();
    }

    @Override
    protected void destroyViews() {
        // The null check turns this into a no-op once the field is cleared, for example after the
        // view binding has unbound. Clearing the field afterwards keeps the fragment from holding
        // the list past its view.
        if (recyclerView != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView = null;
        }
    }

    @Override
    public void onResume() {
        setDisplayHomeAsUpEnabled(false);
        super.onResume();
    }

    @Override
    protected void destroy() {
        // After this, getPresenter returns null and every method that forwards to the presenter or
        // the adapter would throw, so no presenter callbacks may arrive afterwards.
        presenter = null;
        adapter = null;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // ChatsModule is given this fragment as its view and PresentationModule the host activity.
        // inject then fills the presenter and adapter fields, which are null until this runs.
        DaggerChatsListComponent.builder()
                .applicationComponent(applicationComponent)
                .chatsModule(new ChatsModule(this))
                .presentationModule(new PresentationModule(getActivity()))
                .chatAdaptersModule(new ChatAdaptersModule())
                .build()
                .inject(this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position, String chatId) {
        // chatId goes to RecyclerView as the change payload, so the adapter's payload-aware bind
        // can tell which chat changed when it rebinds that position.
        adapter.notifyItemChanged(position, chatId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showEmptyList() {
        emptyListPlaceHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyList() {
        emptyListPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void showSettingsMenu() {
        // The activity's menu may not exist yet when the presenter calls this, and the item may be
        // missing from it, so both are checked and the call then does nothing.
        if (getActivityMenu() != null) {
            MenuItem item = getActivityMenu().findItem(R.id.action_settings);
            if (item != null) {
                item.setVisible(true);
            }
        }
    }

    @Override
    public void showFastAssignmentActivated() {
        // CompoundButton notifies its listener only when the checked state actually changes. If
        // the switch was off, this also runs onToggleFastAssignment and reports true back to the
        // presenter. If it was already on, no callback fires.
        fastAssignmentSwitch.setChecked(true);
        navigateToAssignmentGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFastAssignmentDeactivated() {
        fastAssignmentSwitch.setChecked(false);
        navigateToAssignmentGroup.setVisibility(View.GONE);
    }

    @Override
    public void showVideoCallMenuItem() {
        if (getActivityMenu() != null) {
            MenuItem item = getActivityMenu().findItem(R.id.action_videocall);
            if (item != null) {
                item.setVisible(true);
            }
        }
    }

    @Override
    public void hideVideoCallMenuItem() {
        if (getActivityMenu() != null) {
            MenuItem item = getActivityMenu().findItem(R.id.action_videocall);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    private Menu getActivityMenu() {
        // Requires the fragment to be attached to a ChatActivity. Another host throws
        // ClassCastException, and a detached fragment, whose getActivity is null, throws
        // NullPointerException.
        return ((ChatActivity)getActivity()).getMenu();
    }

    @Override
    public ChatsListAdapter getAdapter() {
        return adapter;
    }

    @OnCheckedChanged(R.id.toggleFastAssignment)
    public void onToggleFastAssignment() {
        // The switch's state is read here rather than passed in, so the presenter gets the same
        // value whether a user tap or setChecked from the show methods caused the change.
        presenter.onToggleFastAssignmentClicked(fastAssignmentSwitch.isChecked());
    }

    @OnClick({R.id.navigateToAssignmentsTitle, R.id.navigateToAssignmentBackground, R.id.assignmentsBadge})
    public void onClickFastAssginmentNavigator() {
        presenter.navigateToAssignments();
    }
}
