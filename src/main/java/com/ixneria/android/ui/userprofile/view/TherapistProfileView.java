/*
 * Declares the callbacks a therapist profile screen offers its presenter on top of BaseView: text
 * fields, a rating that can be shown or hidden, an image or text avatar, and a one-button error.
 */
package com.ixneria.android.ui.userprofile.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface TherapistProfileView extends BaseView {

    void showName(String name);
    void showDescription(String description);

    void showRating(float rating);
    void hideRating();

    void showAvatar(String avatarUrl);
    void showTextAvatar(String text);

    void showError(String header, String message, String buttonTitle);
}
