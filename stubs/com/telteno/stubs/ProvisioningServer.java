package com.telteno.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Stand-in for the provisioning servers the app reaches when a user logs in and the device is
 * provisioned: the web login's licence provisioning page ({@code <server_url>/provision_license/post/},
 * {@code upgrade/post/}, {@code select_profile/post/}), the CCR login token endpoint
 * ({@code ccr-login/token}), the doorman token and service-information endpoint
 * ({@code doorman/v1/tokens}), the Avenue sublicense endpoint ({@code <server_url>api/provision_sublicense})
 * the Cosmos product settings of the signed-in client (GET {@code .../settings}) and the UPS profile
 * service's analytics id of the signed-in device (POST {@code .../devices/me/analyticsId}).
 * It is an HTTPS server on 127.0.0.1 on a free port with a throw-away certificate (the app's
 * HttpConnections only opens https): a test calls {@link #trustByDefault()} so that
 * HttpsURLConnection trusts it, and {@link #restoreTrust()} at the end.
 *
 * <p>It answers only from the {@link Account}s (each with its {@link Subscription}) that the test
 * adds: unknown e-mail/password, client credentials or tokens are refused (login: redirect with
 * {@code error_code}; CCR token: 403; doorman, Avenue and settings: 401), and a privacy sublicense
 * is refused (an answer with only an error) unless the account's subscription gives one and has not
 * expired.
 *
 * <p>How a test points the app at it, through the app's own values:
 * <ul>
 * <li>web login: the manifest meta-data {@code server_url} (PreferenceReader.getServerUrl, the
 *     SafeLoginUrlInitParams activation uri) = {@link #url(String) url("login")};</li>
 * <li>Avenue: the same server_url (AvenueManager's activation URL in ServiceModule2);</li>
 * <li>CCR token, doorman, Cosmos, UPS: the URL arguments of the ServiceModule2 Koin definitions
 *     (AuthSession, DoormanServiceInfoUpdater, CosmosManager, ProfileSync); a test loads a Koin module with
 *     override that declares the same app class with {@link #url(String) url("ccr-login/token")},
 *     {@link #url(String) url("doorman/v1/tokens")}, {@link #url(String) url("cosmos/%1$s/safe")} and
 *     {@link #url(String) url("ups/v1/tenants/%1$s/")}.</li>
 * </ul>
 * {@link #requests()} lists what the app sent ("METHOD /path"), so a test sees that a worker talked
 * to it.
 */
public final class ProvisioningServer implements AutoCloseable {

    /** A user account of the login server: its credentials, ids and its subscription. */
    public static final class Account {
        public final String email;
        public final String password;
        public String userUuid = UUID.randomUUID().toString();
        public String clientUuid = UUID.randomUUID().toString();
        public String clientSecret = UUID.randomUUID().toString();
        public String sharedSecret = UUID.randomUUID().toString();
        public String profileName = "Owner";
        public boolean child;
        public String tenantId = "tenant-" + UUID.randomUUID().toString().substring(0, 8);
        public String tenantName = "Tenant";
        public Subscription subscription;
        /** The account's product settings (Cosmos merged values), a JSON object. */
        public String settings = "{}";
        /** The analytics id the UPS profile service keeps for the account's device. */
        public String analyticsId = UUID.randomUUID().toString();

        public Account(String email, String password, Subscription subscription) {
            this.email = email;
            this.password = password;
            this.subscription = subscription;
        }
    }

    /** The licence of an account: its id, plan, expiry and whether it gives privacy (VPN). */
    public static final class Subscription {
        public final String licenseUuid;
        public final String plan;
        public final long expiresMillis;
        public final boolean privacy;
        public String privacyLicenseUuid = UUID.randomUUID().toString();
        public String privacySharedSecret = UUID.randomUUID().toString();

        public Subscription(String licenseUuid, String plan, long expiresMillis, boolean privacy) {
            this.licenseUuid = licenseUuid;
            this.plan = plan;
            this.expiresMillis = expiresMillis;
            this.privacy = privacy;
        }

        public boolean expired() {
            return expiresMillis <= System.currentTimeMillis();
        }
    }

    private static SSLContext tls;
    private static SSLSocketFactory savedFactory;

    private final HttpsServer server;
    private final List<Account> accounts = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Account> tokens = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private String simpleUser;
    private String simplePasswordSha1;
    private volatile String sublicensePage;

    private ProvisioningServer() throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ProvisioningServer start() throws Exception {
        return new ProvisioningServer();
    }

    public ProvisioningServer add(Account account) {
        accounts.add(account);
        return this;
    }

    /** The app's own doorman credentials (username and the password's SHA-1 it sends). */
    public ProvisioningServer simpleCredentials(String user, String passwordSha1) {
        simpleUser = user;
        simplePasswordSha1 = passwordSha1;
        return this;
    }

    /**
     * The Avenue endpoint answers every request with status 200 and this page instead of its JSON
     * (as a proxy or captive portal in the way does); null for its own answers.
     */
    public ProvisioningServer sublicensePage(String page) {
        sublicensePage = page;
        return this;
    }

    /** https://127.0.0.1:port/ plus the path. */
    public String url(String path) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /** "METHOD /path" of every request received so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The access token handed out for an account's client credentials, null before. */
    public String tokenOf(Account account) {
        synchronized (tokens) {
            for (Map.Entry<String, Account> entry : tokens.entrySet()) {
                if (entry.getValue() == account) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /** The socket factory that trusts this server's certificate. */
    public static SSLSocketFactory socketFactory() throws Exception {
        return tls().getSocketFactory();
    }

    /** Makes HttpsURLConnection trust the stand-ins' certificate (as the default factory). */
    public static synchronized void trustByDefault() throws Exception {
        if (savedFactory == null) {
            savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory());
    }

    /** Puts back the factory that was the default before {@link #trustByDefault()}. */
    public static synchronized void restoreTrust() {
        if (savedFactory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
            savedFactory = null;
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** One throw-away RSA key and certificate for 127.0.0.1, made with the JDK's keytool. */
    static synchronized SSLContext tls() throws Exception {
        if (tls != null) {
            return tls;
        }
        File store = File.createTempFile("stand-in", ".p12");
        store.delete();
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keyalg", "RSA", "-alias", "local", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "stand-in")
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, "stand-in".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stand-in".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            tls = context;
            return tls;
        } finally {
            store.delete();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.endsWith("/provision_license/post/") || path.endsWith("/upgrade/post/")
                    || path.endsWith("/select_profile/post/")) {
                login(exchange, body);
            } else if (path.endsWith("/ccr-login/token")) {
                ccrToken(exchange, body);
            } else if (path.endsWith("/doorman/v1/tokens")) {
                doorman(exchange, body);
            } else if (path.endsWith("/api/provision_sublicense")) {
                sublicense(exchange);
            } else if (path.endsWith("/settings") && exchange.getRequestMethod().equals("GET")) {
                settings(exchange);
            } else if (path.endsWith("/devices/me/analyticsId") && exchange.getRequestMethod().equals("POST")) {
                analyticsId(exchange);
            } else {
                send(exchange, 404, obj("error", "not_found"));
            }
        } catch (JsonParseException | IllegalStateException e) {
            send(exchange, 400, "{\"error\":\"bad_request\"}");
        } finally {
            exchange.close();
        }
    }

    /**
     * The login page's form post (email, password) or the loginless post with the CCR bearer
     * token: a redirect to redirect_url with the account's provisioning details, or with an error.
     */
    private void login(HttpExchange exchange, String body) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> fields = form(body);
        String redirect = query.get("redirect_url");
        if (redirect == null) {
            send(exchange, 400, "{\"error\":\"no_redirect_url\"}");
            return;
        }
        Account account = bearer(exchange);
        if (account == null) {
            account = byPassword(fields.get("email"), fields.get("password"));
        }
        Map<String, String> answer = new LinkedHashMap<>();
        if (account == null) {
            answer.put("error_code", "invalid_credentials");
            answer.put("error_description", "Unknown e-mail address or wrong password");
        } else if (account.subscription == null) {
            answer.put("error_code", "no_license");
            answer.put("error_description", "The account has no subscription");
        } else {
            answer.put("user_client_uuid", account.clientUuid);
            answer.put("user_client_secret", account.clientSecret);
            answer.put("shared_secret", account.sharedSecret);
            answer.put("user_uuid", account.userUuid);
            answer.put("license_uuid", account.subscription.licenseUuid);
            answer.put("profile_name", account.profileName);
            answer.put("profile_user_type", account.child ? "CHILD" : "ADULT");
            answer.put("device_name", query.containsKey("device_name") ? query.get("device_name") : "");
            if (account.subscription.privacy && !account.subscription.expired()) {
                answer.put("shared_secret_privacy", account.subscription.privacySharedSecret);
                answer.put("license_uuid_privacy", account.subscription.privacyLicenseUuid);
            }
            answer.put("tenant_id", account.tenantId);
            answer.put("tenant_name", account.tenantName);
        }
        StringBuilder location = new StringBuilder(redirect).append(redirect.endsWith("/") ? "?" : "/?");
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            location.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8)).append('&');
        }
        location.setLength(location.length() - 1);
        exchange.getResponseHeaders().add("Location", location.toString());
        exchange.getResponseHeaders().add("Set-Cookie", "login_session=" + UUID.randomUUID() + "; Secure");
        exchange.sendResponseHeaders(302, -1);
    }

    /** {"client_uuid", "client_password"} of a known account: a new access token; else 403. */
    private void ccrToken(HttpExchange exchange, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String clientUuid = string(request, "client_uuid");
        String password = string(request, "client_password");
        synchronized (accounts) {
            for (Account account : accounts) {
                if (account.clientUuid.equals(clientUuid) && account.clientSecret.equals(password)) {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, account);
                    send(exchange, 200, obj("access_token", token, "token_type", "Bearer", "expires_in", 3600));
                    return;
                }
            }
        }
        send(exchange, 403, obj("error", "invalid_client"));
    }

    /**
     * The service information for the requested apis (request_apis), each served by this server
     * under /name/, and, for a client token, the client's licence (expiry and state).
     */
    private void doorman(HttpExchange exchange, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        Account account = bearer(exchange);
        boolean simple = false;
        JsonElement credentials = request.get("credentials");
        if (account == null && credentials != null && credentials.isJsonObject() && simpleUser != null) {
            simple = simpleUser.equals(string(credentials.getAsJsonObject(), "username"))
                    && simplePasswordSha1.equals(string(credentials.getAsJsonObject(), "password_sha1"));
        }
        if (account == null && !simple) {
            send(exchange, 401, obj("error", "unauthorized"));
            return;
        }
        JsonObject allowed = new JsonObject();
        JsonArray denied = new JsonArray();
        JsonElement apis = request.get("request_apis");
        if (apis != null && apis.isJsonObject()) {
            for (String name : apis.getAsJsonObject().keySet()) {
                String endpoint = endpointOf(name);
                if (endpoint == null) {
                    denied.add(name);
                    continue;
                }
                JsonObject api = obj("ttl", 3600, "service_url", url(name + "/"), "headers", new JsonObject(),
                        "params", new JsonObject());
                allowed.add(name, obj(endpoint, api));
            }
        }
        JsonObject answer = obj("allowed_apis", allowed, "denied_apis", denied);
        if (account != null && account.subscription != null) {
            Subscription subscription = account.subscription;
            String expires = iso(subscription.expiresMillis);
            String state = subscription.expired() ? "expired" : "active";
            answer.add("license", obj("expires", expires, "state", state));
            answer.add("license_client_data", obj("product_variant", subscription.plan, "features",
                    obj("vpn", obj("enabled", subscription.privacy && !subscription.expired()))));
        }
        send(exchange, 200, answer);
    }

    /** The one endpoint each doorman api has in the app's DoormanServicesJSON. */
    private static String endpointOf(String api) {
        switch (api) {
            case "dis2":
                return "analytics";
            case "fate":
                return "registration";
            case "ucfvpn":
                return "corporate";
            case "cosmos":
                return "client_api";
            case "push":
                return "register";
            default:
                return null;
        }
    }

    /**
     * The privacy sublicense of the token's account; 401 for an unknown token; an answer with only
     * an error (no data) when the account's subscription gives no privacy licence.
     */
    private void sublicense(HttpExchange exchange) throws IOException {
        if (sublicensePage != null) {
            send(exchange, 200, sublicensePage);
            return;
        }
        Account account = bearer(exchange);
        String transaction = UUID.randomUUID().toString();
        if (account == null) {
            send(exchange, 401, obj("transaction_id", transaction,
                    "error", obj("code", "unauthorized", "message", "Unknown token")));
            return;
        }
        Subscription subscription = account.subscription;
        if (subscription == null || !subscription.privacy || subscription.expired()) {
            // A refusal is an answer with an error and no data.
            send(exchange, 200, obj("transaction_id", transaction,
                    "error", obj("code", "no_license", "message", "No privacy licence")));
            return;
        }
        JsonObject data = obj("shared_secret_privacy", subscription.privacySharedSecret,
                "user_uuid", account.userUuid,
                "license_uuid_privacy", subscription.privacyLicenseUuid,
                "user_client_uuid", account.clientUuid,
                "profile_uuid", account.userUuid,
                "profile_user_type", account.child ? "child" : "adult",
                "has_profile", true);
        send(exchange, 200, obj("data", data, "transaction_id", transaction));
    }

    /** The settings of the token's account, with an ETag; 401 for an unknown token. */
    private void settings(HttpExchange exchange) throws IOException {
        Account account = bearer(exchange);
        if (account == null) {
            send(exchange, 401, obj("error", "unauthorized"));
            return;
        }
        JsonObject values = JsonParser.parseString(account.settings).getAsJsonObject();
        exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(account.settings.hashCode()) + "\"");
        send(exchange, 200, obj("data", obj("merged_values", values, "eff_schema", new JsonObject())));
    }

    /**
     * The UPS profile service: the device ("me") is the client of the bearer token; the answer is
     * its account's analytics id and profile name; 401 for an unknown token.
     */
    private void analyticsId(HttpExchange exchange) throws IOException {
        Account account = bearer(exchange);
        if (account == null) {
            send(exchange, 401, obj("error", "unauthorized"));
            return;
        }
        send(exchange, 200, obj("analytics_id", account.analyticsId, "profile_name", account.profileName));
    }

    private Account bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring("Bearer ".length()).trim());
    }

    private Account byPassword(String email, String password) {
        if (email == null || password == null) {
            return null;
        }
        synchronized (accounts) {
            for (Account account : accounts) {
                if (account.email.equalsIgnoreCase(email) && account.password.equals(password)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** A JSON object from name, value pairs (strings, numbers, booleans or JSON elements). */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                object.add(name, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(name, (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty(name, (Boolean) value);
            } else {
                object.addProperty(name, value == null ? null : value.toString());
            }
        }
        return object;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
