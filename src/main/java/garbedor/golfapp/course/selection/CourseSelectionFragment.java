package garbedor.golfapp.course.selection;

import android.support.v4.app.Fragment;

public class CourseSelectionFragment extends Fragment {
}
