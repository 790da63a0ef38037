package garbedor.golfapp.feedback;

/**
 * Implemented by FeedbackFragment; the pages report their step through it.
 */
public interface iFeedbackButtonClick {

    /**
     * position is the finished step (1 to 7), or -1 when a page has an unanswered question, in
     * which case model is null.
     */
    void onFeebackNextButtonClick(int position, FeedbackBean model);

    /**
     * The visibility value is passed on to FeedbackFragment as given.
     */
    void manageExitVisibility(int visibility);
}
