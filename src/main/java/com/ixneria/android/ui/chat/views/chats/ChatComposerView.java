/*
 * Declares what a chat composer screen must provide to its presenter, on top of BaseView. It
 * covers showing or hiding the send and more-actions buttons, enabling audio sending and the
 * camera, toggling the gif, emoji and more-actions panels, reading panel visibility, clearing the
 * text field and passing a Bundle to upload navigation.
 */
package com.ixneria.android.ui.chat.views.chats;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ChatComposerView extends BaseView {
    void closeMoreActionsVisibility();

    void hideMoreActionsButton();

    void showMoreActionsButton();

    void showSendButton();

    void hideSendButton();

    void disableSendAudio();

    void enableSendAudio();

    void disableOpenCamera();

    void enableOpenCamera();

    Fragment getFragment(String fragment);

    boolean isVoiceMessageVisible();

    void toogleVoicemessageVisibility();

    void setChatID(String ID);

    void emptyComposerEditText();

    void navigateToUploadContent(Bundle bundle);

    void toggleMoreActionsVisibility();

    void toggleGifsVisibility();

    void toggleEmojiKeyboardVisibility();

    boolean isEmojiKeyboardVisible();

}
