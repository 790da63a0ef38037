/*
 * Sits between ClubFragment and ClubModel. It shows the loader and starts the load; when the
 * result comes, it dismisses the loader and picks either the content or the empty notice.
 */
package garbedor.golfapp.club;

import garbedor.golfapp.api.beans.ClubInfo;
import garbedor.golfapp.widget.LoaderFragment;

public class ClubPresenter {

    private ClubFragment mView;
    private ClubModel mModel;

    public ClubPresenter(ClubFragment view) {
        mView = view;
        mModel = new ClubModel(this);
    }

    public void retrieveContent() {
        LoaderFragment.show(mView);
        mModel.retrieveContent();
    }

    public void contentRetrieved(ClubInfo info) {
        // The answer arrives asynchronously. If the fragment has left its activity in the
        // meantime, the view and the loader are not touched.
        if (mView.isDetached() || mView.isRemoving() || !mView.isAdded())
            return;

        // A successful answer without infos is shown the same way as no content.
        if (info == null) {
            mView.showEmpty();
        } else {
            mView.showContent(info);
        }
        LoaderFragment.dismiss(mView);
    }

    public void onContentFailed(String error) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showEmpty();
    }
}
