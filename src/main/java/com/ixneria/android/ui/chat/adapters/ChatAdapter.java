/*
 * Shows a chat's events in a RecyclerView, with one row layout per event kind and sender side.
 * getItemViewType turns each event into an EventType value, and onCreateViewHolder maps that value
 * back to a view holder built on the matching layout. onBindViewHolder then hands the holder the
 * event, the one before it and the last-seen event key. The click listener and keychain provider
 * are captured when a holder is created, so the listener should be set before rows appear; holders
 * made earlier keep the old one. Changing the last-seen key rebinds every row.
 */
package com.ixneria.android.ui.chat.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.controllers.chats.ChatController;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.listeners.OnItemClickedListener;
import com.ixneria.android.ui.chat.viewholders.BaseChatViewHolder;
import com.ixneria.android.ui.chat.viewholders.InfoViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftGifEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftImageEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftPaymentInfoViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftTextEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftUnknownEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftVoicemessageViewHolder;
import com.ixneria.android.ui.chat.viewholders.PaymentInfoViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightGifEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightImageEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightTextEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightUnknownEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightVoicemessageViewHolder;
import com.ixneria.android.ui.common.base.BaseRecyclerViewAdapter;

public class ChatAdapter extends BaseRecyclerViewAdapter<ChatEvent> implements ChatController {
    // Constants
    private enum EventType {
        LEFT_TEXT_EVENT(0),
        RIGHT_TEXT_EVENT(1),
        LEFT_UNKOWN_EVENT(2),
        RIGHT_UNKNOWN_EVENT(3),
        LEFT_IMAGE_EVENT(4),
        RIGHT_IMAGE_EVENT(5),
        LEFT_GIF_EVENT(6),
        RIGHT_GIF_EVENT(7),
        INFO_EVENT(8),
        PAYMENT_INFO_EVENT(9),
        LEFT_VOICEMESSAGE_EVENT(10),
        RIGHT_VOICEMESSAGE_EVENT(11),
        LEFT_PAYMENT_INFO(12);

        private final int value;

        EventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the thirteen kinds. An int matching none returns null, which makes
         * onCreateViewHolder return null.
         */
        public static EventType getByValue(int value) {
            for (EventType eventType : values()) {
                if (eventType.getValue() == value)
                    return eventType;
            }
            return null;
        }
    }

    // Listeners
    private OnItemClickedListener<ChatEvent> onItemClickedListener;

    // Variables
    private KeychainProvider keychainProvider;
    /**
     * -1 until setLastSeenEventPk is called; passed unchanged to every bound holder.
     */
    private long lastNonSeenEventPk = -1L;

    // Constructor
    public ChatAdapter(KeychainProvider keychainProvider) {
        this.keychainProvider = keychainProvider;
    }

    /**
     * Guards both ends so callers can ask for position - 1 or past the end; for example, position
     * 0 asks for -1 and gets null.
     */
    private ChatEvent getEventAtPosition(int position) {
        if (getItemCount() > position && position >= 0)
            return getItem(position);

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing event falls back to the left unknown layout instead of failing.
        ChatEvent event = getEventAtPosition(position);
        if (event == null)
            return EventType.LEFT_UNKOWN_EVENT.getValue();

        boolean isMine = event.isMine();
        // Checks run in this order and the first true one wins, so an event reporting both isText
        // and isImage renders as text. Info and system rows ignore isMine.
        if (event.isText()) {
            return isMine
                    ? EventType.RIGHT_TEXT_EVENT.getValue()
                    : EventType.LEFT_TEXT_EVENT.getValue();

        } else if (event.isImage()) {
            return isMine
                    ? EventType.RIGHT_IMAGE_EVENT.getValue()
                    : EventType.LEFT_IMAGE_EVENT.getValue();

        } else if (event.isGif()) {
            return isMine
                    ? EventType.RIGHT_GIF_EVENT.getValue()
                    : EventType.LEFT_GIF_EVENT.getValue();

        } else if (event.isInfo()) {
            return EventType.INFO_EVENT.getValue();
        } else if (event.isSystemEvent()) {
            // System events split by action: REQUEST uses the left payment layout, and any other
            // action uses the general payment info layout.
            if (event.getAction() == ChatEvent.SystemAction.REQUEST)
                return EventType.LEFT_PAYMENT_INFO.getValue();
            else
                return EventType.PAYMENT_INFO_EVENT.getValue();
        } else if (event.isVoicemessage()) {
            return isMine
                    ? EventType.RIGHT_VOICEMESSAGE_EVENT.getValue()
                    : EventType.LEFT_VOICEMESSAGE_EVENT.getValue();

        } else {
            // Anything unrecognised keeps its side but uses the unknown layout.
            return isMine
                    ? EventType.RIGHT_UNKNOWN_EVENT.getValue()
                    : EventType.LEFT_UNKOWN_EVENT.getValue();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts back from the int handed over by RecyclerView; an unknown int yields no holder.
        EventType eventType = EventType.getByValue(viewType);
        if (eventType == null)
            return null;

        switch (eventType) {
            case LEFT_TEXT_EVENT:
                return onCreateLeftTextViewHolder(parent);

            case RIGHT_TEXT_EVENT:
                return onCreateRightTextViewHolder(parent);

            case LEFT_IMAGE_EVENT:
                return onCreateLeftImageViewHolder(parent);

            case RIGHT_IMAGE_EVENT:
                return onCreateRightImageViewHolder(parent);

            case LEFT_UNKOWN_EVENT:
                return onCreateLeftUnknownViewHolder(parent);

            case RIGHT_UNKNOWN_EVENT:
                return onCreateRightUnknownViewHolder(parent);

            case LEFT_GIF_EVENT:
                return onCreateLeftGifViewHolder(parent);

            case RIGHT_GIF_EVENT:
                return onCreateRightGifViewHolder(parent);

            case INFO_EVENT:
                return onCreateInfoViewHolder(parent);

            case PAYMENT_INFO_EVENT:
                return onCreatePaymentInfoViewHolder(parent);

            case LEFT_VOICEMESSAGE_EVENT:
                return onCreateLeftVoiceMessageViewHolder(parent);

            case RIGHT_VOICEMESSAGE_EVENT:
                return onCreateRightVoiceMessageViewHolder(parent);

            case LEFT_PAYMENT_INFO:
                return onCreateLeftPaymentInfoMessageViewHolder(parent);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only BaseChatViewHolder rows are bound. The holder receives the last-seen key, this
        // event and the previous one, which is null for the first row.
        if (holder instanceof BaseChatViewHolder) {
            BaseChatViewHolder baseViewHolder = (BaseChatViewHolder) holder;
            baseViewHolder.setView(lastNonSeenEventPk,
                    getEventAtPosition(position),
                    getEventAtPosition(position - 1));
        }
    }

    private RecyclerView.ViewHolder onCreateLeftTextViewHolder(ViewGroup parent) {
        return new LeftTextEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_left_text_event, parent, false), parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreateRightTextViewHolder(ViewGroup parent) {
        return new RightTextEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_right_text_event, parent, false), parent.getContext(),
                keychainProvider);
    }

