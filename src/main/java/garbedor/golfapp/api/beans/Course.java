/*
 * Gson maps course_id and stroke_index to camel-case fields; RealmHelper.loadHoles filters stored
 * holes by courseId.
 */
package garbedor.golfapp.api.beans;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One hole of a course.
 */
public class Course extends RealmObject {

    @SerializedName("course_id")
    public int courseId;
    public int hole;
    public MaleAndFemaleValue par;
    @SerializedName("stroke_index")
    public MaleAndFemaleValue strokeIndex;
}
