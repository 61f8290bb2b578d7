/*
 * Declares the view contract for a chat participant header: name and icon, online, offline and
 * composing states, showing or hiding a card, and several subscription banners in client and
 * therapist variants, with one call that hides them.
 */
package com.ixneria.android.ui.chat.views.chats;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ChatParticipantsView extends BaseView {
    void setParticipantName(String participantName);

    void setParticipantIcon(String participantPic);

    void setParticipantOnline();

    void setParticipantOffline();

    void setParticipantComposing();

    void showCard();

    void hideCard();

    void showClientSubscriptionFinishedBanner();

    void showTherapistSubscriptionFinishedBanner();

    void showTherapistRenewalPendingBanner();

    void showClientRenewalPendingBanner();

    void showSubscriptionCancelled();

    void HideBanner();

}
