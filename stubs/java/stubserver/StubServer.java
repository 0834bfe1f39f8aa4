// Stand-in server for the unreachable back ends: ordering API, order submission, hosted card page and loyalty API.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1 for all four back ends, keeping their state in memory:
 * <ul>
 * <li>/olo/ the ordering API (paths of api.endpoints.Endpoints.Endpoint)</li>
 * <li>/drabelio/ order submission (baskets/{id}/orderoptions, baskets/{id}/submit)</li>
 * <li>/fiserv/ hosted card page (hosted-payment/{pageType}, page) and vaulted-cards</li>
 * <li>/galberia/ the loyalty API (paths of app.galberia.network.GalberiaApi)</li>
 * <li>/radar/ the location SDK's place search (see {@link Places})</li>
 * </ul>
 * Static data comes from stubs/server-data.json (relative to the working directory).
 * Run alone: {@code java -cp <classes>:<gson.jar> stubserver.StubServer [port] [data file]}.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/server-data.json";

    private final int requestedPort;
    private final State state;
    private final Olo olo;
    private final Checkout checkout;
    private final Loyalty loyalty;
    private final Places places;
    private HttpServer server;
    private ExecutorService pool;

    public StubServer() throws IOException {
        this(DEFAULT_PORT);
    }

    /** Port 0 picks a free port; see {@link #port()}. */
    public StubServer(int port) throws IOException {
        this(port, Paths.get(DEFAULT_DATA));
    }

    public StubServer(int port, Path dataFile) throws IOException {
        this.requestedPort = port;
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        this.state = new State(data);
        this.olo = new Olo(state);
        this.checkout = new Checkout(state, olo);
        this.loyalty = new Loyalty(state, checkout);
        this.places = new Places(state);
    }

    public synchronized StubServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public int port() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    /** "http://127.0.0.1:{port}/"; the APIs sit under olo/ (also the root), drabelio/, fiserv/ and galberia/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The e-mails of the members who asked for a password reset, oldest first. */
    public java.util.List<String> passwordResets() {
        synchronized (state) {
            return new java.util.ArrayList<>(state.passwordResets);
        }
    }

    /** The push token the loyalty API keeps in the profile of the member with this e-mail, or null. */
    public String pushToken(String email) {
        synchronized (state) {
            for (State.Member m : state.members.values()) {
                if (email.equals(Http.str(m.profile, "email", ""))) return Http.str(m.profile, "gcm_token", null);
            }
            return null;
        }
    }

    /** The status of the location SDK's trip for an external id (the order's), or null if none was started. */
    public String tripStatus(String externalId) {
        synchronized (state) {
            JsonObject trip = state.trips.get(externalId);
            return trip == null ? null : trip.get("status").getAsString();
        }
    }

    /** Replaces the clock used for "now" (store hours, ready times, order status). */
    public void setClock(Clock clock) {
        synchronized (state) {
            state.clock = clock;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Http.Resp resp;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            String api = path.length() > 1 ? path.substring(1, path.indexOf('/', 1) < 0 ? path.length() : path.indexOf('/', 1)) : "";
            String rest = path.length() > api.length() + 2 ? path.substring(api.length() + 2) : "";
            while (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
            Http.Req req = new Http.Req(ex, rest, body);
            synchronized (state) {
                switch (api) {
                    case "olo": resp = olo.handle(req); break;
                    case "drabelio": resp = checkout.drabelio(req); break;
                    case "fiserv": resp = checkout.fiserv(req); break;
                    case "galberia": resp = loyalty.handle(req); break;
                    case "radar": resp = places.handle(req); break;
                    // The pages the app's links and web view open (strings url*): a plain page named by its path.
                    case "pages": resp = Http.Resp.html("<html><head><title>" + rest + "</title></head><body><h1>"
                            + rest.replace('_', ' ') + "</h1></body></html>"); break;
                    // The app's ordering client calls the host's root (DrabeLioHost), as the olo/ routes.
                    default: resp = olo.handle(new Http.Req(ex, path.substring(1).replaceAll("/+$", ""), body));
                }
            }
        } catch (Http.ApiError e) {
            resp = Http.Resp.json(e.status, e.body);
        } catch (JsonParseException | IllegalStateException | NumberFormatException | java.time.DateTimeException e) {
            resp = Http.Resp.json(400, Http.error("Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            resp = Http.Resp.json(500, Http.error("Stub server error: " + e));
        }
        Http.send(ex, resp);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        StubServer s = new StubServer(port, data).start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub server listening on " + s.baseUrl() + " (olo/, drabelio/, fiserv/, galberia/)");
    }
}
