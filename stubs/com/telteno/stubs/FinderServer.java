package com.telteno.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the anti-theft response server: the address that the licence server hands the app
 * as its anti-theft "responseurl", to which the app sends the result of each finder command
 * (MspProtocolWorker's finder response: the licence key as KEY and the response text as MESSAGE,
 * in the query of a POST). It takes responses only for the licence keys it was given and keeps
 * them per key; any other key is refused with 403.
 */
public final class FinderServer {
    private final HttpServer server;
    private final Set<String> licenceKeys = new HashSet<>();
    private final Map<String, List<String>> responses = new HashMap<>();

    public FinderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to hand the app as its anti-theft response address. */
    public String responseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/antitheft/response";
    }

    /** Lets the device with this licence key send its finder responses. */
    public synchronized void addLicenceKey(String key) {
        licenceKeys.add(key);
    }

    /** The responses received from the device with this licence key, oldest first. */
    public synchronized List<String> responses(String key) {
        List<String> list = responses.get(key);
        return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        exchange.getRequestBody().readAllBytes();
        String key = query.get("KEY");
        String message = query.get("MESSAGE");
        int status;
        synchronized (this) {
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals("/antitheft/response")) {
                status = 404;
            } else if (key == null || !licenceKeys.contains(key)) {
                status = 403;
            } else if (message == null || message.isEmpty()) {
                status = 400;
            } else {
                responses.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
                status = 200;
            }
        }
        byte[] body = (status == 200 ? "OK" : "refused").getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }
}
