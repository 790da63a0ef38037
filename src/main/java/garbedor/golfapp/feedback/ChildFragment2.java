/*
 * Collects four staff ratings and a comment on the second feedback page and hands them to the
 * parent fragment. onCreateView inflates the binding, creates one FeedbackBean for this view,
 * takes the parent fragment as the listener and sets the four row titles. Pressing the course
 * button runs isValidMove; if every row has a tick, the four ratings and the comment text go into
 * the model and step 2 is reported, otherwise step -1 with a null model. onResume shows the exit
 * control, and onDetach drops the listener.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.ChildFragment2LayoutBinding;
import garbedor.golfapp.databinding.LaySmileyRatingBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChildFragment2 extends Fragment {

    ChildFragment2LayoutBinding mBinding;
    iFeedbackButtonClick iFeedbackButtonClick;
    FeedbackBean model;

    public ChildFragment2() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Each view creation starts a fresh model, so ratings from a destroyed view are lost; the
        // same instance is reused on every later click, with its fields overwritten each time.
        model = new FeedbackBean();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.child_fragment_2_layout, container, false);
        View view = mBinding.getRoot();
        // Throws ClassCastException if the parent does not implement iFeedbackButtonClick; a null
        // parent leaves the listener null and the button inert.
        iFeedbackButtonClick = (iFeedbackButtonClick) getParentFragment();

        setupViews();
        return view;
    }

    private void setupViews() {

        mBinding.includeSmileyStaff1.tvSmileyTitle.setText(getString(R.string.question_welcome_on_arrival));
        mBinding.includeSmileyStaff2.tvSmileyTitle.setText(getString(R.string.question_staff_polite));
        mBinding.includeSmileyStaff3.tvSmileyTitle.setText(getString(R.string.question_staff_communicate));
        mBinding.includeSmileyStaff4.tvSmileyTitle.setText(getString(R.string.question_staff_knowledgeable));

        mBinding.btnCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While no listener is attached, a click reports nothing, not even the invalid
                // step.
                if (iFeedbackButtonClick != null) {
                    if (isValidMove()) {
                        model.setArrivalWelcomeFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff1));
                        model.setStaffFriendlyPoliteFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff2));
                        model.setStaffCommunicationFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff3));
                        model.setStaffKnowledgeFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff4));
                        model.setStaffAdditionalComments(mBinding.etComments.getText().toString());
                        iFeedbackButtonClick.onFeebackNextButtonClick(2, model);

                    }
                    else {
                        // Step -1 with a null model tells the parent that at least one of the four
                        // rows has no box ticked.
                        iFeedbackButtonClick.onFeebackNextButtonClick(-1, null);
                    }
                }
            }
        });
    }

    /**
     * Stops at the first row whose getSelectedRadioButton value is -1, so true means all four rows
     * are rated.
     */
    private boolean isValidMove() {


        if (getSelectedRadioButton(mBinding.includeSmileyStaff1) == -1) {

            return false;
        } else if (getSelectedRadioButton(mBinding.includeSmileyStaff2) == -1) {

            return false;
        } else if (getSelectedRadioButton(mBinding.includeSmileyStaff3) == -1) {

            return false;
        } else if (getSelectedRadioButton(mBinding.includeSmileyStaff4) == -1) {

            return false;
        }

        return true;
    }


    /**
     * Checks boxes 1 to 5 in order and returns the number of the first ticked one, or -1 if none
     * is ticked. When several are ticked the lowest wins: boxes 2 and 4 ticked gives 2.
     */
    int getSelectedRadioButton(LaySmileyRatingBinding rating) {

        if (rating.checkBox1.isChecked())
            return 1;
        else if (rating.checkBox2.isChecked())
            return 2;
        else if (rating.checkBox3.isChecked())
            return 3;
        else if (rating.checkBox4.isChecked())
            return 4;
        else if (rating.checkBox5.isChecked())
            return 5;
        else
            return -1;

    }


    @Override
    public void onResume() {
        super.onResume();
        if (iFeedbackButtonClick != null)
            iFeedbackButtonClick.manageExitVisibility(View.VISIBLE);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    public void setListener(iFeedbackButtonClick iFeedbackButtonClick) {
        this.iFeedbackButtonClick = iFeedbackButtonClick;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.iFeedbackButtonClick = null;
    }
}
