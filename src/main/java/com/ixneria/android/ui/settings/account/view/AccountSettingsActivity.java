/*
 * Renders the account settings screen for AccountSettingsPresenter: name, email, phone, avatar,
 * level medals and level targets, with taps forwarded back to the presenter. setupComponent builds
 * a Dagger component that fills the @Inject fields, and ButterKnife binds the views. An offset
 * listener on the collapsing app bar fades the toolbar background in or out whenever the visible
 * header height crosses the scrim trigger. Targets appear in a sectioned RecyclerView whose
 * completed and uncompleted sections are found by tag and reused on each update.
 */
package com.ixneria.android.ui.settings.account.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.account.DaggerAccountSettingsViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.TherapistLevelModule;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsViewModule;
import com.ixneria.android.components.ChatParticipantIconView;
import com.ixneria.android.core.model.entities.TherapistLevelStatus;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.settings.account.adapter.TargetsSection;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsPresenter;
import com.ixneria.android.ui.settings.account.viewmodel.TargetViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

public class AccountSettingsActivity extends BaseActivity implements AccountSettingsView{
    private static final String TAG = "AccountSettingsActivity";

    @Override
    public void destroy() {

    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    /**
     * These fields are package-visible so the injector can assign them directly, and they are
     * filled inside setupComponent.
     */
    @Inject AccountSettingsPresenter presenter;
    @Inject SectionedRecyclerViewAdapter targetsAdapter;
    @Inject ImageLoader<ImageView> imageLoader;


    @BindView(R.id.changePhoneContainer) View phoneContainer;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.userNameEditIcon) ImageView nameIcon;
    @BindView(R.id.headerColorFilter) ImageView headerColorFilter;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.emailEditIcon) ImageView emailIcon;
    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.collapseAccountSettingsButton) ImageView collapseAccountSettingsButton;
    @BindView(R.id.accountSettingsDivider) View accountSettignsDivider;
    @BindView(R.id.accountSettingsContainer) View accountSettingsContainer;
    @BindView(R.id.passwordEditIcon) ImageView passwordIcon;
    @BindView(R.id.accountSettignsTitle) TextView accountSettingsTitle;
    @BindView(R.id.avatarImage) ImageView avatarImageView;
    @BindView(R.id.coordinator) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBar) AppBarLayout appBar;
    @BindView(R.id.collapsingToolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.emailTitle) TextView emailTitle;
    @BindView(R.id.userNameTitle) TextView userNameTitle;
    @BindView(R.id.collapseTargetsButton) ImageView collapseTargetsButton;
    @BindView(R.id.targetsSectionTitle) TextView targetsSectionTitle;
    @BindView(R.id.targetsList) RecyclerView targetsList;
    @BindView(R.id.targetsContainer) RelativeLayout targetsContainer;
    @BindView(R.id.levelTitle) TextView levelTitle;
    /**
     * The id order fixes the list index, 0 to 3, which showBadges compares with the achieved
     * level.
     */
    @BindViews({R.id.levelOneMedal, R.id.levelTwoMedal, R.id.levelThreeMedal, R.id.levelFourMedal}) List<ImageView> medals;
    @BindView(R.id.textAvatar) ChatParticipantIconView textAvatar;

    /**
     * Adapter section keys; setTargets looks each one up to reuse an existing section instead of
     * adding a duplicate.
     */
    private final String SECTION_COMPLETED_TAG = "completed";
    private final String SECTION_UNCOMPLETED_TAG = "uncompleted";
    /**
     * Built lazily on the first fade and reused afterwards; a running fade is cancelled before the
     * next one starts.
     */
    private ValueAnimator alphaAnimator;
    /**
     * Latest vertical offset reported by the app bar: 0 when fully expanded and more negative as
     * it collapses.
     */
    private int currentOffset;
    /**
     * Last requested toolbar-background state, compared in setToolbarBackgroundShown so a fade
     * runs only when the state flips.
     */
    private boolean toolbarBackgroundShown;


    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        // The toolbar background starts fully transparent, and animateScrim fades it in once the
        // header collapses.
        toolbar.getBackground().setAlpha(0);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_ico_white);
        setupRecyclerView();
        setupToolbarAnimation();

        // A rotation of 180 marks both sections as expanded; the toggle handlers rotate to 0 on
        // collapse and back to 180 on expand.
        collapseAccountSettingsButton.setRotation(180);
        collapseTargetsButton.setRotation(180);
    }

    private void setupToolbarAnimation(){
        // The cast picks the OnOffsetChangedListener overload, because the lambda alone would fit
        // more than one addOnOffsetChangedListener signature.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            currentOffset = verticalOffset;
            updateScrimVisibility();
        });
    }

    private void updateScrimVisibility() {
        // Visible header height is height plus the negative offset; with a height of 600 and a
        // trigger of 200, an offset of -450 leaves 150, so the background shows, while -300 leaves
        // 300, so it hides.
        setToolbarBackgroundShown(
                (collapsingToolbar.getHeight() + currentOffset <
                        collapsingToolbar.getScrimVisibleHeightTrigger()));
    }

    public void setToolbarBackgroundShown(boolean setShow) {
        // Only animate if we have changed state.
        if (this.toolbarBackgroundShown != setShow) {
            animateScrim(setShow ? OPAQUE : TRANSPARENT);
            this.toolbarBackgroundShown = setShow;
        }
        this.toolbarBackgroundShown = setShow;
    }

    private void animateScrim(int newScrimAlpha) {
        if (this.alphaAnimator == null) {
            this.alphaAnimator = new ValueAnimator();
            this.alphaAnimator.setDuration(this.collapsingToolbar.getScrimAnimationDuration());
            // A fade towards a higher alpha uses a fast-out-linear-in curve, and a fade towards a
            // lower alpha uses linear-out-slow-in.
            this.alphaAnimator.setInterpolator(
                    newScrimAlpha > this.toolbar.getBackground().getAlpha()
                            ? new FastOutLinearInInterpolator()
                            : new LinearOutSlowInInterpolator());
            // Each animation frame writes the animated int straight into the toolbar background's
            // alpha.
            this.alphaAnimator.addUpdateListener(
                    animator ->
                            this.toolbar.getBackground().setAlpha((Integer) animator.getAnimatedValue()));
        } else if (this.alphaAnimator.isRunning()) {
            // Cancelling first lets a reversed fade start from wherever the running one stopped.
            this.alphaAnimator.cancel();
        }
        // Starting from the current alpha means a fade that reverses midway continues without a
        // jump.
        this.alphaAnimator.setIntValues(this.toolbar.getBackground().getAlpha(), newScrimAlpha);
        this.alphaAnimator.start();
    }


    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the list size itself from its items inside the scrolling layout.
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        targetsList.setLayoutManager(linearLayoutManager);
        targetsList.setAdapter(targetsAdapter);
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // Builds the component from the application component and this screen's modules, then
        // injects the presenter, adapter and image loader; the injected fields are null until this
        // runs.
        DaggerAccountSettingsViewComponent.builder()
                .applicationComponent(appComponent)
                .accountSettingsViewModule(new AccountSettingsViewModule(this))
                .presentationModule(new PresentationModule(this))
                .therapistLevelModule(new TherapistLevelModule())
                .build()
                .inject(this);
    }

    @Override
    public void showLevelTargets() {
        targetsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLevelTargets() {
        targetsContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAccountSettingsTitle() {
        accountSettignsDivider.setVisibility(View.VISIBLE);
        accountSettingsTitle.setVisibility(View.VISIBLE);
        collapseAccountSettingsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAccountSettingsTitle() {
        accountSettignsDivider.setVisibility(View.GONE);
        accountSettingsTitle.setVisibility(View.GONE);
        collapseAccountSettingsButton.setVisibility(View.GONE);
    }


    @Override
    public void showBadges(int lastAchievedLevel, TherapistLevelStatus levelStatus) {
        // A level of 0 or less only sets the first medal to the forward image; the other medals
        // keep whatever the layout gives them.
        if (lastAchievedLevel <= 0){
            medals.get(0).setImageResource(R.drawable.level_medal_forward);
        } else {
            int i = 0 ;
            for (ImageView medal : medals) {
                // PENDING with level 2: medals 0 and 1 show complete, medal 2 shows forward and
                // medal 3 shows inactive.
                if (levelStatus == TherapistLevelStatus.PENDING) {
                    if (i < lastAchievedLevel) {
                        medal.setImageResource(R.drawable.level_medal_complete);
                    } else if (i == lastAchievedLevel) {
                        medal.setImageResource(R.drawable.level_medal_forward);
                    } else if (i > lastAchievedLevel) {
                        medal.setImageResource(R.drawable.level_medal_inactive);
                    }
                } else if (levelStatus == TherapistLevelStatus.WARNING) {
                    if (i < lastAchievedLevel) {
                        medal.setImageResource(R.drawable.level_medal_complete);
                        if (i == lastAchievedLevel - 1){
                            medal.setImageResource(R.drawable.level_medal_backward);
                        }
                    } else if (i >= lastAchievedLevel) {
                        medal.setImageResource(R.drawable.level_medal_inactive);
                    }
                }
                i++;
            }
        }
    }

    @Override
    public void hideBadges() {
        for(ImageView medal : medals){
            // INVISIBLE rather than GONE keeps the medals' space in the layout.
            medal.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void enableChangeName() {
        nameIcon.setVisibility(View.VISIBLE);
        userName.setEnabled(true);
    }

    @Override
    public void disableChangename() {
        nameIcon.setVisibility(View.GONE);
        userName.setEnabled(false);
    }


    @Override
    public void enableChangeEmail(){
        emailIcon.setVisibility(View.VISIBLE);
        email.setEnabled(true);
    }

    @Override
    public void disableChangeEmail(){
        emailIcon.setVisibility(View.GONE);
        email.setEnabled(false);
    }

    @Override
    public void showConfirmSignOutDialog(String title, String message, String accept, String cancel) {
        // Accept hands control to presenter.confirmSignOut and cancel only dismisses; the dialog
        // is shown without a fragment tag.
        new ModalDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(accept,
                        (dialog, which) -> presenter.confirmSignOut())
                .setNegativeButton(cancel,
                        (dialog, which) -> dialog.dismiss())
                .build()
                .show(getSupportFragmentManager(), null);
    }



    @Override
    public void showUserName(String name) {
        // The name goes both to the collapsing header title and to the editable row.
        userNameTitle.setText(name);
        userName.setText(name);
    }

    @Override
    public void showEmail(String emailAddress) {
        emailTitle.setText(emailAddress);
        email.setText(emailAddress);
    }

    @Override
    public void setUserPhone(String myPhoneNumber) {
        phone.setText(myPhoneNumber);
    }


    @Override
    public void showLevel(String levelname) {
        levelTitle.setText(levelname);
    }


    @Override
    public void setCompletedTargets(List<TargetViewModel> viewModels, String title) {
        setTargets(viewModels, title, SECTION_COMPLETED_TAG);
    }

    /**
     * Get-or-create by tag: the title is used only when the section is first created, so later
     * calls change the items but not the header. Sections keep the order in which they were first
     * added, and notifyDataSetChanged redraws every row.
     */
    protected void setTargets(List<TargetViewModel> viewModels, String title, String tag) {
        TargetsSection completedTargetsSection;
        if (targetsAdapter.getSection(tag) == null) {
            completedTargetsSection = new TargetsSection(this, title);
            targetsAdapter.addSection(tag, completedTargetsSection);
        } else {
            completedTargetsSection = (TargetsSection) targetsAdapter.getSection(tag);
        }
        completedTargetsSection.setHasHeader(true);
        completedTargetsSection.setTargetsList(viewModels);
        targetsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUncompletedTargets(List<TargetViewModel> viewModels, String title) {
        setTargets(viewModels, title, SECTION_UNCOMPLETED_TAG);
    }

    @Override
    public void setLevelTargetsSectionTitle(String title) {
        targetsSectionTitle.setText(title);
    }


    @Override
    public void showTextAvatar(String title) {
        textAvatar.setText(title);
    }

    @Override
    public void hideImageAvatar() {
        avatarImageView.setVisibility(View.GONE);
    }

    @Override
    public void showImageAvatar(String url) {
        // Loads the avatar with a circular crop into the image view.
        imageLoader.loadImage(avatarImageView, url, url, ImageLoader.Transform.CIRCLE);
    }

    @Override
    public void hideTextAvatar() {
        textAvatar.setVisibility(View.GONE);
    }


    @Override
    public void showHeaderColorFilter() {
        headerColorFilter.setVisibility(View.VISIBLE);
    }


    @Override
    public void hidePhone() {
        phoneContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.changeEmailContainer)
    public void onTouchEmail() {
        presenter.onChangeEmailClicked();
    }

    @OnClick(R.id.changeNameContainer)
    public void onClickChangeName() {
        presenter.onChangeNameClicked();
    }

    @OnClick(R.id.changePasswordContainer)
    public void onTouchPassword() {
        presenter.onChangePasswordClicked();
    }


    @OnClick(R.id.accountSettingsHeader)
    public void toggleAccountSettingsSection(){
        // Collapsing hides the container and rotates the arrow to 0; expanding restores both,
        // matching the state set in initViews.
        if (accountSettingsContainer.getVisibility() == View.VISIBLE){
            collapseAccountSettingsButton.animate().rotation(0).start();
            accountSettingsContainer.setVisibility(View.GONE);
        } else {
            collapseAccountSettingsButton.animate().rotation(180).start();
            accountSettingsContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.targetsSectionHeader)
    public void toggleTargetsSection(){
        // Works like the account section toggle, but only the list is hidden, so the targets
        // header stays visible.
        if (targetsList.getVisibility() == View.VISIBLE){
            collapseTargetsButton.animate().rotation(0).start();
            targetsList.setVisibility(View.GONE);
        } else {
            collapseTargetsButton.animate().rotation(180).start();
            targetsList.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.logoutContainer)
    public void onLogoutClicked() {
        presenter.onSignOutClicked();
    }

    @OnClick(R.id.changePhoneContainer)
    public void onClickChangePhone(){
        presenter.onChangePhoneClicked();
    }
}
