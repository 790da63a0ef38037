package garbedor.golfapp.course.selection;

import garbedor.golfapp.api.beans.CourseInfo;

/**
 * Implemented by the activity that hosts CourseSelectionFragment.
 */
public interface CourseSelectionListener {

    /**
     * Gets the tapped CourseInfo as it came from the server.
     */
    void onCourseSelected(CourseInfo course);
}
