/*
 * Runs sign-in and password-reset calls on the CMS service and reports each outcome to the
 * presenter. Sign-in success carries no data onward; every other outcome becomes a message.
 */
package garbedor.golfapp.login;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.StringResponse;
import garbedor.golfapp.api.beans.UserResponse;

import javax.inject.Inject;

public class LoginModel {

    private LoginPresenter mPresenter;
    @Inject
    CMSService service;

    public LoginModel(LoginPresenter presenter) {
        mPresenter = presenter;
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void login(String email, String password) {
        service.login(email, password, new CMSService.APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                // The response body is not passed on; the presenter only leaves the screen.
                mPresenter.signedIn();
            }

            @Override
            public void onFailed(int code, String message) {
                // The error code is dropped; only the message is shown.
                mPresenter.showMessage(message);
            }
        });
    }

    public void resetPassword(String email) {
        service.resetPassword(email, new CMSService.APIResponse<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                // On success the server's result text is shown, through the same dialog as a
                // failure.
                mPresenter.showMessage(response.result);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.showMessage(message);
            }
        });
    }
}
