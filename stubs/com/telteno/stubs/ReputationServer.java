package com.telteno.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the web reputation (URL-rating) servers that browsing protection asks through the
 * app's rating service (SpApiService / LorspClient): the doorman that hands out the "lorsp"
 * service's address, API key and cache time ({@code POST /doorman}, the JSON of CredentialsRequest),
 * and the rating service itself ({@code POST /lorsp?apikey=..&..=<url>}, the query of NrsSession).
 * It is an HTTP server on 127.0.0.1 on a free port.
 *
 * <p>It rates only from the host-to-category list that the test gives ({@link #rate(String, String)}):
 * a listed host gets its category with the value 100, any other host no category. The answer has
 * the shape that OrspRuleParser reads: an object under the key "" holding the categories under the
 * key "" and the cache time under "ttl" (the two key names are empty in this source, so they are
 * empty here too). The doorman refuses (403) credentials other than the ones it was given, and the
 * rating service refuses (401) a request without the API key the doorman handed out.
 *
 * <p>A test points the app at it with {@link #doormanUrl()}, the doorman address that the browsing
 * protection controller (the Koin TimerSource single) is built with. {@link #ratedUrls()} lists the
 * URLs the app asked about.
 */
public final class ReputationServer implements AutoCloseable {

    private final HttpServer server;
    private final String user;
    private final String passwordSha1;
    private final String apiKey = UUID.randomUUID().toString();
    private final Map<String, String> categories = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> ratedUrls = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean doormanDown;

    /** Starts the server; the doorman accepts these credentials (user name and password hash). */
    public ReputationServer(String user, String passwordSha1) throws IOException {
        this.user = user;
        this.passwordSha1 = passwordSha1;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/doorman", this::doorman);
        server.createContext("/lorsp", this::lorsp);
        server.start();
    }

    /** Rates the host (and its subdomains) with the category. */
    public ReputationServer rate(String host, String category) {
        categories.put(host, category);
        return this;
    }

    /** Takes the doorman down (it answers 503) or brings it back. */
    public ReputationServer doormanDown(boolean down) {
        doormanDown = down;
        return this;
    }

    public String doormanUrl() {
        return base() + "/doorman";
    }

    /** The URLs the app asked to have rated, in order. */
    public List<String> ratedUrls() {
        synchronized (ratedUrls) {
            return new ArrayList<>(ratedUrls);
        }
    }

    /** "METHOD /path" of each request the app sent. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void doorman(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        if (doormanDown) {
            send(exchange, 503, "");
            return;
        }
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            JSONObject credentials = request.getJSONObject("credentials");
            if (!user.equals(credentials.optString("username")) || !passwordSha1.equals(credentials.optString("password_sha1"))
                    || !request.getJSONObject("request_apis").has("lorsp")) {
                send(exchange, 403, "");
                return;
            }
            JSONObject service = new JSONObject()
                    .put("service_url", base() + "/lorsp")
                    .put("ttl", "3600")
                    .put("params", new JSONObject().put("apikey", apiKey))
                    .put("headers", new JSONObject());
            JSONObject answer = new JSONObject().put("allowed_apis",
                    new JSONObject().put("lorsp", new JSONObject().put("", service)));
            send(exchange, 200, answer.toString());
        } catch (JSONException e) {
            send(exchange, 400, "");
        }
    }

    private void lorsp(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        String url = null;
        boolean keyed = false;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (name.equals("apikey")) {
                keyed = apiKey.equals(value);
            } else if (value.startsWith("http://") || value.startsWith("https://")) {
                url = value;
            }
        }
        if (!keyed) {
            send(exchange, 401, "");
            return;
        }
        if (url == null) {
            send(exchange, 400, "");
            return;
        }
        ratedUrls.add(url);
        try {
            JSONObject rated = new JSONObject();
            String category = categoryOf(URI.create(url).getHost());
            if (category != null) {
                rated.put(category, 100);
            }
            JSONObject answer = new JSONObject().put("", new JSONObject().put("", rated).put("ttl", "60000"));
            send(exchange, 200, answer.toString());
        } catch (JSONException | IllegalArgumentException e) {
            send(exchange, 400, "");
        }
    }

    private String categoryOf(String host) {
        synchronized (categories) {
            for (Map.Entry<String, String> entry : categories.entrySet()) {
                if (host != null && (host.equals(entry.getKey()) || host.endsWith("." + entry.getKey()))) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
