/*
 * Sends a sign-up through the injected CMSService and tells RegisterPresenter only whether it
 * worked; the user that comes back is not passed on.
 */
package garbedor.golfapp.register;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.UserResponse;

import javax.inject.Inject;

public class RegisterModel {

    private RegisterPresenter mPresenter;
    @Inject
    CMSService service;

    public RegisterModel(RegisterPresenter presenter) {
        mPresenter = presenter;
        // Sets service, which register calls, so this must run first.
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void register(String name, String email, String password) {
        // The service takes email first and name third, and every account is created with the type
        // "member".
        service.register(email, password, name, "member", new CMSService.APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                mPresenter.registered();
            }

            @Override
            public void onFailed(int code, String message) {
                // Only the message is kept.
                mPresenter.onRegisterFailed(message);
            }
        });
    }
}
