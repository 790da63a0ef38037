// Stand-in for io.realm.Realm (Realm needs its device library). Every stored object is kept as
// JSON in one file, <files dir>/default.realm.json: a map of class name -> rows, read at init and
// written at each commit. Queries hand out fresh copies, so changing them changes nothing stored.
// Nested objects and lists stay inside their parent's row. The app reads and writes on its main
// thread only, so transactions take no lock.
package io.realm;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    private static final Type TABLES = new TypeToken<Map<String, List<JsonObject>>>(){}.getType();

    private static File sFile;
    /** Committed rows. A commit swaps in a new map, so a map once read is never changed. */
    private static volatile Map<String, List<JsonObject>> sTables;

    /** The rows being written, null outside a transaction. */
    private Map<String, List<JsonObject>> mWork;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        sFile = new File(context.getFilesDir(), "default.realm.json");
        Map<String, List<JsonObject>> tables = null;
        if (sFile.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(sFile), "UTF-8")) {
                tables = GSON.fromJson(reader, TABLES);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + sFile, e);
            }
        }
        sTables = tables != null ? tables : new HashMap<String, List<JsonObject>>();
    }

    public static Realm getDefaultInstance() {
        if (sTables == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return new Realm();
    }

    /**
     * Unlike Realm, which throws when a write transaction is already open, this stub starts a new
     * one and drops the earlier writes.
     */
    public void beginTransaction() {
        mWork = new HashMap<>();
        for (Map.Entry<String, List<JsonObject>> table : sTables.entrySet()) {
            mWork.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
    }

    public void commitTransaction() {
        sTables = work();
        mWork = null;
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(sFile), "UTF-8")) {
            GSON.toJson(sTables, writer);
        } catch (IOException e) {
            // The rows stay committed in memory for this run.
            Log.e("Realm", "Cannot write " + sFile, e);
        }
    }

    /** Closing with a transaction still open drops its writes. */
    public void close() {
        mWork = null;
    }

    /**
     * Realm returns a managed copy and rejects a duplicate primary key; this stub returns the
     * argument itself and adds a second row.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        rows(object.getClass()).add(GSON.toJsonTree(object).getAsJsonObject());
        return object;
    }

    /** Replaces the row whose @PrimaryKey field has the object's value, or adds one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        String key = null;
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = memberName(field);
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey");
        }
        JsonObject json = GSON.toJsonTree(object).getAsJsonObject();
        List<JsonObject> rows = rows(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (same(rows.get(i).get(key), json.get(key))) {
                rows.set(i, json);
                return object;
            }
        }
        rows.add(json);
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        work().remove(clazz.getName());
    }

    /** Sees what is committed. */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<JsonObject> rows = sTables.get(clazz.getName());
        return new RealmQuery<>(clazz, rows != null ? new ArrayList<>(rows) : new ArrayList<JsonObject>());
    }

    private Map<String, List<JsonObject>> work() {
        if (mWork == null) {
            throw new IllegalStateException("Writes need beginTransaction first");
        }
        return mWork;
    }

    private List<JsonObject> rows(Class<?> clazz) {
        List<JsonObject> rows = work().get(clazz.getName());
        if (rows == null) {
            rows = new ArrayList<>();
            mWork.put(clazz.getName(), rows);
        }
        return rows;
    }

    /** The JSON member a field is stored under (GSON uses field names unless @SerializedName). */
    static String memberName(Field field) {
        SerializedName name = field.getAnnotation(SerializedName.class);
        return name != null ? name.value() : field.getName();
    }

    static boolean same(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        return aNull || bNull ? aNull == bNull : a.equals(b);
    }
}
