/*
 * Links FeedbackFragment and FeedbackFragmentModel: submitFeedback shows a loader and starts the
 * upload with the club id from resources. Each outcome dismisses the loader; success then moves
 * the view to its closing page, and failure shows the message.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.widget.LoaderFragment;

public class FeedbackFragmentPresenter {
    private FeedbackFragmentModel mModel;
    private FeedbackFragment mView;

    public FeedbackFragmentPresenter(final FeedbackFragment view) {
        this.mView = view;
        mModel = new FeedbackFragmentModel(this);
    }


    public void submitFeedback(boolean anonymous, String feedbackString) {
        LoaderFragment.show(mView);
        mModel.submitFeedbackApi(anonymous, feedbackString, mView.getString(R.string.club_id));

    }

    public void onFailure(String statusText) {
        LoaderFragment.dismiss(mView);
        mView.onFeedbackFailed(statusText);
    }

    /**
     * Resolves the string resource and then takes the same path as a text failure.
     */
    public void onFailure(int messageId) {
        onFailure(mView.getString(messageId));
    }

    public void onSuccess() {
        LoaderFragment.dismiss(mView);

        mView.updatePager();

    }
}
