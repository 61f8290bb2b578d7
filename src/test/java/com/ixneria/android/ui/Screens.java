package com.ixneria.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.components.dialogs.ModalDialog;

import java.util.function.Consumer;

/** What the onboarding tests add to testing.Screens: Router intents started after the app's own, dialogs, typing. */
public final class Screens {

    private Screens() {
    }

    /** The intent the Router starts when asked from a screen. */
    public static Intent routed(Consumer<Router> open) {
        return com.ixneria.android.testing.Screens.intentOf(open);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        return (T) com.ixneria.android.testing.Screens.start(intent).get();
    }

    /** The ModalDialog the screen shows, once shown. */
    public static View dialog(AppRule app, FragmentActivity screen) {
        View[] shown = new View[1];
        app.waitUntil(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ModalDialog && ((ModalDialog) fragment).getDialog() != null) {
                    shown[0] = ((ModalDialog) fragment).getDialog().getWindow().getDecorView();
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Lets ButterKnife's click debouncer take the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views, one line each. */
    public static String texts(View view) {
        return String.join("\n", com.ixneria.android.testing.Screens.texts(view)) + "\n";
    }
}
