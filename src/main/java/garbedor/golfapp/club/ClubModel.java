/*
 * Fetches the club content through the injected CMSService and reports to its ClubPresenter. On
 * success it passes the answer's infos, which may be null; on failure it passes the message and
 * drops the status code.
 */
package garbedor.golfapp.club;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.ContentResponse;

import javax.inject.Inject;

public class ClubModel {

    private ClubPresenter mPresenter;
    @Inject
    CMSService service;

    public ClubModel(ClubPresenter presenter) {
        mPresenter = presenter;
        // Fills the service field. This must happen before retrieveContent, or service is still
        // null there.
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void retrieveContent() {
        service.getContent(new CMSService.APIResponse<ContentResponse>() {
            @Override
            public void onSuccess(ContentResponse response) {
                mPresenter.contentRetrieved(response.infos);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.onContentFailed(message);
            }
        });
    }
}
