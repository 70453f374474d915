// Stands in for the push registrar (registrar.push.vendorapi.example): the server that the app's
// PushWorker tells which FCM token belongs to this device, and that later sends the pushes to it.
package com.telteno.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An http server on 127.0.0.1 that keeps the registrations it is sent. POST .../register with
 * {product, tenant_id, device_token, old_device_token, platform} records the device token (in place
 * of old_device_token) under a new push client id and answers {"client_id": id}; POST .../unregister
 * with {device_token} removes it (404 when the token is not registered). A request without product,
 * tenant_id or device_token gets 400.
 */
public final class PushRegistrar implements AutoCloseable {

    /** One registration as the app sent it. */
    public static final class Registration {
        public final String clientId;
        public final String product;
        public final String tenantId;
        public final String platform;
        public final String userAgent;

        Registration(String clientId, String product, String tenantId, String platform, String userAgent) {
            this.clientId = clientId;
            this.product = product;
            this.tenantId = tenantId;
            this.platform = platform;
            this.userAgent = userAgent;
        }
    }

    private final HttpServer server;
    private final Map<String, Registration> registrations = new LinkedHashMap<>();
    private int nextId = 1;

    public PushRegistrar() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's push settings take (the app appends /api/pns/client/register/v2). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The registrations by device (FCM) token. */
    public synchronized Map<String, Registration> registrations() {
        return new LinkedHashMap<>(registrations);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            answer(exchange, 400, "{\"error\":\"bad json\"}");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{}");
        } else if (path.endsWith("/unregister")) {
            String token = body.optString("device_token");
            synchronized (this) {
                if (registrations.remove(token) == null) {
                    answer(exchange, 404, "{\"error\":\"not registered\"}");
                    return;
                }
            }
            answer(exchange, 200, "{}");
        } else if (path.endsWith("/register")) {
            String product = body.optString("product");
            String tenant = body.optString("tenant_id");
            String token = body.optString("device_token");
            if (product.isEmpty() || tenant.isEmpty() || token.isEmpty()) {
                answer(exchange, 400, "{\"error\":\"missing parameters\"}");
                return;
            }
            String clientId;
            synchronized (this) {
                Registration old = registrations.remove(body.optString("old_device_token"));
                clientId = old != null ? old.clientId : "pns-" + (nextId++);
                registrations.put(token, new Registration(clientId, product, tenant, body.optString("platform"),
                        exchange.getRequestHeaders().getFirst("User-Agent")));
            }
            answer(exchange, 200, "{\"client_id\":\"" + clientId + "\"}");
        } else {
            answer(exchange, 404, "{}");
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
