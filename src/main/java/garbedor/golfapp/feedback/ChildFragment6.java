/*
 * Shows the final rating page of the feedback flow, with two five-choice smiley ratings, a comment
 * box and an anonymity check box, and hands the answers to the listener when submit is pressed.
 * onCreateView inflates the data-bound layout, takes the parent fragment as the listener and wires
 * the views. The check box writes straight into model, while the two ratings and the comment are
 * copied in only on a valid submit. Submit reports step 6 with the filled model, or step -1 with
 * null when either rating is unset.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.ChildFragment6LayoutBinding;
import garbedor.golfapp.databinding.LaySmileyRatingBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

public class ChildFragment6 extends Fragment

{
    /**
     * Receives step results; it is set from the parent fragment in onCreateView or through
     * setListener, and cleared in onDetach so clicks after detaching report nothing.
     */
    iFeedbackButtonClick iFeedbackButtonClick;
    ChildFragment6LayoutBinding mBinding;
    /**
     * Holds this page's answers only; a new bean is made on each onCreateView.
     */
    FeedbackBean model;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        model = new FeedbackBean();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.child_fragment_6_layout, container, false);
        View view = mBinding.getRoot();
        // The cast needs the parent fragment to implement iFeedbackButtonClick, or a
        // ClassCastException is thrown; it also replaces any listener passed to setListener before
        // the view was created.
        iFeedbackButtonClick = (iFeedbackButtonClick) getParentFragment();
        setupViews();
        return view;
    }

    private void setupViews() {
        // includeSmileyStaff2 is the overall rating and includeSmileyStaff1 the expectations
        // rating; the submit handler reads them in that same pairing.
        mBinding.includeSmileyStaff2.tvSmileyTitle.setText(getString(R.string.how_would_u_rate_overall));
        mBinding.includeSmileyStaff1.tvSmileyTitle.setText(getString(R.string.did_we_meet_your_expectations));
        mBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    model.setSendInfoAnonymous(true);
                } else {
                    model.setSendInfoAnonymous(false);
                }
            }
        });
        mBinding.btnSubmitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iFeedbackButtonClick != null) {
                    // Both ratings must be chosen; otherwise step -1 with a null model makes the
                    // parent show its missed-answer dialog.
                    if (isValidMove()) {
                        model.setOverAllFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff2));
                        model. setMeetOverAllExpection(getSelectedRadioButton(mBinding.includeSmileyStaff1));
                        model. setOverAllComments(mBinding.etFeedback.getText().toString());
                        // Step 6 makes the parent build the full report from its merged answers
                        // plus this model and start the upload.
                        iFeedbackButtonClick.onFeebackNextButtonClick(6,model);
                    } else
                        iFeedbackButtonClick.onFeebackNextButtonClick(-1,null);

                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        if (iFeedbackButtonClick != null) {
            iFeedbackButtonClick.manageExitVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setListener(iFeedbackButtonClick listener) {
        iFeedbackButtonClick = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        iFeedbackButtonClick = null;
    }

    /**
     * Checks the boxes in order 1 to 5 and returns the number of the first checked one, so if
     * several are checked the lowest wins; -1 means none is checked. Example: only checkBox4
     * checked gives 4.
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
        else return -1;
    }

    /**
     * True only when neither smiley group returns -1.
     */
    private boolean isValidMove() {
        if (getSelectedRadioButton(mBinding.includeSmileyStaff1) == -1)
            return false;
        if (getSelectedRadioButton(mBinding.includeSmileyStaff2) == -1)
            return false;
        else
            return true;
    }
}
