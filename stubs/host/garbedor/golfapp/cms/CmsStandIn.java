// Stands in for the club's CMS, a WordPress JSON API (/index.php/wp-json/api/v1/...), on 127.0.0.1.
package garbedor.golfapp.cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

/**
 * Answers every path of CMSServiceAPIDeclaration: content from cms-data.json; users, sessions and
 * what it receives kept in memory. Errors are a 4xx with {"message": ...}.
 */
public class CmsStandIn {

    private static final String BASE = "/index.php/wp-json/api/v1/";
    private static final String DATA = "garbedor/golfapp/cms/cms-data.json";
    private static final String COOKIE = "cms_session";
    private static CmsStandIn sInstance;

    private JsonObject mData;
    /** Users by lower-case email, password included; sessions by cookie value. */
    private final Map<String, JsonObject> mUsers = new LinkedHashMap<>();
    private final Map<String, JsonObject> mSessions = new HashMap<>();
    private final List<Map<String, String>> mContacts = new ArrayList<>();
    private final List<Map<String, String>> mFeedback = new ArrayList<>();
    private final List<Map<String, String>> mBeaconVisits = new ArrayList<>();
    private final List<JsonObject> mPlayers = new ArrayList<>();
    private final List<JsonObject> mScores = new ArrayList<>();
    private volatile boolean mOffline;

    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Starts the one server of this class loader (each Robolectric sandbox loads this class anew);
     * later calls return it, whatever the port.
     */
    public static synchronized CmsStandIn start(int port) throws IOException {
        if (sInstance == null) {
            sInstance = new CmsStandIn(port);
        }
        return sInstance;
    }

    private CmsStandIn(int port) throws IOException {
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // Started from a daemon thread, so the server's thread is a daemon and never holds the JVM;
        // the socket is already bound, so early requests wait in its backlog.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
    }

