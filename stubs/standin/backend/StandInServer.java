// Part of the stand-in for the app's backend: the server on this machine that the app is pointed at.
package standin.backend;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.callback.ListenCallback;
import com.koushikdutta.async.http.server.AsyncHttpServer;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * REST, chat socket, web pages and GIF API on one port of 127.0.0.1, answering from its Backend.
 * Each API area registers its routes in register(); its own reactor keeps it apart from the app's
 * AndroidAsync client.
 */
public class StandInServer {

    public static final String CUSTOMER_EMAIL = "customer@example.com";
    public static final String CUSTOMER_PASSWORD = "customer123";
    public static final String THERAPIST_EMAIL = "therapist@example.com";
    public static final String THERAPIST_PASSWORD = "therapist123";

    public final Backend backend = new Backend();
    private final AsyncServer reactor = new AsyncServer("standin-backend");
    private final AsyncHttpServer http = new AsyncHttpServer();
    private AsyncServerSocket socket;

    private void register(Routes routes) {
        AuthApi.register(routes);
        UsersApi.register(routes);
        CustomersApi.register(routes);
        VersionsApi.register(routes);
        ChatSocket.register(routes);
        UploadApi.register(routes);
        GiphyApi.register(routes);
        TherapistsApi.register(routes);
        TherapistLevelApi.register(routes);
        RatingsApi.register(routes);
        AssignmentsApi.register(routes);
        FlexoApi.register(routes);
        PagesApi.register(routes);
        PlansApi.register(routes);
        SubscriptionsApi.register(routes);
        PaymentMethodsApi.register(routes);
        AppRatingsApi.register(routes);
        QuestionnairesApi.register(routes);
        ContractsApi.register(routes);
        ClinicalHistoryApi.register(routes);
        BreaksApi.register(routes);
        VideoCallsApi.register(routes);
    }

    public static StandInServer start(int port) {
        StandInServer server = new StandInServer();
        server.register(new Routes(server.backend, server.http));
        try {
            ListenCallback http = server.http.getListenCallback();
            server.socket = server.reactor.listen(InetAddress.getByName("127.0.0.1"), port, new ListenCallback() {
                @Override
                public void onAccepted(AsyncSocket socket) {
                    http.onAccepted(new Utf8Socket(socket));
                }

                @Override
                public void onListening(AsyncServerSocket socket) {
                    http.onListening(socket);
                }

                @Override
                public void onCompleted(Exception e) {
                    http.onCompleted(e);
                }
            });
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        if (server.socket == null) {
            server.reactor.stop();
            throw new IllegalStateException("Cannot listen on port " + port);
        }
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        http.stop();
        reactor.stop();
    }

    /** Points the app (in this JVM) at this server. */
    public void pointAppHere() {
        System.setProperty("ixneria.api.url", url());
        System.setProperty("ixneria.chat.url", "ws://127.0.0.1:" + socket.getLocalPort() + "/chat");
        System.setProperty("ixneria.web.url", url());
        System.setProperty("giphy.api.url", url() + "/giphy");
    }

    /** One customer paired with one therapist, with the credentials above. */
    public void seed() {
        Backend.User therapist = backend.addUser(Backend.THERAPIST, THERAPIST_EMAIL, THERAPIST_PASSWORD, "Therapist");
        Backend.User customer = backend.addUser(Backend.CUSTOMER, CUSTOMER_EMAIL, CUSTOMER_PASSWORD, "Customer");
        backend.pair(customer, therapist);
        TherapistsApi.seed(backend, therapist);
        backend.clinical.seedCatalog();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.seed();
        System.out.println("Stand-in backend at " + server.url());
        System.out.println("customer:  " + CUSTOMER_EMAIL + " / " + CUSTOMER_PASSWORD);
        System.out.println("therapist: " + THERAPIST_EMAIL + " / " + THERAPIST_PASSWORD);
        Thread.currentThread().join();
    }
}
