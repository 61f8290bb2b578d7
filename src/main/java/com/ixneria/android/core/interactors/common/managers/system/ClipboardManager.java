/*
 * Declares a single operation that hands a text string to a clipboard implementation, returning
 * nothing.
 */
package com.ixneria.android.core.interactors.common.managers.system;

public interface ClipboardManager {
    void saveText(String text);
}
