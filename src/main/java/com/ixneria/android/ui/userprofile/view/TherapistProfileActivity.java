/*
 * Shows a therapist's name, description, rating and avatar, and lets the user rate the therapist.
 * setupComponent builds the Dagger component and injects presenter and imageLoader.
 * setDataToPresenter reads the therapist id from the launching Intent and hands it to the
 * presenter, which then drives the screen through the TherapistProfileView methods. Only rating
 * changes made by the user are sent back to the presenter.
 */
package com.ixneria.android.ui.userprofile.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.user.DaggerTherapistProfileViewComponent;
import com.ixneria.android.common.di.components.user.TherapistProfileViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.RatingsModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.TherapistProfileViewModule;
import com.ixneria.android.components.ChatParticipantIconView;
import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.userprofile.presenter.TherapistProfilePresenter;

import javax.inject.Inject;

public class TherapistProfileActivity extends BaseActivity implements TherapistProfileView {

    @Inject
    TherapistProfilePresenter presenter;
    @Inject
    ImageLoader<ImageView> imageLoader;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.textAvatar)
    ChatParticipantIconView textAvatar;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userDescription)
    TextView userDescription;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_therapist_profile;
    }

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        // RatingBar reports setRating calls with fromUser false. This check keeps showRating's own
        // setRating call from being sent back to the presenter as a fresh rating of the value it
        // just displayed.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                onRatingChanged(rating);
            }
        });
    }

    @Override
    protected void setDataToPresenter(Intent bundle) {
        // Only a non-null extra reaches the presenter. When the extra is missing, the presenter
        // gets no id from this method.
        String therapistId = bundle.getStringExtra("bundle_const_therapist_id");
        if (therapistId != null) {
            presenter.setUserId(therapistId);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void destroy() {
        // do nothing
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The built component is stored in the inherited component field and then cast back to
        // TherapistProfileViewComponent to inject. PresentationModule and
        // TherapistProfileViewModule both receive this activity.
        component = DaggerTherapistProfileViewComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule())
                .ratingsModule(new RatingsModule())
                .presentationModule(new PresentationModule(this))
                .therapistProfileViewModule(new TherapistProfileViewModule(this))
                .build();
        ((TherapistProfileViewComponent) component).inject(this);
    }

    @Override
    public void showName(String name) {
        userName.setText(name);
    }

    @Override
    public void showDescription(String description) {
        userDescription.setText(description);
    }

    @Override
    public void showRating(float rating) {
        // Visibility is restored first because an earlier hideRating may have left the bar GONE.
        ratingBar.setVisibility(View.VISIBLE);
        ratingBar.setRating(rating);
    }

    @Override
    public void hideRating() {
        ratingBar.setVisibility(View.GONE);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // The same URL is passed twice and the image is cropped to a circle. The text avatar
        // becomes INVISIBLE rather than GONE, so both avatar views keep their layout space when
        // swapped.
        imageLoader.loadImage(avatar, avatarUrl, avatarUrl, ImageLoader.Transform.CIRCLE);
        textAvatar.setVisibility(View.INVISIBLE);
        avatar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String title, String message, String buttonTitle) {
        // Each call builds and shows a new dialog with a null fragment tag, and its single button
        // only dismisses it.
        new ModalDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonTitle, (dialog, which) -> dialog.dismiss())
                .build()
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void showTextAvatar(String text) {
        // This mirrors showAvatar: the text avatar is shown and the image view is hidden but keeps
        // its space.
        textAvatar.setText(text);
        textAvatar.setVisibility(View.VISIBLE);
        avatar.setVisibility(View.INVISIBLE);
    }

    /**
     * The float is forwarded unchanged, so the RatingBar's step size decides which values can
     * arrive here.
     */
    private void onRatingChanged(float rating) {
        presenter.rateTherapist(rating);
    }
}
