/*
 * Shows the loader, asks PhotosModel for the pictures, then fills PhotosFragment or shows its
 * empty state. A failure also ends in the empty state, and its message is not used.
 */
package garbedor.golfapp.photos;

import garbedor.golfapp.api.beans.GalleryPicture;
import garbedor.golfapp.widget.LoaderFragment;

import java.util.List;

public class PhotosPresenter {

    private PhotosFragment mView;
    private PhotosModel mModel;

    public PhotosPresenter(PhotosFragment view) {
        mView = view;
        mModel = new PhotosModel(this);
    }

    public void retrievePictures() {
        LoaderFragment.show(mView);
        mModel.retrievePictures();
    }

    public void picturesRetrieved(List<GalleryPicture> pictures) {
        // A reply for a fragment that is gone is dropped, together with the loader dismissal.
        if (mView.isDetached() || mView.isRemoving() || !mView.isAdded())
            return;

        if (pictures == null || pictures.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showPictures(pictures);
        }
        // The loader is dismissed after the list or the empty view is shown.
        LoaderFragment.dismiss(mView);
    }

    public void onPicturesFailed(String error) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showEmpty();
    }
}
