package com.ixneria.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixneria.android.ui.common.utils.AndroidRouter;
import com.ixneria.android.ui.common.utils.Router;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.Backend;

/** Opens screens as the app's Router starts them and reads or clicks what they show. */
public final class Screens {

    private Screens() {
    }

    /** The intent a Router call starts from a host activity. */
    public static Intent intentOf(Consumer<Router> call) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Started activities are recorded for the whole app: drop those started before this one.
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        call.accept(new AndroidRouter(host));
        return shadowOf(host).getNextStartedActivity();
    }

    /** The next screen this one starts, waiting for the answers that start it. */
    public static Intent next(AppRule app, Activity screen) {
        Intent[] next = new Intent[1];
        app.waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the Router call starts. */
    public static ActivityController<Activity> open(Consumer<Router> call) {
        return start(intentOf(call));
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, null, texts, new ArrayList<>());
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view whose text is this one, or null. */
    public static TextView withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, new ArrayList<>(), found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Clicks the shown view with this text (or its nearest clickable parent) in the activity or in the last dialog shown. */
    public static void click(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (withText(activity.getWindow().getDecorView(), text) == null && dialog != null && dialog.isShowing()) {
            click(dialog.getWindow().getDecorView(), text);
        } else {
            click(activity.getWindow().getDecorView(), text);
        }
    }

    public static void click(View root, String text) {
        View target = withText(root, text);
        if (target == null) {
            throw new AssertionError("No shown view '" + text + "' in " + texts(root));
        }
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // The click's follow-up work (and ButterKnife's debounce reset) runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root view of the last dialog shown. */
    public static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts of the last dialog shown, if it still shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /**
     * Sends a request to the stand-in server as another client of this user would (redirects not
     * followed); fails unless it answers 2xx or 3xx. Returns the answer's Location header.
     */
    public static String send(AppRule app, Backend.User user, String method, String path, String contentType, String body) {
        Request.Builder request = new Request.Builder().url(app.server.url() + path)
                .header("Authorization", "Bearer " + app.server.backend.newToken(user))
                .method(method, body == null ? null : RequestBody.create(MediaType.parse(contentType), body));
        try (Response response = new OkHttpClient.Builder().followRedirects(false).build().newCall(request.build()).execute()) {
            if (response.code() >= 400) {
                throw new AssertionError(method + " " + path + ": " + response.code() + " " + response.body().string());
            }
            return response.header("Location");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String sendJson(AppRule app, Backend.User user, String method, String path, String json) {
        return send(app, user, method, path, "application/json", json);
    }

    private static void collect(View view, String text, List<String> texts, List<TextView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (((TextView) view).getText().toString().equals(text)) {
                found.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, texts, found);
            }
        }
    }
}
