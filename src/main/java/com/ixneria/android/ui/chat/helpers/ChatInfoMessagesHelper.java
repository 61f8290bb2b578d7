/*
 * Builds the localized text shown in a chat for membership changes and system events.
 * getUserAddedMessage and getUserLeftMessage pick a variant by whether a user name is present.
 * getSystemActionMessage switches on the event's action and passes the event's extra string to a
 * private builder or straight into a string resource. The format of extra depends on the action:
 * breaks use two ';;'-separated second counts, missed or rejected calls a possibly fractional
 * second count, ended calls a whole second count, and contracts, questionnaires, payment
 * confirmations and subscription changes insert it as is. A null context makes every public method
 * return null.
 */
package com.ixneria.android.ui.chat.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.utils.DateUtils;

import java.util.Date;

public class ChatInfoMessagesHelper {

    @Nullable
    public static String getUserAddedMessage(@Nullable Context context, @Nullable String userName) {
        if (context == null) {
            return null;
        }
        // TextUtils.isEmpty is true for both null and "", and either one selects the message about
        // the current user, which takes no argument. Any other name becomes the format argument.
        return TextUtils.isEmpty(userName)
                ? context.getString(R.string.chat_client_my_user_added)
                : context.getString(R.string.chat_client_user_added, userName);
    }

    @Nullable
    public static String getUserLeftMessage(@Nullable Context context, @Nullable String userName) {
        if (context == null) {
            return null;
        }
        // The same rule as getUserAddedMessage applies, using the left-chat resources.
        return TextUtils.isEmpty(userName)
                ? context.getString(R.string.chat_client_my_user_left)
                : context.getString(R.string.chat_client_user_left, userName);
    }

    @Nullable
    public static String getSystemActionMessage(@Nullable Context context, @Nullable ChatEvent chatEvent, @Nullable String userName) {
        String systemMessageAction = null;
        // Returns null when the event, the context or the action is null. It also returns null
        // when the action matches none of the cases below, because systemMessageAction keeps its
        // initial null.
        if (chatEvent != null && context != null && chatEvent.getAction() != null) {
            switch (chatEvent.getAction()) {
                case REQUEST:
                    systemMessageAction = getPaymentInfoRequestMessage(context);
                    break;
                // PAYMENT_OK and COMPLETED produce the same confirmation text.
                case PAYMENT_OK:
                case COMPLETED:
                    systemMessageAction = getPaymentInfoConfirmMessage(context, chatEvent.getExtra(),  userName);
                    break;
                case SUBSCRIPTION_CHANGED:
                    systemMessageAction = getPaymentInfoSubscriptionChangedMessage(context, userName, chatEvent.getExtra());
                    break;
                case SUBSCRIPTION_RENEWED:
                    systemMessageAction = getPaymentInfSubscriptionRenewed(context);
                    break;
                case SUBSCRIPTION_EXPIRED:
                    systemMessageAction = getPaymentInfoSubscriptionExpired(context);
                    break;
                case PAYMENT_ERROR:
                    systemMessageAction = getPaymentInfoErrorMessage(context);
                    break;
                case SUBSCRIPTION_CANCELED:
                    systemMessageAction = getPaymentInfoSusbcriptionCancelled(context);
                    break;
                case CONTRACT_SIGNED:
                    // CONTRACT_SIGNED and QUESTIONNAIRE_ANSWERED insert extra unparsed, so they
                    // accept any text, unlike the break and video call cases.
                    systemMessageAction = context.getString(R.string.chat_client_application_info_contract_signed, chatEvent.getExtra());
                    break;
                case QUESTIONNAIRE_ANSWERED:
                    systemMessageAction = context.getString(R.string.chat_client_application_info_question_answered, chatEvent.getExtra());
                    break;
                case VIDEO_CALL_ENDED:
                    systemMessageAction = getVideoCallEnded(context, chatEvent.getExtra());
                    break;
                case VIDEO_CALL_REJECTED:
                    systemMessageAction = getVideoCallRejected(context, chatEvent.getExtra());
                    break;
                case VIDEO_CALL_MISSED:
                    systemMessageAction = getVideoCallMissed(context, chatEvent.getExtra());
                    break;
                case BREAK_CREATED:
                    systemMessageAction = getBreakCreated(context, chatEvent.getExtra());
                    break;
                case BREAK_DELETED:
                    systemMessageAction = getBreakDeleted(context, chatEvent.getExtra());
                    break;
                case BREAK_START:
                    systemMessageAction = getBreakStart(context);
                    break;
                case BREAK_END:
                    systemMessageAction = getBreakEnd(context);
                    break;
            }
        }
        return systemMessageAction;
    }

    private static String getBreakEnd(Context context) {
        return context.getString(R.string.breaks_end_title);
    }

