/*
 * Sends the formatted feedback text to the service for the signed-in user and reports the outcome
 * to the presenter. The constructor stores the presenter and has the Dagger component fill
 * service, so uploads depend on that injection. An anonymous submission sends an empty email and
 * name, and a missing session reports the sign-in message instead of uploading.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.R;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.UserSession;
import garbedor.golfapp.api.beans.StringResponse;
import garbedor.golfapp.api.beans.SubmitFeedbackBean;
import garbedor.golfapp.api.beans.User;

import javax.inject.Inject;

public class FeedbackFragmentModel {

    private FeedbackFragmentPresenter mPresenter;
    /**
     * Filled by the injection in the constructor.
     */
    @Inject
    CMSService service;

    public FeedbackFragmentModel(FeedbackFragmentPresenter presenter) {
        this.mPresenter = presenter;
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void submitFeedbackApi(boolean anonymous, String feedbackString, String clubid) {
        String email = null, name = null;
        User user = UserSession.getSession();
        // With no session nothing is sent, and the presenter is told to ask for a sign-in.
        if (user != null) {
            if (anonymous) {
                email = "";
                name = "";
            } else {
                email = user.email;
                name = user.name;
            }

            SubmitFeedbackBean feedbackBean = new SubmitFeedbackBean(email, feedbackString, clubid, name);
            // The service reports the outcome through this callback. Success calls the presenter's
            // onSuccess, and a failure passes the response data to onFailure(String) without the
            // status code.
            service.uploadFeedback(feedbackBean, new CMSService.APIResponse<StringResponse>() {
                @Override
                public void onSuccess(StringResponse response) {
                    mPresenter.onSuccess();
                }

                @Override
                public void onFailed(int statusCode, String responseData) {
                    mPresenter.onFailure(responseData);
                }
            });

        } else {
            mPresenter.onFailure(R.string.feedback_sign_in);
        }

    }
}
