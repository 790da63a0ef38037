/*
 * Asks the injected CMSService for the gallery and passes the picture list, or the failure message
 * without its code, to PhotosPresenter.
 */
package garbedor.golfapp.photos;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.GalleryResponse;

import javax.inject.Inject;

public class PhotosModel {

    private PhotosPresenter mPresenter;
    @Inject
    CMSService service;

    public PhotosModel(PhotosPresenter presenter) {
        mPresenter = presenter;
        // Sets service, which retrievePictures calls, so this must run first.
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void retrievePictures() {
        service.getGallery(new CMSService.APIResponse<GalleryResponse>() {
            @Override
            public void onSuccess(GalleryResponse response) {
                // The list may be null or empty; the presenter treats both as empty.
                mPresenter.picturesRetrieved(response.pictureList);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.onPicturesFailed(message);
            }
        });
    }
}
