// Stand-in for io.realm.RealmList (Realm needs its device library): a plain list of beans.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
