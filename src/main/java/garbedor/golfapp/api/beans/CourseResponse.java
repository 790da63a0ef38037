/*
 * Response body listing holes in result, one Course per hole.
 */
package garbedor.golfapp.api.beans;

import java.util.List;

public class CourseResponse {

    public List<Course> result;
}