    /** Back to the data file's state: its users only, nothing received, online. */
    public synchronized void reset() throws IOException {
        InputStream in = CmsStandIn.class.getResourceAsStream("/" + DATA);
        if (in == null) {
            in = new FileInputStream("stubs/host/" + DATA);
        }
        try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
            mData = new JsonParser().parse(reader).getAsJsonObject();
        }
        mUsers.clear();
        for (JsonElement user : mData.getAsJsonArray("users")) {
            mUsers.put(user.getAsJsonObject().get("email").getAsString().toLowerCase(), user.getAsJsonObject());
        }
        for (Collection<?> store : Arrays.asList(mSessions.values(), mContacts, mFeedback, mBeaconVisits, mPlayers, mScores)) {
            store.clear();
        }
        mOffline = false;
    }

    /** While offline, every request is dropped without an answer. */
    public void setOffline(boolean offline) {
        mOffline = offline;
    }

    public synchronized List<Map<String, String>> contacts() {
        return new ArrayList<>(mContacts);
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(mFeedback);
    }

    public synchronized List<Map<String, String>> beaconVisits() {
        return new ArrayList<>(mBeaconVisits);
    }

    /** Each added player (or score entry below), with its tournament_id. */
    public synchronized List<JsonObject> tournamentPlayers() {
        return new ArrayList<>(mPlayers);
    }

    public synchronized List<JsonObject> tournamentScores() {
        return new ArrayList<>(mScores);
    }

    public synchronized Map<String, JsonObject> users() {
        return new LinkedHashMap<>(mUsers);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (mOffline) {
            exchange.close();
            return;
        }
        int status = 200;
        String body;
        try {
            Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
            if (isBlank(query.get("app_key")) || isBlank(query.get("club_id"))) {
                throw new Failure(403, "app_key and club_id are required");
            }
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(BASE)) {
                throw new Failure(404, "Not found");
            }
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String text = scanner.hasNext() ? scanner.next() : "";
            synchronized (this) {
                body = answer(exchange, exchange.getRequestMethod() + " " + path.substring(BASE.length()), query, text).toString();
            }
        } catch (RuntimeException e) {
            // A body that does not parse, or a missing JSON member, is a bad request too.
            Failure failure = e instanceof Failure ? (Failure) e : new Failure(400, "Bad request");
            status = failure.status;
            body = wrap("message", new JsonPrimitive(failure.getMessage())).toString();
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(HttpExchange exchange, String route, Map<String, String> query, String text) throws IOException {
        Map<String, String> form = route.startsWith("POST") ? decode(text) : query;
        switch (route) {
            case "GET content": return wrap("infos", mData.get("content"));
            case "GET course": return wrap("result", mData.get("holes"));
            case "GET multicourse": {
                JsonObject result = wrap("courseInfoList", mData.get("courses"));
                result.add("courses", mData.get("holes"));
                return result;
            }
            case "GET events": return wrap("result", mData.get("events"));
            case "GET weather": return wrap("result", mData.get("weather"));
            case "GET food": return wrap("categoryList", mData.get("food"));
            case "GET promotions": return wrap("promotionList", mData.get("promotions"));
            case "GET gallery": return wrap("pictureList", mData.get("gallery"));
            case "GET beacons": return wrap("infos", mData.get("beacons"));
            case "POST user/register": {
                JsonObject user = new JsonObject();
                for (String field : new String[]{"email", "password", "name", "type"}) {
                    user.addProperty(field, required(form, field));
                }
                String email = form.get("email").trim().toLowerCase();
                if (mUsers.containsKey(email)) {
                    throw new Failure(400, "An account already exists for " + form.get("email"));
                }
                int id = 1;
                for (JsonObject other : mUsers.values()) {
                    id = Math.max(id, other.get("id").getAsInt() + 1);
                }
                user.addProperty("id", id);
                mUsers.put(email, user);
                return signIn(exchange, user);
            }
            case "POST user/login": {
                JsonObject user = mUsers.get(String.valueOf(form.get("email")).trim().toLowerCase());
                if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
                    throw new Failure(401, "Invalid email or password");
                }
                return signIn(exchange, user);
            }
            case "GET user/details": return wrap("result", withoutPassword(sessionUser(exchange)));
            case "POST user/details": return updateUser(sessionUser(exchange), form);
            case "POST user/reset": {
                String email = required(form, "email");
                if (!mUsers.containsKey(email.trim().toLowerCase())) {
                    throw new Failure(404, "No account for " + email);
                }
                return wrap("result", new JsonPrimitive("A reset link was sent to " + email));
            }
            case "POST contact": {
                mContacts.add(keep(form, 3, "name", "email", "message", "telephone", "club"));
                return wrap("result", new JsonPrimitive("Thank you " + form.get("name") + ", your message was sent to the club"));
            }
            case "POST feedback": {
                mFeedback.add(keep(form, 1, "message", "email", "club", "name"));
                return wrap("result", new JsonPrimitive("Thank you for your feedback"));
            }
            case "POST beaconentered": {
                mBeaconVisits.add(keep(form, 1, "beacon", "user", "club"));
                return wrap("infos", new JsonArray());
            }
            case "POST tournament":
            case "POST multitournament": return wrap("result", tournament(required(form, "pin")));
            case "POST tournament/players":
            case "POST multitournament/players": return addToTournament(mPlayers, text);
            case "POST tournament/scores":
            case "POST multitournament/scores": return addToTournament(mScores, text);
            default: throw new Failure(404, "Not found");
        }
    }

    private JsonObject signIn(HttpExchange exchange, JsonObject user) {
        String session = UUID.randomUUID().toString();
        mSessions.put(session, user);
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/; HttpOnly");
        return wrap("result", withoutPassword(user));
    }

    private JsonObject sessionUser(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(COOKIE) && mSessions.containsKey(pair[1])) {
                    return mSessions.get(pair[1]);
                }
            }
        }
        throw new Failure(401, "Please sign in");
    }

    /** Sets the fields the form holds but the email, which stays; name may not be blanked. */
    private JsonObject updateUser(JsonObject user, Map<String, String> form) {
        String password = form.get("password");
        if (!isBlank(password) && !password.equals(form.get("password_confirm"))) {
            throw new Failure(400, "The passwords do not match");
        }
        for (String field : new String[]{"name", "gender", "type", "age", "handicap"}) {
            if (form.containsKey(field)) {
                user.addProperty(field, field.equals("name") ? required(form, field) : form.get(field));
            }
        }
        if (!isBlank(password)) {
            user.addProperty("password", password);
        }
        return wrap("result", withoutPassword(user));
    }

    private JsonObject tournament(String pin) {
        for (JsonElement element : mData.getAsJsonArray("tournaments")) {
            JsonObject tournament = element.getAsJsonObject();
            if (tournament.get("pin").getAsString().equals(pin)) {
                return tournament;
            }
        }
        throw new Failure(404, "No tournament for this PIN");
    }

    /**
     * The JSON body names its tournament by "pin" and holds a "players" array; answers
     * {"result": [every entry of that tournament in list]}.
     */
    private JsonObject addToTournament(List<JsonObject> list, String text) {
        JsonObject body = new JsonParser().parse(text).getAsJsonObject();
        JsonElement id = tournament(body.get("pin").getAsString()).get("id");
        for (JsonElement entry : body.getAsJsonArray("players")) {
            JsonObject kept = entry.getAsJsonObject().deepCopy();
            kept.add("tournament_id", id);
            list.add(kept);
        }
        JsonArray result = new JsonArray();
        for (JsonObject entry : list) {
            if (entry.get("tournament_id").equals(id)) {
                result.add(entry);
            }
        }
        return wrap("result", result);
    }

    /** The form's fields; the first `required` of them must have a value. */
    private static Map<String, String> keep(Map<String, String> form, int required, String... fields) {
        Map<String, String> kept = new LinkedHashMap<>();
        for (String field : fields) {
            kept.put(field, kept.size() < required ? required(form, field) : form.get(field));
        }
        return kept;
    }

    private static String required(Map<String, String> form, String field) {
        if (isBlank(form.get(field))) {
            throw new Failure(400, "Please fill in " + field);
        }
        return form.get(field);
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, String> decode(String text) throws UnsupportedEncodingException {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return values;
    }
}