    /**
     * The image and gif holders are the only ones given the click listener, so only those rows can
     * report clicks to it.
     */
    private RecyclerView.ViewHolder onCreateLeftImageViewHolder(ViewGroup parent) {
        return new LeftImageEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_left_image_event, parent, false), onItemClickedListener, parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreateRightImageViewHolder(ViewGroup parent) {
        return new RightImageEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_right_image_event, parent, false), onItemClickedListener,parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreateLeftGifViewHolder(ViewGroup parent) {
        return new LeftGifEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_left_gif_event, parent, false), onItemClickedListener, parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreateRightGifViewHolder(ViewGroup parent) {
        return new RightGifEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_right_gif_event, parent, false), onItemClickedListener, parent.getContext(),
                keychainProvider);
    }

    public RecyclerView.ViewHolder onCreateLeftVoiceMessageViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = new LeftVoicemessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_left_voicemessage_event, parent, false), parent.getContext(),
                keychainProvider);
        // Voice message holders are marked not recyclable, so RecyclerView creates a fresh one
        // instead of reusing them for another row.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    public RecyclerView.ViewHolder onCreateRightVoiceMessageViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = new RightVoicemessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_right_voicemessage_event, parent, false), parent.getContext(),
                keychainProvider);
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    private RecyclerView.ViewHolder onCreateLeftUnknownViewHolder(ViewGroup parent) {
        return new LeftUnknownEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_left_unknown_event, parent, false), parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreateRightUnknownViewHolder(ViewGroup parent) {
        return new RightUnknownEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_right_unknown_event, parent, false), parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreateInfoViewHolder(ViewGroup parent) {
        return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_info, parent, false), parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreatePaymentInfoViewHolder(ViewGroup parent) {
        return new PaymentInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_payment_info, parent, false), parent.getContext(),
                keychainProvider);
    }

    private RecyclerView.ViewHolder onCreateLeftPaymentInfoMessageViewHolder(ViewGroup parent) {
        return new LeftPaymentInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chat_item_left_payment_info, parent, false), parent.getContext(),
                keychainProvider);
    }

    /**
     * Synchronized with the getter so a key written on one thread is seen on another.
     * notifyDataSetChanged then rebinds all rows with the new key, which RecyclerView requires on
     * the main thread.
     */
    @Override
    public synchronized void setLastSeenEventPk(long pk) {
        lastNonSeenEventPk = pk;
        notifyDataSetChanged();
    }

    @Override
    public synchronized long getLastSeenEventPk() {
        return lastNonSeenEventPk;
    }

    @Override
    public void setOnItemClickedListener(OnItemClickedListener<ChatEvent> onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Returns -1 when the adapter is empty, so callers scrolling to it must check for that.
     */
    public int getLastItemPosition() {
        return getItemCount() - 1;
    }
}
