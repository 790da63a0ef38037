package garbedor.golfapp.course;

import android.support.v4.app.Fragment;

public class CourseFragment extends Fragment {

    public static CourseFragment newInstance(garbedor.golfapp.api.beans.CourseInfo courseInfo) {
        return new CourseFragment();
    }
}
