/*
 * One named menu category stored in Realm, holding its FoodItem dishes.
 */
package garbedor.golfapp.api.beans;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FoodCategory extends RealmObject {

    public String name;
    public RealmList<FoodItem> items;
}