    private static String getBreakStart(Context context) {
        return context.getString(R.string.breaks_start_title);
    }

    private static String getBreakDeleted(Context context, String extra) {
        // split with limit 2 yields at most two parts, and the second keeps any later ';;'.
        // "1600;;1700" gives 1600000 and 1700000 milliseconds, while "10;;20;;30" leaves "20;;30",
        // which Long.valueOf rejects with NumberFormatException. A null extra or one without ';;'
        // also throws, and getSystemActionMessage does not catch it.
        long initialTime = Long.valueOf(extra.split(";;", 2)[0]) * 1000;
        long finalTime = Long.valueOf(extra.split(";;", 2)[1]) * 1000;
        // The start and the end are both formatted with DateUtils' default zone.
        return context.getString(R.string.breaks_deleted_title, DateUtils.getDate(context, initialTime), DateUtils.getDate(context, finalTime));
    }

    private static String getBreakCreated(Context context, String extra) {
        // Parsing is the same as in getBreakDeleted; only the string resource differs.
        long initialTime = Long.valueOf(extra.split(";;", 2)[0]) * 1000;
        long finalTime = Long.valueOf(extra.split(";;", 2)[1]) * 1000;
        return context.getString(R.string.breaks_created_title, DateUtils.getDate(context, initialTime), DateUtils.getDate(context, finalTime));
    }

    private static String getVideoCallMissed(Context context, String extra) {
        String timestamp = getTime(extra);
        // A timestamp that failed to parse becomes an empty string, so the message is still
        // produced, just without a time.
        return context.getString(R.string.chat_client_application_info_videocall_missed, (timestamp == null) ? "" : timestamp);
    }

    private static String getVideoCallRejected(Context context, String extra) {
        String timestamp = getTime(extra);
        return context.getString(R.string.chat_client_application_info_videocall_rejected, (timestamp == null) ? "" : timestamp);
    }

    @Nullable
    private static String getTime(String extra) {
        String timestamp = null;
        try {
            // The value is parsed as a double and truncated to whole seconds before scaling, so
            // "12.7" gives 12 and then 12000 milliseconds. A null or non-numeric extra throws
            // inside the try and leaves timestamp null.
            long timeAtTextFormat = ((long) Double.valueOf(extra).doubleValue()) * 1000;
            timestamp = new DateFormatUtils().getHourMinute24String(new Date(timeAtTextFormat));
        } catch (Exception e) {
            // unparseable values yield null
        }

        return timestamp;
    }

    private static String getVideoCallEnded(Context context, String extra) {
        // Unlike getTime, Long.valueOf accepts only a whole number. "90" is handed to
        // TimeUtils.convertTime with the SECOND and MILLISECOND units, while "12.7", "" or null
        // throws NumberFormatException out of getSystemActionMessage.
        return context.getString(R.string.chat_client_application_info_videocall_ended, TimeUtils.getHoursMinutesAndSeconds(TimeUtils.convertTime(Long.valueOf(extra), TimeUtils.SECOND, TimeUtils.MILLISECOND)));
    }

    private static String getPaymentInfSubscriptionRenewed(Context context) {
        return context.getString(R.string.chat_client_payment_info_renewed_subscription);
    }

    private static String getPaymentInfoSubscriptionExpired(Context context) {
        return context.getString(R.string.chat_client_payment_info_expired_subscription);
    }

    private static String getPaymentInfoSusbcriptionCancelled(Context context) {
        return context.getString(R.string.chat_client_payment_info_cancelled_subscription);
    }

    @Nullable
    private static String getPaymentInfoRequestMessage(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        return context.getString(R.string.chat_client_payment_info_event_request);
    }

    @Nullable
    private static String getPaymentInfoSubscriptionChangedMessage(@Nullable Context context, String userName, String extra) {
        if (context == null) {
            return null;
        }
        // An empty or null user name picks the variant about the current user, which formats only
        // extra. Otherwise the name comes before extra in the format arguments.
        return TextUtils.isEmpty(userName)
                ? context.getString(R.string.chat_client_payment_info_my_user_changed_subscription, extra)
                : context.getString(R.string.chat_client_payment_info_changed_subscription, userName, extra);
    }

    @Nullable
    private static String getPaymentInfoErrorMessage(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        return context.getString(R.string.chat_client_payment_info_event_error);
    }

    @Nullable
    private static String getPaymentInfoConfirmMessage(@Nullable Context context, @Nullable String extra, @Nullable String userName) {
        if (context == null) {
            return null;
        }
        // The same user-name rule as the subscription-change message applies: with no name only
        // extra is formatted, otherwise userName and then extra.
        return TextUtils.isEmpty(userName)
                ? context.getString(R.string.chat_client_payment_info_event_my_user_confirm, extra)
                : context.getString(R.string.chat_client_payment_info_event_confirm, userName, extra);
    }
}
