// Stand-in for io.realm.RealmObject (Realm needs its device library): the base of stored beans.
package io.realm;

public abstract class RealmObject {
}
