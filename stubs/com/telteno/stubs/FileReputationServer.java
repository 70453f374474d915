package com.telteno.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the servers that the antivirus scan service (UltralightService's scanner) asks for
 * file verdicts: the token service ("doorman") that hands out the address, headers and lifetime of
 * the "lorsp" file-reputation method "fr" ({@code POST /doorman}, the JSON of DoormanAuthClient,
 * OAuth2 bearer = the licence key), and the file-reputation service itself ({@code POST /fr}, one
 * SHA-1 hash per line, as ReputationLookup sends it). It is an HTTP server on 127.0.0.1 on a free
 * port.
 *
 * <p>It rates only from the signature list that the test gives ({@link #detect}): a listed hash gets
 * its detection name and a malware (95) or unwanted-application (50) score, any other hash the clean
 * score 0. The doorman refuses (403) a bearer that is not one of the licence keys it was given, and
 * the rating service refuses (401) a request without the token the doorman handed out.
 *
 * <p>A test points the app at it with {@link #doormanUrl()}, stored in the scan service's token
 * service setting (UltralightSettings "ULSETT_z37"). {@link #askedHashes()} lists the hashes asked.
 */
public final class FileReputationServer implements AutoCloseable {

    /** A signature: the detection name and whether it is malware (else an unwanted application). */
    private static final class Signature {
        final String name;
        final boolean malware;

        Signature(String name, boolean malware) {
            this.name = name;
            this.malware = malware;
        }
    }

    private final HttpServer server;
    private final Set<String> licenceKeys = Collections.synchronizedSet(new HashSet<>());
    private final String token = UUID.randomUUID().toString();
    private final Map<String, Signature> signatures = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> askedHashes = Collections.synchronizedList(new ArrayList<>());

    public FileReputationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/doorman", this::doorman);
        server.createContext("/fr", this::rate);
        server.start();
    }

    /** The doorman accepts this licence key as bearer. */
    public FileReputationServer addLicenceKey(String key) {
        licenceKeys.add(key);
        return this;
    }

    /** Files with this content hash (SHA-1, hex) are detected under the name. */
    public FileReputationServer detect(String sha1, String detectionName, boolean malware) {
        signatures.put(sha1.toLowerCase(), new Signature(detectionName, malware));
        return this;
    }

    /** The same for the content of a file the test writes. */
    public FileReputationServer detect(byte[] content, String detectionName, boolean malware) {
        return detect(sha1(content), detectionName, malware);
    }

    public String doormanUrl() {
        return base() + "/doorman";
    }

    /** The hashes the app asked to have rated, in order. */
    public List<String> askedHashes() {
        synchronized (askedHashes) {
            return new ArrayList<>(askedHashes);
        }
    }

    public static String sha1(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void doorman(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            if (bearer == null || !licenceKeys.contains(bearer) || !request.getJSONObject("request_apis").has("lorsp")) {
                send(exchange, 403, "");
                return;
            }
            JSONObject method = new JSONObject()
                    .put("service_url", base() + "/fr")
                    .put("ttl", 3600)
                    .put("params", new JSONObject())
                    .put("headers", new JSONObject().put("X-Token", token));
            JSONObject answer = new JSONObject().put("allowed_apis",
                    new JSONObject().put("lorsp", new JSONObject().put("fr", method)));
            send(exchange, 200, answer.toString());
        } catch (JSONException e) {
            send(exchange, 400, "");
        }
    }

    private void rate(HttpExchange exchange) throws IOException {
        if (!token.equals(exchange.getRequestHeaders().getFirst("X-Token"))) {
            send(exchange, 401, "");
            return;
        }
        try {
            JSONObject answer = new JSONObject();
            for (String line : read(exchange.getRequestBody()).split("\n")) {
                String hash = line.trim();
                if (hash.isEmpty()) {
                    continue;
                }
                askedHashes.add(hash);
                Signature signature = signatures.get(hash.toLowerCase());
                JSONObject verdict = new JSONObject().put("ttls", 3600);
                if (signature == null) {
                    verdict.put("fso_r", 0);
                } else {
                    verdict.put("fso_r", signature.malware ? 95 : 50).put("infname2", signature.name);
                }
                answer.put(hash, verdict);
            }
            send(exchange, 200, answer.toString());
        } catch (JSONException e) {
            send(exchange, 500, "");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
