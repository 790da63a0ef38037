/*
 * Stored through Realm; Gson fills imageUrl from the image_url key and the other fields from keys
 * of the same name.
 */
package garbedor.golfapp.api.beans;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * What the club screen shows.
 */
public class ClubInfo extends RealmObject {

    public String name;
    public String description;
    public String address;
    public String telephone;
    public String email;
    @SerializedName("image_url")
    public String imageUrl;
}
