package garbedor.golfapp;

import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.CourseInfo;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Local copy of what the CMS sends. Each call opens the default Realm and closes it again, so the
 * objects handed out are detached copies.
 */
public class RealmHelper {

    /**
     * A class with a @PrimaryKey keeps one row per key value; any other class holds a single row,
     * which this object replaces. A null object is ignored.
     */
    public static void save(RealmObject object) {
        if (object == null) {
            return;
        }
        // One transaction per call: a class without a key is cleared and refilled together, not
        // left half-written.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            if (hasPrimaryKey(object.getClass())) {
                realm.copyToRealmOrUpdate(object);
            } else {
                // Deleting every row first is what keeps such a class to a single row.
                realm.delete(object.getClass());
                realm.copyToRealm(object);
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * The list replaces every stored row of its elements' class. The element class is known only
     * from the elements, so an empty list leaves the stored rows as they are.
     */
    public static void save(RealmList<? extends RealmObject> list) {
        // Within one transaction, so a failure during copying does not commit a half-replaced
        // table.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            Set<Class<?>> cleared = new HashSet<>();
            for (RealmObject object : list) {
                // Each element class is deleted only once, on its first element, so earlier
                // elements of the same class in this list are kept.
                if (cleared.add(object.getClass())) {
                    realm.delete(object.getClass());
                }
                realm.copyToRealm(object);
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * The first stored object of the class, or null.
     */
    public static <T extends RealmObject> T loadElement(Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(clazz).findFirst();
        } finally {
            realm.close();
        }
    }

    /**
     * Every stored object of the class in the order saved; empty when there is none.
     */
    public static <T extends RealmObject> List<T> loadElementList(Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(clazz).findAll();
        } finally {
            realm.close();
        }
    }

    /**
     * The stored holes of one course.
     */
    public static List<Course> loadHoles(int courseId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Matches the holes' courseId field, not CourseInfo.id.
            return realm.where(Course.class).equalTo("courseId", courseId).findAll();
        } finally {
            realm.close();
        }
    }

    /**
     * Never null, sorted by ascending id.
     */
    public static List<CourseInfo> loadCourseInfoList() {
        List<CourseInfo> list = loadElementList(CourseInfo.class);
        // The list is sorted in place.
        Collections.sort(list, new Comparator<CourseInfo>() {
            @Override
            public int compare(CourseInfo lhs, CourseInfo rhs) {
                return Integer.compare(lhs.id, rhs.id);
            }
        });
        return list;
    }

    /**
     * Walks superclasses too, so a key declared on a parent class counts.
     */
    private static boolean hasPrimaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
