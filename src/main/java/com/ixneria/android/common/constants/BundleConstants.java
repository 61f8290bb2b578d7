/*
 * Holds the shared string keys for Bundle and Intent extras, the values some extras may take,
 * request codes for activity results, custom result codes and notification action strings. A
 * sender and a receiver must use the same constant for a value to survive the trip, and keys are
 * matched by their string content, not by constant name.
 */
package com.ixneria.android.common.constants;

public class BundleConstants {

    public static final String TITLE = "activity_title";

    public static final String BUNDLE_CONST_CUSTOMER_ID = "bundle_const_customer_id";

    /**
     * USER_ID and CONTRACT_ID reuse the customer-id string, so in one Bundle the three names
     * address a single entry: putting a contract id after a customer id replaces it, and reading
     * any of the three keys returns whatever was stored last.
     */
    public static final String BUNDLE_CONST_USER_ID = BUNDLE_CONST_CUSTOMER_ID;

    public static final String BUNDLE_CONST_CONTRACT_ID = BUNDLE_CONST_CUSTOMER_ID;

    public static final String BUNDLE_CONST_PROMOTION_PLAN_ID = "bundle_const_promotion_plan_id";

    public static final String BUNDLE_CONST_PLAN_ID = "bundle_const_plan_id";

    public static final String BUNDLE_CONST_SENDED_QUESTIONNAIRE_ID = "bundle_const_sende_questionnaire_id";

    public static final String BUNDLE_CONST_SENDED_QUESTIONNAIRE_DATE = "bundle_const_sended_questionnaire_date";

    public static final String BUNDLE_CONST_SENDED_QUESTIONNAIRE_NAME = "bundle_const_sended_questionnaire_name";

    public static final String BUNDLE_CONST_QUESTIONNAIRE_STATUS = "bundle_const_clinical_test_status";

    /**
     * String values carried under BUNDLE_CONST_QUESTIONNAIRE_STATUS; a receiver matching them
     * needs the exact lowercase text.
     */
    public static final String QUESTIONNAIRE_STATUS_PENDING_VALUE = "pending";

    public static final String QUESTIONNAIRE_STATUS_COMPLETED_VALUE = "completed";

    public static final String BUNDLE_CONST_THERAPIST_ID = "bundle_const_therapist_id";

    public static final String BUNDLE_CONST_TYPEFORM_URL = "bundle_const_typeform_id";

    public static final String BUNDLE_CONST_VIDEOCALL_INCOMING = "bundle_const_videocall_incoming";

    public static final String BUNDLE_CONST_VIDEOCALL_ROOM = "bundle_const_videocall_room";

    public static final String BUNDLE_CONST_PAUSES_STATUS_PAST = "bundle_const_pauses_status_past";

    public static final String BUNDLE_CONST_SECTION = "web_view_activity_section";

    public static final String BUNDLE_CONST_LOGIN_DIRECT_SIGN_UP = "bundle_const_login_direct_sign_up";

    public static final String CHAT_ACTION_CONTAINER_DESCRIPTION_BUNDLE = "chat_action_container_description_bundle";

    public static final String CHAT_ACTION_CONTAINER_DESCRIPTION_RESOURCE_BUNDLE = "chat_action_container_description_resource_bundle";

    public static final String CHAT_ACTION_CONTAINER_BUNDLE_LAYOUT = "layout";

    /**
     * Request codes tell results apart in onActivityResult, so each must be unique among screens
     * sharing a handler; every value here, from 825 up to 50_000, is distinct and fits in the
     * lower 16 bits that FragmentActivity accepts.
     */
    public static final int REQUEST_CODE_ADD_PAMENT_METHOD = 825;

    public static final int REQUEST_CODE_SELECT_PAYMENT_METHOD = 826;

    public static final int REQUEST_CODE_CONFIRM_PAYMENT_METHOD = 50_000;

    public static final int REQUEST_CODE_FULFILL_QUESTIONNAIRE = 827;

    public static final int REQUEST_CODE_CONFIRM_CHANGE_PASSWORD = 9001;

    public static final int REQUEST_CODE_CONFIRM_CHANGE_DESCRIPTION = 9002;

    public static final int REQUEST_CODE_CONFIRM_CHANGE_BANK_NUMBER = 9003;

    public static final int REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_AVAILABILITY = 9004;

    public static final int REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_CAPACITY = 9005;

    public static final int REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_AREA = 9006;

    public static final int REQUEST_CODE_NOTIFICATION_ACTION_ANSWER_CALL = 828;

    /**
     * Custom result codes, separate from Activity.RESULT_OK (-1) and RESULT_CANCELED (0); a caller
     * checking the framework constants will never match 445 or 677.
     */
    public static final int RESULT_OK = 445;

    public static final int RESULT_ERROR = 677;

    public static final String BUNDLE_CONST_CHAT_ID = "bundle_const_chat_id";

    /**
     * Unlike the prefixed keys above, this key is the bare string chat.
     */
    public static final String BUNDLE_CONST_CHAT_FIREBASE = "chat";

    public static final String NOTIFICATION_ACTION_ANSWER_CALL = "notification_action_answer_call";

    public static final String NOTIFICATION_ACTION_HANG_UP_CALL = "notification_action_hang_up_call";

    public static final String NOTIFICATION_ACTION_OPEN_VIDEOCALL = "notification_action_open_videocall";

    public static final String BUNDLE_CONST_BANNER_CONTENT_TEXT = "bundle_const_banner_content_text";

    public static final String BANNER_TYPE = "banner_type";

    public static final String BUNDLE_STRING = "description_text";
}
