/*
 * Connects Android's fingerprint service to the app's FingerprintAuthenticator contract. The
 * constructor looks up the service and the Android keystore. If no key is stored under the
 * fingerprint alias, it creates an AES key that can only be used after user authentication.
 * startAuth builds an AES/CBC/PKCS7 cipher from that key, wraps it in a CryptoObject and passes it
 * to FingerprintManager.authenticate. The system's results come back through the anonymous
 * AuthenticationCallback and are forwarded to the FingerprintCallback that was last set. startAuth
 * reports its own failures to that callback without a null check, so setFingerprintCallback must
 * be called first. stopAuth cancels the scan through the CancellationSignal that startAuth stored.
 */
package com.ixneria.android.managers.locker.authenticators;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.ixneria.android.core.interactors.common.managers.locker.FingerprintAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;
import com.ixneria.android.managers.locker.constants.Constants;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public class AndroidFingerprintAuthenticator implements FingerprintAuthenticator {

    private FingerprintManager fingerprintManager;
    /**
     * Set by startAuth and cleared by stopAuth, so stopAuth only cancels a signal that startAuth
     * created.
     */
    private boolean authStarted;

    private FingerprintManager.AuthenticationCallback authenticationCallback;

    private FingerprintCallback fingerprintCallback;

    /**
     * A new signal is made on each startAuth, because a cancelled CancellationSignal stays
     * cancelled and cannot start another scan.
     */
    private CancellationSignal cancellationSignal;

    private KeyStore keyStore;
    private KeyGenerator keyGenerator;


    /**
     * Keystore setup errors are printed and swallowed, so construction never throws for them.
     */
    public AndroidFingerprintAuthenticator(Context context) {
        authenticationCallback = initAuthCallback();

        fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, Constants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            keyStore = KeyStore.getInstance(Constants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            // The Android keystore keeps the key across runs, so it is generated only on first
            // use; passing true asks that a new fingerprint enrollment invalidate it.
            if (getSecretkey(Constants.FINGERPRINT_KEY) == null) {
                createKey(Constants.FINGERPRINT_KEY, true);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

    }

    private FingerprintManager.AuthenticationCallback initAuthCallback() {
        return new FingerprintManager.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (fingerprintCallback != null) {
                    // Cancellations, such as the one stopAuth causes, are not forwarded; every
                    // other error code, for example a lockout, is reported as
                    // FINGERPRINT_NOT_MATCH.
                    if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED)
                        fingerprintCallback.fingerprintAuthenticationError(LockerErrorTypes.FingerprintError.FINGERPRINT_NOT_MATCH);
                }
            }

            // Help messages such as a partial scan are ignored, and the scan keeps running.
            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // Only the success event is forwarded; the unlocked cipher in the result is not
                // used.
                if (fingerprintCallback != null) fingerprintCallback.fingerprintAuthenticationSucceeded();

            }

            @Override
            public void onAuthenticationFailed() {
                // Called for a readable but unrecognised finger; the system keeps listening
                // afterwards, so the user can retry within the same scan.
                if (fingerprintCallback != null)
                    fingerprintCallback.fingerprintAuthenticationError(LockerErrorTypes.FingerprintError.FINGERPRINT_NOT_MATCH);
            }
        };
    }

    @Override
    public boolean isHardwareAvailable() {
        // A SecurityException means the fingerprint permission is missing, which is treated the
        // same as having no sensor.
        try {
            return fingerprintManager.isHardwareDetected();
        } catch (SecurityException ex) {
            return false;
        }

    }

    @Override
    public boolean isFingerprintEnabled() {
        try {
            return fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException ex) {
            return false;
        }

    }

    @Override
    public void startAuth() {
        // The flag is set before any check, so stopAuth still clears state when authenticate was
        // never reached.
        authStarted = true;

        FingerprintManager.CryptoObject cryptoFile = getCryptoFile();

        cancellationSignal = new CancellationSignal();

        // The crypto object is null when the cipher cannot be initialised. For example, a key
        // invalidated by a new enrollment surfaces as an InvalidKeyException, and that case is
        // reported here as HARDWARE_ERROR.
        if (cryptoFile != null) {
            try {
                fingerprintManager.authenticate(getCryptoFile(), cancellationSignal, 0, authenticationCallback, null);
            } catch (SecurityException ex) {
                // authenticate throws SecurityException when the fingerprint permission is not
                // granted.
                fingerprintCallback.fingerprintAuthenticationError(LockerErrorTypes.FingerprintError.PERMISSIONS_ERROR);
            }
        } else {
            fingerprintCallback.fingerprintAuthenticationError(LockerErrorTypes.FingerprintError.HARDWARE_ERROR);
        }
    }

    @Override
    public void stopAuth() {
        // A second stopAuth, or one with no prior startAuth, does nothing.
        if (authStarted) {
            authStarted = false;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Returns null whenever createCipher could not produce an initialised cipher.
     */
    private FingerprintManager.CryptoObject getCryptoFile() {
        Cipher cipher = createCipher();

        if (cipher != null) {
            return new FingerprintManager.CryptoObject(cipher);
        }

        return null;
    }


    private Cipher createCipher() {
        Cipher cipher;
        try {
            // The mode and padding must match the ones the key was generated with; a mismatch
            // fails in init and yields null.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Encrypt mode lets the provider pick a fresh IV, so no stored IV is needed to start
            // authentication.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretkey(Constants.FINGERPRINT_KEY));
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException e) {
            return null;
        }

        return cipher;
    }

    private void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {
        try {
            // The Android keystore has to be loaded, with no parameter, before it is used.
            keyStore.load(null);
            // Requiring user authentication makes the key unusable until a scan succeeds on the
            // CryptoObject that wraps it.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // setInvalidatedByBiometricEnrollment exists only from API 24, so older devices keep
            // the platform default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
            }

            keyGenerator.init(builder.build());
            // The generated key is stored in the keystore under keyName; the returned object is
            // not kept because getSecretkey reads it back by alias.
            keyGenerator.generateKey();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when the alias is absent and on any keystore error; the constructor treats
     * either result as a reason to create the key.
     */
    private Key getSecretkey(String keyName) {
        try {
            keyStore.load(null);

            // Android keystore entries have no password, hence null.
            return keyStore.getKey(keyName, null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableKeyException | KeyStoreException e) {
            return null;
        }
    }

    @Override
    public void setFingerprintCallback(FingerprintCallback fingerprintCallback) {
        this.fingerprintCallback = fingerprintCallback;
    }
}
