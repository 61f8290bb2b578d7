package com.ixneria.android.managers.system;

import android.content.ClipData;
import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;

/**
 * Wraps the system clipboard; each saveText call replaces whatever clip is currently there with a
 * plain-text one.
 */
public class AndroidClipboardManager implements ClipboardManager {

    private android.content.ClipboardManager clipboard;

    public AndroidClipboardManager(Context context) {
        clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The label is only a description of the clip; the text argument is what gets pasted.
     */
    public void saveText(String text) {
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("Copied Text", text);

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);

    }
}
