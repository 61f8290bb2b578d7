/*
 * Static helpers for the voice-message feature: screen width, date and timer text, recording file
 * paths in the app's external music directory, conversions between playback position, percentage
 * and milliseconds, MD5-based ids, media duration and size, and runtime permission checks and
 * requests. The path helpers share one timestamped naming scheme. The permission helpers treat
 * every permission as granted below Android 6.0.
 */
package com.ixneria.android.voicemessage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    public static int getDeviceWidth(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }
    /**
     * Pattern and output use the default locale and time zone, so the same milliseconds can print
     * differently on different devices.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Resolves the app-specific directory for music files on external storage as an absolute path.
     */
    private static String getVMFileDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
    }

    /**
     * Treats path as a file name inside that directory: null gets a fresh timestamped name, and
     * ".m4a" is appended unless the name already contains it anywhere, so "abc" gives
     * "<dir>/abc.m4a" while "abc.m4a" is kept as is.
     */
    public static String getVMFileDir(Context context, String path) {
        String vmFileDir = getVMFileDir(context);
        if (path == null)
            path = getVMFileName();
        return vmFileDir + "/" + (path.contains(".m4a") ? path : path + ".m4a");
    }

    /**
     * The timestamp has one-second resolution, so two names made within the same second are equal.
     */
    private static String getVMFileName() {
        return "vm_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".m4a";
    }

    public static String getVMAbsolutePath(Context context) {
        return getVMFileDir(context) + "/" + getVMFileName();
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Read-only mounts and every other state count as not writable.
        return Environment.MEDIA_MOUNTED.equals(state);
    }
    public static String getAbsolutePath(String name, String folder){
        return folder + "/" + name;
    }
    /**
     * Hours appear only when nonzero and are not padded, while minutes and seconds always have two
     * digits: 3,725,000 ms is 1 h, 2 min, 5 s and gives "1:02:05", and 65,000 ms gives "01:05".
     */
    public static synchronized String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString;
        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }
        // Prepending 0 to minutes and seconds if they are one digit
        if(minutes<10){
            finalTimerString = finalTimerString + "0" + minutes;
        }else {
            finalTimerString = finalTimerString + "" + minutes;
        }
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + ":" + secondsString;
        // return timer string
        return finalTimerString;
    }

    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = 0.0;
        // Both durations are cut to whole seconds before dividing, so 45,800 of 90,000 ms becomes
        // 45 of 90 and returns 50.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage = (((double) currentSeconds) / totalSeconds) * 100;
        // return percentage
        return percentage.intValue();
    }

    public static int getProgressTimer(int trackLength, long currentDuration) {
        int currentAbsoluteTime = 0;
        // trackLength is divided by 100 in integer arithmetic before multiplying, so a 30,000 ms
        // track at 50 gives 300 × 50 = 15,000.
        int currentPosition = (int) ((trackLength/100)*currentDuration);
        currentAbsoluteTime = currentPosition;
        return currentAbsoluteTime;
    }
    public static int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // The total is cut to whole seconds first, so the result is a whole number of seconds:
        // progress 50 of 90,500 ms uses 90 s, gives 45 s and returns 45,000.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }
    /**
     * Returns the MD5 hex text of the input, or the input unchanged if MD5 is unavailable;
     * generateIdUrlBased does the same, so equal inputs to either give equal ids.
     */
    public static String generateIdPathBased(String fileName){
        try {
            fileName = md5(fileName);
        }catch (NoSuchAlgorithmException e){
        }
        return fileName;
    }
    public static String generateIdUrlBased(String url){
        try {
            url = md5(url);
        }catch (NoSuchAlgorithmException e){
        }
        return url;
    }
    /**
     * Hashes the string's bytes in the platform default charset and appends each digest byte
     * through Integer.toHexString.
     */
    private static String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(s.getBytes());
        byte messageDigest[] = md.digest();

        StringBuffer hexString = new StringBuffer();
        for (int i=0; i<messageDigest.length; i++)
            hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
        return hexString.toString();
    }
    /**
     * Returns the duration in milliseconds from the file's metadata, or 0 when the file is missing
     * or unreadable or has no duration, since a missing value makes parseInt throw a
     * RuntimeException that is caught here.
     */
    public static int getMediaLength(String path) {
        FileInputStream inputStream = null;
        MediaMetadataRetriever retriever = null;
        try {
            inputStream = new FileInputStream(path);
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(inputStream.getFD());
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }
    public static long getMediaSize(String path) {
        File file = new File(path);
        // File.length returns 0 when the file does not exist.
        return file.length();
    }

    public static boolean isValidUri(String url) {
        return URLUtil.isValidUrl(url);
    }
    public static boolean isMarshmallowOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        // Below Android 6.0 permissions are granted at install time, so this reports true without
        // asking.
        return !isMarshmallowOrGreater() || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only if every listed permission is already granted; otherwise it requests the
     * whole list, not just the missing ones, and returns false, with the answer delivered later to
     * the activity's permission-result callback under code. An empty list returns true and
     * requests nothing.
     */
    public static boolean requestPermissions(Activity activity, int code, String... permissions) {
        boolean isGranted = true;
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                isGranted = false;
                break;
            }
        }
        if (!isGranted) {
            ActivityCompat.requestPermissions(activity, permissions, code);
        }
        return isGranted;
    }

    /**
     * Same check as the Activity overload, but the request goes through the fragment, so its own
     * permission-result callback receives code.
     */
    public static boolean requestPermissions(Fragment fragment, int code, String... permissions) {
        boolean isGranted = true;
        for (String permission : permissions) {
            if (!isPermissionGranted(fragment.getContext(), permission)) {
                isGranted = false;
                break;
            }
        }
        if (!isGranted) {
            fragment.requestPermissions(permissions, code);
        }
        return isGranted;
    }

}
