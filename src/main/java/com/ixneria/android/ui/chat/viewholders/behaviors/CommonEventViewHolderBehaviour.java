package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.utils.DateUtils;
import com.ixneria.android.utils.UiUtils;

/**
 * Draws the parts shared by every chat bubble: background, top margin, time text, delivery status
 * icon, and the date and new-messages separators. The owning row must call the three setters
 * before setView, because setView reads the values they store. setView first decides from the
 * current and previous event whether each separator is needed, then applies background and margin,
 * then time and status, and finally rebuilds the separators.
 */
public class CommonEventViewHolderBehaviour implements BaseChatViewHolderBehaviour {

    /**
     * The binding looks these views up as optional, so any of them can be null, and every method
     * that uses one checks it first.
     */
    @BindView(R.id.vg_chat_bubble)
    ViewGroup vgBubble;
    @BindView(R.id.vg_chat_bubble_container)
    View vgBubbleContainer;
    @BindView(R.id.tv_chat_bubble_date)
    TextView tvDate;
    @BindView(R.id.iv_chat_bubble_status)
    ImageView messageStatus;

    /**
     * Applied to the bubble container on each setView; while no setter call has happened it is 0.
     */
    private int bubbleBackgroundResourceId;
    private boolean isPreviousEventFromSameUser;
    /**
     * Events whose pk is above this value count as unread, which decides where the new-messages
     * separator goes.
     */
    private long lastSeenEventPk;

    /**
     * Both flags are recomputed at the start of each setView and only read later in the same call.
     */
    private boolean isDateSeparatorViewRequired;
    private boolean isNewMessagesSeparatorViewRequired;

    /**
     * With no previous event, the date separator is always shown, and the new-messages separator
     * is shown whenever the event's pk is above lastSeenEventPk.
     */
    public void setView(ChatEvent chatEvent) {
        setView(chatEvent, null);
    }

    public void setView(ChatEvent chatEvent, ChatEvent previousChatEvent) {
        if (chatEvent == null) return;
        // The flags must be set before setBubble, because the margin depends on the date-separator
        // flag.
        initIsDateSeparatorViewRequiredValue(chatEvent, previousChatEvent);
        initIsNewMessagesSeparatorViewRequiredValue(chatEvent, previousChatEvent);
        setBubble();
        setDateText(DateUtils.getBeautifulTime(chatEvent.getVisibleTime()), chatEvent.isMine());
        setStatus(chatEvent);
        setSeparatorViews(chatEvent);
    }

    private void setBubble() {
        setBubbleBackground();
        setBubbleMargin();
    }

    private void setBubbleBackground() {
        if (vgBubbleContainer == null) return;
        vgBubbleContainer.setBackgroundResource(bubbleBackgroundResourceId);
    }

    private void setBubbleMargin() {
        if (vgBubble == null || vgBubble.getContext() == null) return;
        Resources resources = vgBubble.getContext().getResources();
        if (resources == null) return;
        // The cast requires the bubble to be a direct child of a RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) vgBubble.getLayoutParams();
        // The smaller same-user spacing is only used when no date header sits between the two
        // bubbles; a new day always gets the wider spacing.
        if (isPreviousEventFromSameUser && !isDateSeparatorViewRequired) {
            params.topMargin = (int) resources.getDimension(R.dimen.chat_bubble_margin_between_same_users);
        } else {
            params.topMargin = (int) resources.getDimension(R.dimen.chat_bubble_margin_between_different_users);
        }
    }

    private void setDateText(String time, boolean isMine) {
        if (tvDate == null) return;
        if (TextUtils.isEmpty(time)) {
            tvDate.setVisibility(View.GONE);
        } else {
            //don't change color if user bubble message
            if (!isMine) {
                // For other users' messages the time turns grey; bubbles that are the user's own
                // keep whatever colour the text view already has.
                tvDate.setTextColor(tvDate.getContext().getResources().getColor(R.color.grey_text));
            }
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(time);
        }
    }

    private void initIsDateSeparatorViewRequiredValue(ChatEvent chatEvent, ChatEvent previousEvent) {
        // For example, a previous event at 23:50 and this one at 00:10 the next day are on
        // different days, so a date header is shown above this bubble.
        isDateSeparatorViewRequired = previousEvent == null
                || !DateUtils.isSameDay(chatEvent.getVisibleTime(), previousEvent.getVisibleTime());
    }

