package com.ixneria.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.ixneria.android.App;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.utils.Serializer;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.Event;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.managers.chat.AndroidChatManagerTest;
import com.ixneria.android.model.storage.UserStorageProviderAdapter;
import com.ixneria.android.model.storage.common.utils.StorageParserImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import standin.backend.Backend;
import standin.backend.StandInServer;

/**
 * Runs the app under Robolectric against a fresh stand-in server per test.
 * <pre>
 * {@literal @}RunWith(RobolectricTestRunner.class)
 * public class SomeTest {
 *     {@literal @}Rule public final AppRule app = new AppRule();
 *
 *     {@literal @}Test public void something() {
 *         app.signIn(app.customer);          // optional: a stored session, as signing in leaves it
 *         App started = app.start();         // App.onCreate, pointed at app.server
 *         app.waitUntil(() -> app.customer.pushToken != null);
 *     }
 * }
 * </pre>
 * Before each test the rule starts a StandInServer on a free port, points the app at it and seeds one
 * customer paired with one therapist ({@link #customer}, {@link #therapist}, their passwords in
 * StandInServer); add more through {@code app.server.backend}. robolectric.properties makes the
 * application lazy (created by start(), Robolectric.buildActivity or ActivityScenario, after the rule
 * set up) and a {@link TestApp}. Interactors run on threads and answer on EventBus through the main
 * looper: {@link #waitUntil} idles the main looper (its clock following real time) until a condition
 * holds, and {@link #answer} runs an interactor and returns the event that answers it. After the
 * test the app's chat stops, its background work ends, the server stops, and the default EventBus and
 * the chat store's configuration are dropped, so the next test's app starts as in a new process.
 */
public class AppRule extends ExternalResource {

    private static final long TIMEOUT_MS = 30_000;

    public StandInServer server;
    public Backend.User customer;
    public Backend.User therapist;

    @Override
    protected void before() {
        if (RuntimeEnvironment.application != null) {
            throw new IllegalStateException("The app started before AppRule: robolectric.properties must keep lazyApplication=ON");
        }
        // Retrofit picks its platform once per class loader: as on a device, the Android one
        // (callbacks on the main thread), whichever test starts the app first.
        try {
            AndroidChatManagerTest.androidRetrofit();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        server = StandInServer.start(0);
        server.pointAppHere();
        server.seed();
        customer = server.backend.userByEmail(StandInServer.CUSTOMER_EMAIL);
        therapist = server.backend.userByEmail(StandInServer.THERAPIST_EMAIL);
    }

    @Override
    protected void after() {
        TestApp.beforeCreate = null;
        // A test that made the Stripe stand-in answer paid leaves it unpaid again.
        Stripe.confirmations = (secret, method) -> StripeIntent.Status.RequiresPaymentMethod;
        // A click re-enables ButterKnife's (static) click debouncing in a task posted to the main
        // looper: it runs here, before the next test's looper starts empty.
        shadowOf(Looper.getMainLooper()).idle();
        if (RuntimeEnvironment.application instanceof App) {
            // The app's chat and background work stop before the next test, so none of it writes
            // into the next test's stores.
            ((App) RuntimeEnvironment.application).getApplicationComponent().getChatManager().stopChat(false);
            long end = System.currentTimeMillis() + 5000;
            while (appCodeRunsOnOtherThreads() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
        }
        server.stop();
        // What the app keeps for the life of its process starts anew with the next test's app: the
        // default bus (this app's objects still listen on it) and the chat store's configuration.
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(DatabaseClient.class, "config");
        // FileProvider keeps the roots it read, this test's files directory among them.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean appCodeRunsOnOtherThreads() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (thread.getKey() != Thread.currentThread() && frame.getClassName().startsWith("com.ixneria.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void clearStatic(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs before App.onCreate, with the app as context. */
    public void beforeStart(Consumer<App> hook) {
        TestApp.beforeCreate = hook;
    }

    /**
     * Leaves what signing in as this user leaves: its access token as API and chat token, the user
     * (as the server has it now) as logged user and as the cached user row.
     */
    public void signIn(Backend.User user) {
        String token = server.backend.newToken(user);
        String json = user.json().toString();
        beforeStart(app -> {
            UserEntity entity = new ApiParser().parseToEntity(json, UserEntity.class);
            Realm.init(app);
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
            try {
                new UserStorageProviderAdapter(new StorageParserImpl()).createOrUpdate(entity);
            } catch (StorageProviderException e) {
                throw new IllegalStateException(e);
            }
            app.getSharedPreferences("register", Context.MODE_PRIVATE).edit()
                    .putString("token", token)
                    .putString("chat_token", token)
                    .putString("logged_user", new Serializer().serializeAsJson(entity))
                    .commit();
        });
    }

    /** Creates the app (App.onCreate runs once) and returns it. */
    public App start() {
        return (App) RuntimeEnvironment.getApplication();
    }

    public ApplicationComponent component() {
        return start().getApplicationComponent();
    }

    /**
     * Runs the interactor as the presenters do (asynchronously) and returns the ResponseEvent or
     * ErrorEvent that answers this request on the interactor bus.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Event answer(BaseInteractor interactor, BaseRequest request) {
        Answers answers = new Answers();
        request.code = BaseRequest.generateRandomCode();
        component().getInteractorBus().register(answers);
        try {
            interactor.execute(request);
            waitUntil(() -> answers.of(request.code) != null);
        } finally {
            component().getInteractorBus().unregister(answers);
        }
        return answers.of(request.code);
    }

    public static class Answers {
        private final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onResponse(ResponseEvent<?> event) {
            events.add(event);
        }

        @Subscribe
        public void onError(ErrorEvent event) {
            events.add(event);
        }

        Event of(int code) {
            for (Event event : events) {
                if (event.code == code) {
                    return event;
                }
            }
            return null;
        }
    }

    /** Idles the main looper until the condition holds; fails after 30 s. */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met within " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
