package com.ixneria.android.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneria.android.testing.AppRule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens the settings screens as the app does and reads what they show. */
public final class Screens {

    private Screens() {
    }

    /** Starts the screen as its Router intent does and lets its first answers arrive. */
    public static <T extends Activity> T open(AppRule app, Class<T> type) {
        T screen = Robolectric.buildActivity(type, new Intent(app.start(), type)).setup().get();
        settle(app);
        return screen;
    }

    /** Lets the screen's requests answer (half a second). */
    public static void settle(AppRule app) {
        long end = System.currentTimeMillis() + 500;
        app.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Opens the screen this one starts next. */
    public static Activity follow(AppRule app, Activity from) {
        Activity screen = com.ixneria.android.testing.Screens.start(com.ixneria.android.testing.Screens.next(app, from)).get();
        settle(app);
        return screen;
    }

    /** Hands the closed screen's result to the screen that started it, as the system does. */
    public static void returnResult(Activity parent, Activity closed) {
        shadowOf(parent).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts shown on the screen, one a line. */
    public static String shown(Activity screen) {
        StringBuilder texts = new StringBuilder();
        texts(screen.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** The first view with this id under the given one (rows of a list share ids). */
    public static View find(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, or "" when none is showing. */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    /** Whether a screen shows its progress dialog, blocked until an answer arrives. */
    public static boolean blocked() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Clicks a button of the dialog that is showing, once it shows. */
    public static void clickInDialog(AppRule app, int id) {
        app.waitUntil(() -> !dialog().isEmpty() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        app.waitUntil(() -> true);
    }

    private static void texts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
