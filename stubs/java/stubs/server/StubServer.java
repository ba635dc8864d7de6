// Stand-in for the university's server (home.sellero.ru), used for tests and the start on this
// machine: the HTTPS plumbing, the parsing of requests and the record of what came in.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the same API for every host name on 127.0.0.1:${stub.port} (443 by default), with the
 * key from the PKCS12 file ${stub.keystore} (password changeit).
 */
public final class StubServer {
    /** A file part of a multipart body. */
    public record FilePart(String field, String name, String type, int size) {}

    /** One request as it came in; fields merge the query string and the form body. */
    public record Received(String method, String path, String query, String authorization,
                           Map<String, String> fields, List<FilePart> files) {}

    private static final List<Received> RECEIVED = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    private StubServer() {}

    /** The requests received so far, oldest first. */
    public static List<Received> received() {
        return List.copyOf(RECEIVED);
    }

    public static void clearReceived() {
        RECEIVED.clear();
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) return;
        String keystore = System.getProperty("stub.keystore");
        if (keystore == null) throw new IllegalStateException("system property stub.keystore is not set");
        char[] pass = "changeit".toCharArray();
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(
                    new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 443)), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            Api api = new Api(new Data());
            s.createContext("/", ex -> handle(api, ex));
            // New threads take the daemon flag of the thread that makes them: started from a daemon
            // thread, the server's one thread does not keep the JVM alive after the tests.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server on 127.0.0.1:" + Integer.getInteger("stub.port", 443));
        Thread.currentThread().join();
    }

    // Requests are handled one at a time, on the server's single thread.
    private static void handle(Api api, HttpExchange ex) {
        try (ex) {
            Api.Reply r;
            try {
                Request q = Request.read(ex);
                RECEIVED.add(new Received(q.method, q.path, q.query, q.authorization,
                        Map.copyOf(q.fields), List.copyOf(q.files)));
                r = api.answer(q);
            } catch (Exception e) {
                e.printStackTrace();
                r = Api.fail(400, "Неверный запрос");
            }
            ex.getResponseHeaders().set("Content-Type", r.type());
            if (r.status() == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"home.sellero.ru\"");
            ex.sendResponseHeaders(r.status(), r.body().length);
            ex.getResponseBody().write(r.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A parsed request: the login and password of its Basic authorization, its fields and files. */
    static final class Request {
        String method, path, query, host, authorization, login, password;
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();

        static Request read(HttpExchange ex) throws java.io.IOException {
            Request q = new Request();
            q.method = ex.getRequestMethod();
            q.path = ex.getRequestURI().getPath();
            q.query = ex.getRequestURI().getRawQuery();
            q.host = ex.getRequestHeaders().getFirst("Host");
            q.authorization = ex.getRequestHeaders().getFirst("Authorization");
            if (q.authorization != null && q.authorization.startsWith("Basic ")) {
                try {
                    String pair = new String(Base64.getDecoder().decode(q.authorization.substring(6).trim()),
                            StandardCharsets.UTF_8);
                    int colon = pair.indexOf(':');
                    if (colon >= 0) {
                        q.login = pair.substring(0, colon);
                        q.password = pair.substring(colon + 1);
                    }
                } catch (IllegalArgumentException ignored) {
                    // not Base64: stays unauthenticated
                }
            }
            q.form(q.query);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/form-data") && boundary.find()) {
                q.multipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                q.form(new String(body, StandardCharsets.UTF_8));
            }
            return q;
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, byte[] delimiter) {
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 >= body.length || body[start] == '-') return; // the closing "--"
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) return;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + 4, to = next - 2; // the part's data ends with CRLF
                String name = String.valueOf(attribute(head, "name")), file = attribute(head, "filename");
                if (file == null) {
                    fields.put(name, new String(body, from, to - from, StandardCharsets.UTF_8));
                } else {
                    Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                    files.add(new FilePart(name, file, type.find() ? type.group(1) : null, to - from));
                }
                at = next;
            }
        }

        private static String attribute(String head, String name) {
            Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = from; i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
