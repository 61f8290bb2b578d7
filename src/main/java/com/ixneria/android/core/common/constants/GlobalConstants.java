package com.ixneria.android.core.common.constants;

/**
 * Values passed by name between screens, through String.valueOf and valueOf.
 */
public class GlobalConstants {

    public enum SetupLockerMode {
        NEW_PASSCODE, CHANGE_PASSCODE
    }

    public enum Section {
        TERMS_OF_SERVICE, PRIVACY_POLICY, FAQ_HELP, FAQ_SUPPORT, INFORMED_CONSENT, TYPEFORM_QUESTIONNAIRE
    }
}
