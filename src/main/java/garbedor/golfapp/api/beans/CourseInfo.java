/*
 * A Parcelable Realm course: the parcel carries the id, the name, a hole count and then six ints
 * per hole, and the Parcel constructor reads them back in the same order.
 */
package garbedor.golfapp.api.beans;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A course of the club and its holes. The holes travel in the parcel too.
 */
public class CourseInfo extends RealmObject implements Parcelable {

    /**
     * With this primary key, RealmHelper.save of a single course updates the row with this id
     * rather than clearing the class.
     */
    @PrimaryKey
    public int id;
    public String name;
    public RealmList<Course> holes;

    public CourseInfo() {
    }

    protected CourseInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // The count written by writeToParcel tells how many holes follow; with 2 holes, 12 ints
        // come after it.
        int count = in.readInt();
        holes = new RealmList<>();
        for (int i = 0; i < count; i++) {
            Course hole = new Course();
            hole.courseId = in.readInt();
            hole.hole = in.readInt();
            hole.par = readValue(in);
            hole.strokeIndex = readValue(in);
            holes.add(hole);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // holes and every hole's par and strokeIndex must be non-null, since size and writeValue
        // dereference them.
        dest.writeInt(holes.size());
        for (Course hole : holes) {
            dest.writeInt(hole.courseId);
            dest.writeInt(hole.hole);
            writeValue(dest, hole.par);
            writeValue(dest, hole.strokeIndex);
        }
    }

    /**
     * Reads male then female, the order in which writeValue writes them.
     */
    private static MaleAndFemaleValue readValue(Parcel in) {
        MaleAndFemaleValue value = new MaleAndFemaleValue();
        value.male = in.readInt();
        value.female = in.readInt();
        return value;
    }

    private static void writeValue(Parcel dest, MaleAndFemaleValue value) {
        dest.writeInt(value.male);
        dest.writeInt(value.female);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel in) {
            return new CourseInfo(in);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };
}
