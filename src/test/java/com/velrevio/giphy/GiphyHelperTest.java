/*
 * Exercises the gif picker on a bare FragmentActivity against a local server started for each
 * test, after Retrofit is set up the Android way. The helper is configured through its builder,
 * attached to a container in the host, and started with a term. The tests then scroll and click
 * the list and check the ids passed to the click listener, the loading of the next page, and the
 * settings kept across recreation. waitFor is the only synchronisation: it advances the main
 * looper and also sleeps, so network work on other threads can finish.
 */
package com.velrevio.giphy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.managers.chat.AndroidChatManagerTest;
import com.velrevio.giphy.ui.adapters.GiphyListAdapter;
import com.velrevio.giphy.ui.viewholders.GiphyListItemViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiphyHelperTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidChatManagerTest.androidRetrofit();
        // Port 0 lets the server pick a free port, and pointAppHere runs before any helper is
        // built.
        server = StandInServer.start(0);
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchesGifsByWordAndPagesThroughTheResults() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The helper's fragment needs a container with an id in the host's layout.
        container.setId(View.generateViewId());
        host.setContentView(container);
        List<String> clicked = new ArrayList<>();
        GiphyHelper helper = new GiphyHelper.Builder()
                .setGifsPerPage(3)
                .setOnGifClickedListener(gif -> clicked.add(gif.getId()))
                .build(host, host.getSupportFragmentManager(), container.getId());

        helper.setTerm("happiness").start();
        waitFor(() -> host.findViewById(R.id.rv_gifs) != null);
        RecyclerView list = host.findViewById(R.id.rv_gifs);
        // With three gifs a page the list reaches four items, and clicking the first row records
        // happiness-1.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // After the scroll the footer goes away while the count stays at four. Clicking position 3
        // then records happiness-4, so that item is a gif.
        list.scrollBy(400, 0);
        waitFor(() -> !((GiphyListAdapter) list.getAdapter()).isFooterEnabled() && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(3);
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        // A new search replaces the list, and its first gif row records thanks-1.
        helper.search("thank");
        waitFor(() -> list.findViewHolderForAdapterPosition(0) instanceof GiphyListItemViewHolder);
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("happiness-1", "happiness-4", "thanks-1"), clicked);
        // The medium url built from a gif id is served with the image/gif content type.
        okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(GiphyHelper.getMediumUrl("thanks-1")).build()).execute();
        assertEquals("image/gif", image.header("Content-Type"));
    }

    @Test
    public void theGifListShownWhenTheHostIsRecreatedStillSearchesWithItsSettings() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        new GiphyHelper.Builder()
                .setGifsPerPage(3)
                .setErrorText("No gifs now")
                .build(host, host.getSupportFragmentManager(), android.R.id.content)
                .setTerm("happiness").start();
        waitFor(() -> host.findViewById(R.id.rv_gifs) != null);

        // After recreation, the list is rebuilt with the same page size and the error text set on
        // the builder.
        controller.recreate();
        FragmentActivity recreated = controller.get();
        waitFor(() -> recreated.findViewById(R.id.rv_gifs) != null);
        RecyclerView list = recreated.findViewById(R.id.rv_gifs);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("No gifs now", ((TextView) recreated.findViewById(R.id.tv_giphy_list_error)).getText().toString());
    }

    private static void waitFor(BooleanSupplier condition) {
        // The wait gives up after 10 seconds of real time and fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // Each round advances the main looper by 100 ms and then sleeps 20 ms of real time so
            // work on other threads, such as HTTP calls, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
