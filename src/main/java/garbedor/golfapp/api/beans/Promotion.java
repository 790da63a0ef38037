/*
 * One promotion stored in Realm, read from the server's JSON.
 */
package garbedor.golfapp.api.beans;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Promotion extends RealmObject {

    public int id;
    public String title;
    public String description;
    /**
     * The JSON key is image_url, and Gson maps it onto this camel-case field.
     */
    @SerializedName("image_url")
    public String imageUrl;
}
