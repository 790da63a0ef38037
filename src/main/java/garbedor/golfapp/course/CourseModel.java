/*
 * Loads the holes for the course screen through the injected CMSService. It gives CoursePresenter
 * only the holes of one course, or null when the call failed.
 */
package garbedor.golfapp.course;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.api.beans.CourseResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseModel {

    private CoursePresenter mPresenter;
    @Inject
    CMSService service;

    public CourseModel(CoursePresenter presenter) {
        mPresenter = presenter;
        GolfApplication.getDaggerComponent().inject(this);
    }

    /**
     * The server answers the holes of every course, so only those of courseInfo (without one, of
     * the first hole's course) are kept.
     */
    public void retrieveHoles(final CourseInfo courseInfo) {
        CMSService.APIResponse<CourseResponse> callback = new CMSService.APIResponse<CourseResponse>() {
            @Override
            public void onSuccess(CourseResponse response) {
                List<Course> holes = new ArrayList<>();
                for (Course hole : response.result) {
                    // The wanted id is courseInfo's id, or else the id of the first hole in the
                    // answer. For example, with holes from courses 3, 3 and 5 and no courseInfo,
                    // only the two holes of course 3 are kept. An empty answer skips the loop, so
                    // get(0) is never reached and an empty list goes on.
                    if (hole.courseId == (courseInfo != null ? courseInfo.id : response.result.get(0).courseId)) {
                        holes.add(hole);
                    }
                }
                mPresenter.holesRetrieved(holes);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.holesRetrieved(null);
            }
        };
        // Without a course, the getCourse call is used; with one, getHoles is called with its id
        // and false. Both answers go through the same filtering callback.
        if (courseInfo == null) {
            service.getCourse(callback);
        } else {
            service.getHoles(courseInfo.id, callback, false);
        }
    }
}
