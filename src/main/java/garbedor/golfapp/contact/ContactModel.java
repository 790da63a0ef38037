/*
 * Sends a contact message through the injected CMSService and reports the outcome to
 * ContactPresenter. On success it passes the server's result text; on failure it passes the
 * failure message and drops the status code.
 */
package garbedor.golfapp.contact;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.StringResponse;

import javax.inject.Inject;

public class ContactModel {

    private ContactPresenter mPresenter;
    @Inject
    CMSService service;

    public ContactModel(ContactPresenter presenter) {
        mPresenter = presenter;
        GolfApplication.getDaggerComponent().inject(this);
    }

    /**
     * club is the club id that the presenter reads from resources. The other four values are the
     * form fields as typed.
     */
    public void sendMessage(String name, String email, String telephone, String message, String club) {
        service.contact(name, email, telephone, message, club, new CMSService.APIResponse<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                mPresenter.messageSent(response.result);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.onMessageFailed(message);
            }
        });
    }
}
