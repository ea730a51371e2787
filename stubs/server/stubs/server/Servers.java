package stubs.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in servers of this program: one HTTP listener (port 80) and one HTTPS listener (port 443)
 * on the address that target/stubs/hosts gives the program's host names (this machine), each
 * handing a request to the stand-in registered for its Host. Started once per JVM, outside
 * Robolectric's sandbox (see stubs.host.HostRunner); {@link #reset()} puts every stand-in back to
 * its seed data.
 */
public final class Servers {

    /** A stand-in server for one or more host names. */
    public interface StandIn {
        MockResponse dispatch(RecordedRequest request) throws Exception;

        /** Back to the seed data. */
        void reset();
    }

    private static final Map<String, StandIn> ROUTES = new ConcurrentHashMap<>();
    private static MockWebServer http;
    private static MockWebServer https;
    private static volatile long lastRequest;

    private Servers() {
    }

    public static synchronized void start() {
        if (http != null) {
            return;
        }
        register();
        try {
            InetAddress address = InetAddress.getByName(firstHost());
            http = server();
            http.start(address, 80);
            https = server();
            SSLContext tls = sslContext();
            // Sets up the JDK's TLS classes now: once Robolectric has put Conscrypt first among
            // the security providers, their elliptic-curve setup fails.
            tls.createSSLEngine();
            https.useHttps(tls.getSocketFactory(), false);
            // HTTP/1.1: every request carries its Host header, and errors their reason phrase
            https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            https.start(address, 443);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
    }

    /** Every stand-in of stubs/server, by the host names it answers. */
    private static void register() {
        route(new InsuranceApi(), "api.insurer.example", "api.insurance-app.example", "apitest.insurance-app.example");
        route(ChatServer.INSTANCE, ChatServer.HOSTS);
        route(new PaymentGateway(), PaymentGateway.HOST);
        route(new EkycServer(), EkycServer.HOST);
        route(new MedicineStore(), MedicineStore.HOST);
    }

    static void route(StandIn standIn, String... hosts) {
        for (String host : hosts) {
            ROUTES.put(host, standIn);
        }
    }

    /**
     * Waits (at most 3 s) until no request has been served for 300 ms: a test's last requests are
     * answered before the next test starts, and don't reach its program.
     */
    public static void awaitQuiet() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastRequest < 300) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static synchronized void reset() {
        for (StandIn standIn : new java.util.HashSet<>(ROUTES.values())) {
            standIn.reset();
        }
    }

    private static MockWebServer server() {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                lastRequest = System.currentTimeMillis();
                String host = String.valueOf(request.getHeader("Host")).replaceAll(":\\d+$", "");
                StandIn standIn = ROUTES.get(host);
                if (standIn == null) {
                    return new MockResponse().setResponseCode(404).setBody("no stand-in for " + host);
                }
                try {
                    return standIn.dispatch(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
        return server;
    }

    private static String firstHost() throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("jdk.net.hosts.file")));
        return lines.get(0).trim().split("\\s+")[1];
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        String file = Paths.get(System.getProperty("jdk.net.hosts.file")).resolveSibling("keystore.jks").toString();
        try (FileInputStream in = new FileInputStream(file)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
