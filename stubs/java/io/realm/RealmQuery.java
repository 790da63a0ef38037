// Stand-in for io.realm.RealmQuery (Realm needs its device library): filters the stored rows of
// one class by field value and hands out fresh copies of them.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> mClass;
    private final List<JsonObject> mRows;

    RealmQuery(Class<E> clazz, List<JsonObject> rows) {
        mClass = clazz;
        mRows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return keep(fieldName, new JsonPrimitive(value));
    }

    /**
     * Unlike Realm's live RealmResults, this list never changes after later commits.
     */
    public List<E> findAll() {
        List<E> list = new ArrayList<>();
        for (JsonObject row : mRows) {
            list.add(Realm.GSON.fromJson(row, mClass));
        }
        return list;
    }

    /** The first matching row, or null. */
    public E findFirst() {
        return mRows.isEmpty() ? null : Realm.GSON.fromJson(mRows.get(0), mClass);
    }

    private RealmQuery<E> keep(String fieldName, JsonElement value) {
        String name;
        try {
            name = Realm.memberName(mClass.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + mClass.getName());
        }
        for (Iterator<JsonObject> it = mRows.iterator(); it.hasNext(); ) {
            if (!Realm.same(it.next().get(name), value)) {
                it.remove();
            }
        }
        return this;
    }
}
