/*
 * Declares no members; each dialog carries its own nested Builder.
 */
package com.ixneria.android.ui.components.dialogs;

public class DialogBuilder {

}
