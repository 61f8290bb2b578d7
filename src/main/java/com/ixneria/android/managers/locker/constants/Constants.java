/*
 * Shared string constants for the locker; the fingerprint authenticator uses FINGERPRINT_KEY as
 * its keystore alias.
 */
package com.ixneria.android.managers.locker.constants;

public class Constants {
    public static String SHARED_PREFERENCE_NAME = "locker";
    public static String PASSCODE_KEY = "TOPOTAMADRE";
    public static String FINGERPRINT_KEY = "FINGERPRINT_KEY";
    /**
     * The provider name Android registers for its system keystore, used here for both KeyGenerator
     * and KeyStore lookups.
     */
    public static String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    public static String AES_MODE = "AES/GCM/NoPadding";
    public static String RSA_MODE = "RSA/ECB/PKCS1Padding";
    public static String RSA_KEY_ALGORITHM = "RSA";
    public static String FIXED_IV = "asdearaedasf";
}
