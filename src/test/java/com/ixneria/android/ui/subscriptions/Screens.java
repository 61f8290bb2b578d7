package com.ixneria.android.ui.subscriptions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.common.utils.Router;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Opens the screens of the subscription jobs as the Router does, and reads and clicks what they show. */
public final class Screens {

    private Screens() {
    }

    /** Starts the app, lets the Router open a screen from a plain activity and creates that screen. */
    public static <T extends Activity> T open(AppRule app, Consumer<Router> go) {
        app.start();
        return start(com.ixneria.android.testing.Screens.intentOf(go));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        return (T) com.ixneria.android.testing.Screens.start(intent).get();
    }

    /** The texts the screen and its open dialogs show. */
    public static String texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        for (Dialog dialog : dialogs(screen)) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return String.join("\n", texts);
    }

    /** Waits until the screen or its dialogs show this text; fails with what they show instead. */
    public static void waitFor(AppRule app, Activity screen, String text) {
        try {
            app.waitUntil(() -> texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("Not shown: " + text + "\nShown:\n" + texts(screen));
        }
    }

    /** Clicks the view with this id in the screen's last open dialog. */
    public static void clickInDialog(Activity screen, int id) {
        List<Dialog> dialogs = dialogs(screen);
        dialogs.get(dialogs.size() - 1).findViewById(id).performClick();
    }

    private static List<Dialog> dialogs(Activity screen) {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == screen) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
