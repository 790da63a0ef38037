/*
 * Runs the account screen's two requests against the injected CMSService, reading the profile or
 * sending edits, and hands each reply to MyAccountPresenter. A user goes to userRetrieved with a
 * flag that tells a save from a read, and a failure goes to onFailed.
 */
package garbedor.golfapp.myaccount;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.UserResponse;

import javax.inject.Inject;

/**
 * Reads and updates the signed-in user's profile; CMSService stores the user it gets back.
 */
public class MyAccountModel {

    private MyAccountPresenter mPresenter;
    @Inject
    CMSService service;

    public MyAccountModel(MyAccountPresenter presenter) {
        mPresenter = presenter;
        // Fills service; until this runs, both requests would call a null field.
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void getUserInfos() {
        service.getUserInfos(new CMSService.APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                // false marks a plain read, so no saved message follows.
                mPresenter.userRetrieved(response.result, false);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.onFailed(message);
            }
        });
    }

    /**
     * All eight values go to the service as given; nothing is checked here.
     */
    public void updateInfos(String email, String password, String passwordConfirm, String name, String gender, String type, String age, String handicap) {
        service.updateInfos(email, password, passwordConfirm, name, gender, type, age, handicap, new CMSService.APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                mPresenter.userRetrieved(response.result, true);
            }

            @Override
            public void onFailed(int code, String message) {
                // Only the message is passed on; the code is dropped.
                mPresenter.onFailed(message);
            }
        });
    }
}
