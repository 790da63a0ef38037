package garbedor.golfapp.api.beans;

import java.util.List;

/**
 * The courses of the club, and the holes of all of them (each with its courseId).
 */
public class MultiCourseResponse {

    public List<CourseInfo> courseInfoList;
    /**
     * Holes of all courses, mixed; filter them by Course.courseId.
     */
    public List<Course> courses;
}
