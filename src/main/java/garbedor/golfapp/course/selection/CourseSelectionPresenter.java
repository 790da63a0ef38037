/*
 * Links CourseSelectionFragment to CourseSelectionModel. It shows the loader and starts the load;
 * on the answer, it dismisses the loader and shows either the course buttons or the empty notice.
 */
package garbedor.golfapp.course.selection;

import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.widget.LoaderFragment;

import java.util.List;

public class CourseSelectionPresenter {

    private CourseSelectionFragment mView;
    private CourseSelectionModel mModel;

    public CourseSelectionPresenter(CourseSelectionFragment view) {
        mView = view;
        mModel = new CourseSelectionModel(this);
    }

    public void retrieveCourses() {
        LoaderFragment.show(mView);
        mModel.retrieveCourses();
    }

    /**
     * Null when the load failed.
     */
    public void coursesRetrieved(List<CourseInfo> courses) {
        // Nothing is touched once the fragment has left its activity, because the answer arrives
        // asynchronously.
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        // An empty list counts the same as a failed load.
        if (courses == null || courses.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showCourses(courses);
        }
    }
}
