/*
 * Gson maps category_image_url to categoryImageURL and parses date with the yyyy-MM-dd HH:mm:ss
 * format set in RetroFitHelper.
 */
package garbedor.golfapp.api.beans;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A club event; url may be empty.
 */
public class Event extends RealmObject {

    public String title;
    public String description;
    public Date date;
    @SerializedName("category_image_url")
    public String categoryImageURL;
    public String url;
}
