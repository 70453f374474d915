package com.telteno.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the MSP licence (update) server that the app's update manager asks for the licence
 * of its key (LicenseUpdateHandler -> ApiClient -> HttpResponseHandler; the address is the MspConfig
 * of the build, the manifest meta-data {@code msp_address} and {@code msp_file_path}, on port 443).
 * It listens on https://127.0.0.1:443 with the stand-ins' throw-away certificate (a test calls
 * {@link ProvisioningServer#trustByDefault()}).
 *
 * <p>Requests are {@code <msp_file_path>/<MessageType without "mmt">?KEY=..&ARG=..}: {@code Activate}
 * and {@code Update} answer the licence of the key as the XML that LicenseUpdateHandler.processStream
 * stores (element paths joined by '_': {@code avupdate_product_license_information_key},
 * {@code _servicestate}, {@code avupdate_product_subscriptionexpires} as dd.MM.yyyy);
 * {@code ActivateKeyAccept} and {@code UpdateKeyAccept} acknowledge a known key; a licence with a
 * promotion names its version in the licence and {@code PromotionMessage} answers its message list. It answers only the
 * {@link Licence}s the test adds: a missing or unknown key is refused with 403.
 * {@link #requests()} lists "METHOD /path" of what the app sent.
 */
public final class LicenceServer implements AutoCloseable {

    /** A licence of the server: its key, its service state (ServiceState ordinal) and expiry. */
    public static final class Licence {
        public final String key;
        public final String serviceState;
        public final long expiresMillis;
        /** A promotion message of the licence, its text and address (none while null). */
        public String promotion, promotionUrl;

        public Licence(String key, String serviceState, long expiresMillis) {
            this.key = key;
            this.serviceState = serviceState;
            this.expiresMillis = expiresMillis;
        }
    }

    private final HttpsServer server;
    private final Map<String, Licence> licences = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private LicenceServer(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ProvisioningServer.tls()));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1:443, the port the app's MspConfig always uses. */
    public static LicenceServer start() throws Exception {
        return new LicenceServer(443);
    }

    public LicenceServer add(Licence licence) {
        licences.put(licence.key, licence);
        return this;
    }

    /** "METHOD /path" of every request received so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            exchange.getRequestBody().readAllBytes();
            Map<String, String> query = ProvisioningServer.form(exchange.getRequestURI().getRawQuery());
            String key = query.get("KEY");
            Licence licence = key == null ? null : licences.get(key);
            if (licence == null) {
                send(exchange, 403, "");
                return;
            }
            String type = path.substring(path.lastIndexOf('/') + 1);
            if (type.equals("Activate") || type.equals("Update")) {
                SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                send(exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<avupdate><product>"
                        + "<license_information><key>" + licence.key + "</key>"
                        + "<servicestate>" + licence.serviceState + "</servicestate></license_information>"
                        + "<subscriptionexpires>" + day.format(new Date(licence.expiresMillis)) + "</subscriptionexpires>"
                        + "</product>" + (licence.promotion == null ? "" : "<services><promotionmessaging><version>1</version></promotionmessaging></services>")
                        + "</avupdate>");
            } else if (type.equals("PromotionMessage") && licence.promotion != null) {
                // the message list the app stores: text and address in Base64 with '@' for '+', shown daily at noon until the licence's expiry
                SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
                send(exchange, 200, "<messagelist><version>1</version><message><content>" + base64(licence.promotion) + "</content><url>" + base64(licence.promotionUrl)
                        + "</url><startdate>" + day.format(new Date()) + "</startdate><enddate>" + day.format(new Date(licence.expiresMillis))
                        + "</enddate><frequency>1</frequency><type>1</type><showninclientat>12:00</showninclientat></message></messagelist>");
            } else if (type.equals("ActivateKeyAccept") || type.equals("UpdateKeyAccept")) {
                send(exchange, 200, "OK");
            } else {
                send(exchange, 404, "");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "");
        }
    }

    private static String base64(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).replace('+', '@');
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml");
        if (bytes.length == 0) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
