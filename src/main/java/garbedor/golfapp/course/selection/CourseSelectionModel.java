/*
 * Loads the club's courses through the injected CMSService. It hands CourseSelectionPresenter the
 * course list from the answer, or null when the call failed. The holes in the same answer are not
 * passed on.
 */
package garbedor.golfapp.course.selection;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.MultiCourseResponse;

import javax.inject.Inject;

public class CourseSelectionModel {

    private CourseSelectionPresenter mPresenter;
    @Inject
    CMSService service;

    public CourseSelectionModel(CourseSelectionPresenter presenter) {
        mPresenter = presenter;
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void retrieveCourses() {
        service.getCourses(new CMSService.APIResponse<MultiCourseResponse>() {
            @Override
            public void onSuccess(MultiCourseResponse response) {
                mPresenter.coursesRetrieved(response.courseInfoList);
            }

            @Override
            public void onFailed(int code, String message) {
                // The failure code and message are dropped; null alone tells the presenter to show
                // the empty notice.
                mPresenter.coursesRetrieved(null);
            }
        });
    }
}