    private void initIsNewMessagesSeparatorViewRequiredValue(ChatEvent chatEvent, ChatEvent previousEvent) {
        // True only at the first unread event: with lastSeenEventPk 10, a previous pk of 10 and
        // this pk of 11 it is true, while for pk 12 after 11 it is false. This assumes pks
        // increase down the list.
        isNewMessagesSeparatorViewRequired = chatEvent != null
                && lastSeenEventPk < chatEvent.getPk()
                && (previousEvent == null || lastSeenEventPk >= previousEvent.getPk());
    }

    private void setSeparatorViews(ChatEvent chatEvent) {
        // Order matters: both separators are inserted at index 0, so the date separator, added
        // second, ends up above the new-messages separator.
        setNewMessagesSeparatorView();
        setDateSeparatorView(chatEvent);
    }

    private void setDateSeparatorView(ChatEvent chatEvent) {
        // Any separator left from a previous event is removed first, so a reused row never shows a
        // stale or doubled header.
        UiUtils.removeViewById(vgBubble, R.id.vg_chat_bubble_date_separator_container);
        if (vgBubble != null && isDateSeparatorViewRequired) {
            View separatorView = UiUtils.inflateView(R.layout.v_chat_item_date_separator, vgBubble, false);
            TextView tvText = separatorView.findViewById(R.id.tv_chat_bubble_date_separator_text);
            // The header text is built from the event's visible time, formatted with the
            // separator's own context.
            tvText.setText(DateUtils.getBeautifulDate(tvText.getContext(), chatEvent.getVisibleTime()));
            // Index 0 puts the header above the bubble content inside the same view group.
            vgBubble.addView(separatorView, 0);
        }
    }

    private void setNewMessagesSeparatorView() {
        // Like the date header, this is removed on every call and added again only when the flag
        // is set.
        UiUtils.removeViewById(vgBubble, R.id.vg_chat_bubble_new_messages_separator_container);
        if (vgBubble != null && isNewMessagesSeparatorViewRequired) {
            View separatorView = UiUtils.inflateView(R.layout.v_chat_item_new_messages_separator, vgBubble, false);
            vgBubble.addView(separatorView, 0);
        }
    }

    private void setStatus(ChatEvent chatEvent) {
        if (messageStatus == null) return;
        // Other users' messages never show a status icon.
        if (!chatEvent.isMine()) {
            messageStatus.setVisibility(View.GONE);
        } else {
            messageStatus.setVisibility(View.VISIBLE);
            int iconResId = 0;
            // Inside this branch isMine is true, so the white icon variants are chosen for
            // pending, sent and delivered.
            boolean isInverted = chatEvent.isMine();
            switch (chatEvent.getStatus()) {
                case PENDING:
                    iconResId = isInverted ? R.drawable.ic_bubble_pending_white : R.drawable.ic_bubble_pending;
                    break;
                case SENT:
                    iconResId = isInverted ? R.drawable.ic_bubble_sent_white : R.drawable.ic_bubble_sent;
                    break;
                case DELIVERED:
                    iconResId = isInverted ? R.drawable.ic_bubble_delivered_white : R.drawable.ic_bubble_delivered;
                    break;
                case ERROR:
                    // ERROR has a single icon for every case; for any status not listed, iconResId
                    // stays 0.
                    iconResId = R.drawable.ic_bubble_error;
                    break;
            }
            messageStatus.setImageResource(iconResId);
        }
    }

    public void inject(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    public void setBubbleBackgroundResourceId(int bubbleBackgroundResourceId) {
        this.bubbleBackgroundResourceId = bubbleBackgroundResourceId;
    }

    /**
     * Set by the owning row before setView; with the date-separator flag it picks the top margin.
     */
    public void setPreviousEventFromSameUser(boolean previousEventFromSameUser) {
        isPreviousEventFromSameUser = previousEventFromSameUser;
    }

    public void setLastSeenEventPk(long lastSeenEventPk) {
        this.lastSeenEventPk = lastSeenEventPk;
    }

}
