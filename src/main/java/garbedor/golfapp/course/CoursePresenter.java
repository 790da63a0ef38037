/*
 * Links CourseFragment to CourseModel. It shows the loader and starts the hole load; on the
 * answer, it dismisses the loader and shows either the holes or the empty notice.
 */
package garbedor.golfapp.course;

import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.widget.LoaderFragment;

import java.util.List;

public class CoursePresenter {

    private CourseFragment mView;
    private CourseModel mModel;

    public CoursePresenter(CourseFragment view) {
        mView = view;
        mModel = new CourseModel(this);
    }

    public void retrieveHoles(CourseInfo courseInfo) {
        LoaderFragment.show(mView);
        mModel.retrieveHoles(courseInfo);
    }

    /**
     * Null when the load failed.
     */
    public void holesRetrieved(List<Course> holes) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        // An empty list, for example when no hole matches the course, is shown the same way as a
        // failed load.
        if (holes == null || holes.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showHoles(holes);
        }
    }
}
