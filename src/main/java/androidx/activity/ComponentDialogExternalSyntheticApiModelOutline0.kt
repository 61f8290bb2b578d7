/*
 * Gives static access to single platform calls: reading a dialog's back-invocation dispatcher,
 * setting a window's cutout mode or a configuration's color mode, and casting values to autofill
 * or back callbacks.
 */
package androidx.activity

import android.content.res.Configuration
import android.view.WindowManager
import android.view.autofill.AutofillManager.AutofillCallback
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object ComponentDialogExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        // The exception is only built and returned here, not thrown.
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    /**
     * Returns the [OnBackInvokedDispatcher] of the given [ComponentDialog].
     */
    @JvmStatic
    fun getBackInvokedDispatcher(
        dialog: ComponentDialog,
    ): OnBackInvokedDispatcher {
        return dialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, mode: Int) {
        // The mode is written as given, with no range check.
        params.layoutInDisplayCutoutMode = mode
    }

    @JvmStatic
    fun toAutofillCallback(t: Any?): AutofillCallback? {
        // Null yields null; a non-null value of another type throws ClassCastException.
        return t as AutofillCallback?
    }

    @JvmStatic
    fun setColorMode(builder: Configuration, colorMode: Int) {
        // Changes the passed configuration in place.
        builder.colorMode = colorMode
    }

    @JvmStatic
    fun toOnBackInvokedCallback(t: Any?): OnBackInvokedCallback? {
        return t as OnBackInvokedCallback?
    }
}
