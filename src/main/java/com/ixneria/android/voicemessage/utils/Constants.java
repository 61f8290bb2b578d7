/*
 * Holds one shared constant, a request code of 3.
 */
package com.ixneria.android.voicemessage.utils;

public class Constants {

    public static final int VOICEMESSAGE_REQUEST_CODE = 3;
}
