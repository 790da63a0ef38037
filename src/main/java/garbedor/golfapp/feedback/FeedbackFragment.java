/*
 * Hosts the multi-page feedback questionnaire: a pager of child pages, each reporting its result
 * through onFeebackNextButtonClick, which merges the answers into one FeedbackBean and moves the
 * pager on. After the final rating page the answers are formatted into one plain-text report and
 * passed to FeedbackFragmentPresenter. The presenter's success path calls updatePager to show the
 * closing page at index 6, and its failure path calls onFeedbackFailed to show an alert. The
 * menu's feedback item opens a confirm dialog that discards the answers and rebuilds the pager,
 * and a back press steps the pager one page back.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.StringUtils;
import garbedor.golfapp.widget.AlertDialogHelper;
import garbedor.golfapp.widget.ViewPagerFixed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FeedbackFragment extends Fragment implements iFeedbackButtonClick {
    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }
    /**
     * These views are assigned by ButterKnife.bind in onCreateView, through
     * FeedbackFragment_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.view_pager)
    ViewPagerFixed viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvExit)
    TextView tvExit;
    /**
     * Found in onPrepareOptionsMenu; manageMenuItemVisibility uses it, so its callers rely on the
     * menu having been prepared first.
     */
    private MenuItem feedback;
    /**
     * Answers merged from the child pages; reset to a new bean in initViews and when the exit
     * dialog is confirmed.
     */
    FeedbackBean model;
    FeedbackFragmentPresenter mPresenter;
    /**
     * Holds the report text; it is rebuilt from empty on each step 6, so a repeated submit does
     * not append to the previous report.
     */
    StringBuilder builder;
    /**
     * Anonymity choice taken from the step-6 page model and passed to the presenter.
     */
    boolean isSendAnonymous;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_feedback, container, false);
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        // The presenter builds its own FeedbackFragmentModel, which gets its service injected when
        // constructed.
        mPresenter = new FeedbackFragmentPresenter(this);

        initViews();
        return view;
    }

    private void initViews() {
        model = new FeedbackBean();
        builder = new StringBuilder("");
        title.setText(getString(R.string.feedback_title));
        // The child fragment manager makes the pages nested fragments, which is how each page can
        // take this fragment from getParentFragment as its listener.
        viewPager.setAdapter(new FeedbackViewPagerAdapter(getChildFragmentManager()));
        // Within this class the pager is moved only through setCurrentItem: by step callbacks,
        // back presses, the exit dialog and updatePager.
        viewPager.setPagingEnabled(false);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.feedback_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // False is returned for every item, so the framework goes on passing the selection to
        // other handlers.
        if (menuItem.getItemId() == R.id.feedback) {
            exitFeedback();
        }
        return false;
    }

    /**
     * The about item is hidden even without an activity, but the feedback item is looked up and
     * hidden only once attached; manageExitVisibility shows it again on pages other than 0 and 6.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem aboutItem = menu.findItem(R.id.about_app);
        if (aboutItem != null) {
            aboutItem.setVisible(false);
        }
        if (getActivity() == null)
            return;
        feedback = menu.findItem(R.id.feedback);
        if (feedback != null) {
            feedback.setVisible(false);
        }
    }

    /**
     * position is the step that just finished, and for steps 1 to 5 it is also the index of the
     * next page (step 2 shows page 2). pageModel is null for steps 1, 7 and -1, so only steps 2 to 6
     * may read it.
     */
    @Override
    public void onFeebackNextButtonClick(int position, FeedbackBean pageModel) {

        // Each of cases 2 to 5 copies only the fields its own page fills, so a later step never
        // overwrites an earlier page's answers in model.
        switch (position) {
            case 1:
                viewPager.setCurrentItem(position);
                break;
            case 2:
                viewPager.setCurrentItem(position);
                model.setArrivalWelcomeFeedback(pageModel.getArrivalWelcomeFeedback());
                model.setStaffFriendlyPoliteFeedback(pageModel.getStaffFriendlyPoliteFeedback());
                model.setStaffAdditionalComments(pageModel.getStaffAdditionalComments());
                model.setStaffCommunicationFeedback(pageModel.getStaffCommunicationFeedback());
                model.setStaffKnowledgeFeedback(pageModel.getStaffKnowledgeFeedback());
                break;
            case 3:
                viewPager.setCurrentItem(position);
                model.setTeesFeedback(pageModel.getTeesFeedback());
                model.setFairwaysFeedback(pageModel.getFairwaysFeedback());
                model.setBunkersFeedback(pageModel.getBunkersFeedback());
                model.setGreensFeedback(pageModel.getGreensFeedback());
                model.setCourseComments(pageModel.getCourseComments());
                break;
            case 4:
                viewPager.setCurrentItem(position);
                model.setCloakroomChangingFeedback(pageModel.getCloakroomChangingFeedback());
                model.setGeneralCleanliness(pageModel.getGeneralCleanliness());
                model.setClubHouse(pageModel.getClubHouse());
                model.setProShop(pageModel.getProShop());
                model.setFacilitiesComments(pageModel.getFacilitiesComments());
                break;
            case 5:
                viewPager.setCurrentItem(position);
                model.setPresentationFeedback(pageModel.getPresentationFeedback());
                model.setFoodQualityFeedback(pageModel.getFoodQualityFeedback());
                model.setServiceFeedback(pageModel.getServiceFeedback());
                model.setValueForMoneyFeedback(pageModel.getValueForMoneyFeedback());
                model.setFoodComments(pageModel.getFoodComments());
                break;
            case 6:
                // Step 6 moves no page itself; the pager reaches the closing page only when the
                // presenter reports success, via updatePager.
                model.setOverAllFeedback(pageModel.getOverAllFeedback());
                model.setOverAllComments(pageModel.getOverAllComments());

                builder = new StringBuilder();
                // Each answer becomes a label followed by its value, one per line, with a blank
                // line between sections; each optional comment line is added only when
                // StringUtils.isNull does not report it empty.
                builder.append("Feedback").append("\n\n").append("How was your welcome on arrival ?: ").append(model.getArrivalWelcomeFeedback());
                builder.append("\nWere the staff friendly & polite at all times?: ").append(model.getStaffFriendlyPoliteFeedback());
                builder.append("\nDid staff communicate with you clearly?: ").append(model.getStaffCommunicationFeedback());
                builder.append("\nWere the staff knowledgeable?: ").append(model.getStaffKnowledgeFeedback());
                if (!StringUtils.isNull(model.getStaffAdditionalComments()))
                    builder.append("\nStaff additional feedback: " + model.getStaffAdditionalComments());
                builder.append("\n\nTees: ").append(model.getTeesFeedback());
                builder.append("\nFairways: ").append(model.getFairwaysFeedback());
                builder.append("\nGreens: ").append(model.getGreensFeedback());
                builder.append("\nBunkers: ").append(model.getBunkersFeedback());
                if (!StringUtils.isNull(model.getCourseComments()))
                    builder.append("\nCourse additional feedback: " + model.getCourseComments());
                builder.append("\n\nGeneral Cleanliness: ").append(model.getGeneralCleanliness());
                builder.append("\nClub House: ").append(model.getClubHouse());
                builder.append("\nPro Shop: ").append(model.getProShop());
                builder.append("\nCloakroom/Changing Rooms: ").append(model.getCloakroomChangingFeedback());
                if (!StringUtils.isNull(model.getFacilitiesComments()))
                    builder.append("\nFacility additional feedback: " + model.getFacilitiesComments());
                builder.append("\n\nPresentation: ").append(model.getPresentationFeedback());
                builder.append("\nFood quality: ").append(model.getFoodQualityFeedback());
                builder.append("\nService quality: ").append(model.getServiceFeedback());
                builder.append("\nValue for money: ").append(model.getValueForMoneyFeedback());
                if (!StringUtils.isNull(model.getFoodComments()))
                    builder.append("\nFood additional feedback: " + model.getFoodComments());
                // These two values are read from pageModel because the merged model never receives
                // the expectations rating.
                builder.append("\n\nDid we meet your expectations?: ").append(pageModel.getMeetOverAllExpection());
                builder.append("\nHow would you rate your visit overall?: ").append(pageModel.getOverAllFeedback());
                if (!StringUtils.isNull(pageModel.getOverAllComments()))
                    builder.append("\nOver all additional feedback: ").append(pageModel.getOverAllComments());

                // The anonymity flag goes only to the presenter and is not written into the report
                // text.
                isSendAnonymous = pageModel.isSendInfoAnonymous();
                // submitFeedback shows a loader and starts the upload; the result comes back
                // through updatePager or onFeedbackFailed.
                mPresenter.submitFeedback(isSendAnonymous, builder.toString());

                break;
            case 7:
                // Finish on the closing page starts the flow again at page 0.
                viewPager.setCurrentItem(0);
                break;
            case -1:
                // Step -1 comes from a page with unset required ratings; the dialog only informs,
                // and the pager stays on that page.
                missedFeedback();
                break;
        }
    }

    /**
     * Needs feedback to have been set by onPrepareOptionsMenu.
     */
    private void manageMenuItemVisibility(boolean visibility) {

        feedback.setVisible(visibility);
    }

    /**
     * Page 0 and the closing page 6 hide the exit item, and every other page shows it;
     * ChildFragment6 calls this from onResume.
     */
    @Override
    public void manageExitVisibility(int visibility) {
        if (viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == 6) {
            manageMenuItemVisibility(false);
        } else
            manageMenuItemVisibility(true);
    }

    /**
     * Skipped when no activity is attached, since the builder needs it as its context. The
     * positive button has no listener, so it only closes the dialog.
     */
    private void missedFeedback() {
        if (getActivity() == null)
            return;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        TextView titleMess = (TextView) layoutInflater.inflate(R.layout.layout_dialog_title, null);
        titleMess.setText(R.string.feedback_oops);
        dialogBuilder.setCustomTitle(titleMess);
        View contentView = layoutInflater.inflate(R.layout.layout_feedback_cancel, null);
        TextView feedbackMessagText = (TextView) contentView.findViewById(R.id.message);

        ((ImageView) contentView.findViewById(R.id.imgThankYou)).setImageResource(R.drawable.ic_smiley_oops);
        feedbackMessagText.setText(R.string.feedback_missed_msg);
        dialogBuilder.setPositiveButton(R.string.feedback_back, null);
        dialogBuilder.setView(contentView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        // Color is applied after show() because getButton returns null until the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    /**
     * Runs after a successful upload: hides tvExit and the exit item, then shows the closing page
     * at index 6.
     */
    public void updatePager() {
        tvExit.setVisibility(View.GONE);
        manageMenuItemVisibility(false);
        viewPager.setCurrentItem(6);
    }


    /**
     * msg is either the server's response data or the sign-in string; the alert is hosted by the
     * child fragment manager.
     */
    public void onFeedbackFailed(String msg) {
        AlertDialogHelper.getInstance("", msg).show(getChildFragmentManager(), "");
    }


    /**
     * Confirming exit discards all answers, while cancel only closes the dialog; nothing is shown
     * without an activity.
     */
    private void exitFeedback() {
        if (getActivity() == null)
            return;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        TextView titleMess = (TextView) layoutInflater.inflate(R.layout.layout_dialog_title, null);
        titleMess.setText(R.string.exit_feedback);
        dialogBuilder.setCustomTitle(titleMess);
        View contentView = layoutInflater.inflate(R.layout.layout_feedback_cancel, null);
        TextView feedbackMessagText = (TextView) contentView.findViewById(R.id.message);
        ((ImageView) contentView.findViewById(R.id.imgThankYou)).setImageResource(R.drawable.ic_smiley);
        feedbackMessagText.setText(R.string.feedback_cancel_msg);
        dialogBuilder.setNegativeButton(R.string.feedback_cancel, null);
        dialogBuilder.setPositiveButton(R.string.feedback_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new bean drops the answers already merged from earlier pages.
                model = new FeedbackBean();
                viewPager.removeAllViews();
                viewPager.setAdapter(new FeedbackViewPagerAdapter(getChildFragmentManager()));
                // Paging is turned off again on the rebuilt pager and page 0 is shown, matching
                // the state set up in initViews.
                viewPager.setPagingEnabled(false);
                viewPager.setCurrentItem(0);

            }
        });
        dialogBuilder.setView(contentView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }


    /**
     * Moves one page back from pages 1 to 5, for example from page 3 to page 2, and hides the exit
     * item when reaching or staying on page 0. From page 6 nothing moves. Always returns false.
     */
    public boolean onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            manageMenuItemVisibility(false);
        } else if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
            manageMenuItemVisibility(false);
        } else if (viewPager.getCurrentItem() == 2)
            viewPager.setCurrentItem(1);
        else if (viewPager.getCurrentItem() == 3)
            viewPager.setCurrentItem(2);
        else if (viewPager.getCurrentItem() == 4)
            viewPager.setCurrentItem(3);
        else if (viewPager.getCurrentItem() == 5)
            viewPager.setCurrentItem(4);
        return false;
    }
}
