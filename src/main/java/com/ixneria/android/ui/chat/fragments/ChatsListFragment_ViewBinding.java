/*
 * Connects ChatsListFragment's widget fields and handlers to the views of an inflated layout. The
 * constructor looks up each view by id in source, failing if a required view is missing or has the
 * wrong type, and assigns the four fields. It then attaches listeners: a checked change on the
 * switch calls onToggleFastAssignment, and clicks on the title, the background or the badge call
 * onClickFastAssginmentNavigator. The listener views are kept in fields so that unbind can detach
 * every listener and clear every field. unbind can run only once per binding.
 */
package com.ixneria.android.ui.chat.fragments;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class ChatsListFragment_ViewBinding implements Unbinder {
  private ChatsListFragment target;

  /**
   * These are held only so unbind can remove the listeners the constructor attached.
   */
  private View toggleFastAssignmentView;

  private View navigateToAssignmentsTitleView;

  private View navigateToAssignmentBackgroundView;

  private View assignmentsBadgeView;

  public ChatsListFragment_ViewBinding(ChatsListFragment target, View source) {
    this.target = target;

    View view;
    target.emptyListPlaceHolder = Utils.findRequiredViewAsType(source, R.id.emptyListPlaceHolder, "field 'emptyListPlaceHolder'", Group.class);
    target.navigateToAssignmentGroup = Utils.findRequiredViewAsType(source, R.id.navigateToAssignmentGroup, "field 'navigateToAssignmentGroup'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chats, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the switch field and its listener, so the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.toggleFastAssignment, "field 'fastAssignmentSwitch' and method 'onToggleFastAssignment'");
    target.fastAssignmentSwitch = Utils.castView(view, R.id.toggleFastAssignment, "field 'fastAssignmentSwitch'", SwitchCompat.class);
    toggleFastAssignmentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isChecked is ignored because the fragment reads the switch itself.
        target.onToggleFastAssignment();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigateToAssignmentsTitle, "method 'onClickFastAssginmentNavigator'");
    navigateToAssignmentsTitleView = view;
    // DebouncingOnClickListener ignores a click that follows another before clicks are re-enabled
    // on the main thread, so a fast double tap on any of the three views reaches the fragment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFastAssginmentNavigator();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigateToAssignmentBackground, "method 'onClickFastAssginmentNavigator'");
    navigateToAssignmentBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFastAssginmentNavigator();
      }
    });
    view = Utils.findRequiredView(source, R.id.assignmentsBadge, "method 'onClickFastAssginmentNavigator'");
    assignmentsBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFastAssginmentNavigator();
      }
    });
  }

  @Override
  public void unbind() {
    ChatsListFragment target = this.target;
    // target doubles as the bound flag and is cleared first, so a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is the state destroyViews checks for.
    target.emptyListPlaceHolder = null;
    target.navigateToAssignmentGroup = null;
    target.recyclerView = null;
    target.fastAssignmentSwitch = null;

    ((CompoundButton) toggleFastAssignmentView).setOnCheckedChangeListener(null);
    toggleFastAssignmentView = null;
    navigateToAssignmentsTitleView.setOnClickListener(null);
    navigateToAssignmentsTitleView = null;
    navigateToAssignmentBackgroundView.setOnClickListener(null);
    navigateToAssignmentBackgroundView = null;
    assignmentsBadgeView.setOnClickListener(null);
    assignmentsBadgeView = null;
  }
}
