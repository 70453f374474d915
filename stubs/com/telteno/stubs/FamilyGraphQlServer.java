package com.telteno.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stands in for the family (FREA) GraphQL server that the app's AccountDataSource asks over
 * Apollo: the group of the signed-in account (operation GetUserProfileUuids, field getGroup), the
 * details of adult members (GetAdultUserProfilesDetails, getMembers(userUuids)) and of children
 * (GetChildUserProfilesDetails, getChildren(profileUuids)). It answers from the family data the test
 * gives it: the operation name picks the root field, the uuids in the request's variables pick the
 * members and children, and the answer holds exactly the fields the request's query selects
 * (objects with a __typename, missing fields as null). A request without the account's access
 * token (Authorization: Bearer, as the test gives it) is refused with 401; an unknown operation
 * gets a GraphQL error; after fail(status) every request gets that HTTP status.
 */
public final class FamilyGraphQlServer {
    private final HttpServer server;
    private JsonObject group = new JsonObject();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, JsonObject> children = new LinkedHashMap<>();
    private final List<String> operations = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private int failStatus;
    private Supplier<String> accessToken = () -> null;

    public FamilyGraphQlServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.createContext("/avatars/", this::image);
        server.start();
    }

    /** The address to hand the app as its family GraphQL server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
    }

    /** The account's group (getGroup), as JSON: ownerUuid, myUuids, subscription, members, children, devices, operatorConfig. */
    public synchronized void setGroup(String json) {
        group = JsonParser.parseString(json).getAsJsonObject();
    }

    /** An adult member's details (getMembers), as JSON with at least its userUuid. */
    public synchronized void addMember(String json) {
        JsonObject member = JsonParser.parseString(json).getAsJsonObject();
        members.put(member.get("userUuid").getAsString(), member);
    }

    /** A child's details (getChildren), as JSON with at least its profileUuid. */
    public synchronized void addChild(String json) {
        JsonObject child = JsonParser.parseString(json).getAsJsonObject();
        children.put(child.get("profileUuid").getAsString(), child);
    }

    /** The access token of the account whose family this is. */
    public synchronized void setAccessToken(String token) {
        accessToken = () -> token;
    }

    /** The account's access token as the token service hands it out, read at each request. */
    public synchronized void setAccessToken(Supplier<String> token) {
        accessToken = token;
    }

    /** From now on every request gets this HTTP status (0: answer again). */
    public synchronized void fail(int status) {
        failStatus = status;
    }

    /** The operation names of the requests received, oldest first. */
    public synchronized List<String> operations() {
        return new ArrayList<>(operations);
    }

    /** The paths of the avatar pictures asked for (under /avatars/ here), oldest first; each gets 404. */
    public synchronized List<String> images() {
        return new ArrayList<>(images);
    }

    public void stop() {
        server.stop(0);
    }

    private void image(HttpExchange exchange) throws IOException {
        synchronized (this) {
            images.add(exchange.getRequestURI().getPath());
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        String answer;
        synchronized (this) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String operation = request.has("operationName") ? request.get("operationName").getAsString() : "";
            operations.add(operation);
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (failStatus != 0) {
                status = failStatus;
                answer = "{\"message\":\"unavailable\"}";
            } else if (accessToken.get() == null || !("Bearer " + accessToken.get()).equals(authorization)) {
                status = 401;
                answer = "{\"message\":\"unauthorized\"}";
            } else {
                status = 200;
                answer = new Gson().toJson(answer(operation, request));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String operation, JsonObject request) {
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        JsonObject root = new JsonObject();
        String field;
        if ("GetUserProfileUuids".equals(operation)) {
            field = "getGroup";
            root.add(field, group);
        } else if ("GetAdultUserProfilesDetails".equals(operation)) {
            field = "getMembers";
            root.add(field, pick(members, variables.getAsJsonArray("userUuids"), "members"));
        } else if ("GetChildUserProfilesDetails".equals(operation)) {
            field = "getChildren";
            root.add(field, pick(children, variables.getAsJsonArray("profileUuids"), "children"));
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Unknown operation " + operation);
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject out = new JsonObject();
            out.add("errors", errors);
            return out;
        }
        Selection query = new Selection(request.get("query").getAsString());
        JsonObject out = new JsonObject();
        out.add("data", project(root, query.parse(), "Query"));
        return out;
    }

    /** The details of the asked uuids that the data holds, under listName, with no errors. */
    private static JsonObject pick(Map<String, JsonObject> known, JsonArray uuids, String listName) {
        JsonArray list = new JsonArray();
        if (uuids != null) {
            for (JsonElement uuid : uuids) {
                JsonObject details = known.get(uuid.getAsString());
                if (details != null) {
                    list.add(details);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add(listName, list);
        out.add("errors", new JsonArray());
        return out;
    }

    /** The selected fields of value: objects field by field, lists item by item. */
    private static JsonElement project(JsonElement value, Map<String, Map<String, Object>> selection, String typeName) {
        if (value == null || value.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) {
                out.add(project(item, selection, typeName));
            }
            return out;
        }
        if (selection == null || !value.isJsonObject()) {
            return value;
        }
        JsonObject object = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Map<String, Object>> field : selection.entrySet()) {
            String name = field.getKey();
            if ("__typename".equals(name)) {
                out.addProperty(name, object.has(name) ? object.get(name).getAsString() : typeName);
            } else {
                @SuppressWarnings("unchecked")
                Map<String, Map<String, Object>> sub = (Map<String, Map<String, Object>>) (Map) field.getValue();
                out.add(name, project(object.get(name), sub, Character.toUpperCase(name.charAt(0)) + name.substring(1)));
            }
        }
        return out;
    }

    /** Reads a query document's selection sets: field name to its own selection (null for a leaf). */
    private static final class Selection {
        private final String text;
        private int at;

        Selection(String text) {
            this.text = text;
        }

        Map<String, Map<String, Object>> parse() {
            at = text.indexOf('{');
            return set();
        }

        // at is on '{'; reads up to the matching '}'.
        private Map<String, Map<String, Object>> set() {
            Map<String, Map<String, Object>> fields = new LinkedHashMap<>();
            at++;
            while (true) {
                skipSpace();
                char c = text.charAt(at);
                if (c == '}') {
                    at++;
                    return fields;
                }
                int start = at;
                while (Character.isLetterOrDigit(text.charAt(at)) || text.charAt(at) == '_') {
                    at++;
                }
                String name = text.substring(start, at);
                skipSpace();
                if (text.charAt(at) == '(') {
                    at = text.indexOf(')', at) + 1;
                    skipSpace();
                }
                Map<String, Map<String, Object>> sub = null;
                if (text.charAt(at) == '{') {
                    sub = set();
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> entry = (Map<String, Object>) (Map) sub;
                fields.put(name, entry);
            }
        }

        private void skipSpace() {
            while (Character.isWhitespace(text.charAt(at)) || text.charAt(at) == ',') {
                at++;
            }
        }
    }
}
