package garbedor.golfapp.api.beans;

import io.realm.RealmObject;

/**
 * A dish of a FoodCategory; price is shown as sent (e.g. "£6.50").
 */
public class FoodItem extends RealmObject {

    public String name;
    public String description;
    /**
     * Kept as text so the currency sign and format stay as sent.
     */
    public String price;
}
