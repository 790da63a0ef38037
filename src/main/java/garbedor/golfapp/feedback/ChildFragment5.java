/*
 * Runs the fifth feedback page, which collects four food and service ratings plus a comment and
 * passes them to the parent fragment. onCreateView inflates the binding, creates a FeedbackBean
 * for this view, casts the parent fragment to the listener and sets the four row titles. The
 * overall-experience button uses isValidMove to require a tick in every row, then fills the model
 * and reports step 5, or reports step -1 with a null model. onResume shows the exit control, and
 * onDetach clears the listener so later calls are skipped.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.ChildFragment5LayoutBinding;
import garbedor.golfapp.databinding.LaySmileyRatingBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChildFragment5 extends Fragment {

    ChildFragment5LayoutBinding mBinding;
    iFeedbackButtonClick iFeedbackButtonClick;

    FeedbackBean model;

    public ChildFragment5() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fresh model for each view; repeated clicks overwrite the fields of this same instance.
        model = new FeedbackBean();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.child_fragment_5_layout, container, false);
        View view = mBinding.getRoot();
        // Throws ClassCastException unless the parent implements iFeedbackButtonClick; without a
        // parent the listener stays null and clicks do nothing.
        iFeedbackButtonClick = (iFeedbackButtonClick) getParentFragment();
        setupViews();
        return view;
    }

    private void setupViews() {

        mBinding.includeSmileyStaff1.tvSmileyTitle.setText(getString(R.string.presentation_feedback));
        mBinding.includeSmileyStaff2.tvSmileyTitle.setText(getString(R.string.food_quality_feedback));
        mBinding.includeSmileyStaff3.tvSmileyTitle.setText(getString(R.string.service_quality_feedback));
        mBinding.includeSmileyStaff4.tvSmileyTitle.setText(getString(R.string.value_money_feedback));


        mBinding.btnOverallExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Without a listener the click is dropped entirely, so no -1 step is sent either.
                if (iFeedbackButtonClick != null) {

                    if (isValidMove()) {
                        model.setPresentationFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff1));
                        model.setFoodQualityFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff2));
                        model.setServiceFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff3));
                        model.setValueForMoneyFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff4));
                        model.setFoodComments(mBinding.etOverallExperience.getText().toString());
                        iFeedbackButtonClick.onFeebackNextButtonClick(5, model);
                    }
                    else {
                        // Step -1 with a null model signals that at least one of the four rows has
                        // no rating.
                        iFeedbackButtonClick.onFeebackNextButtonClick(-1, null);
                    }
                }


            }
        });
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

    /**
     * Returns the number of the first ticked box from 1 to 5, or -1 if none is ticked; with boxes
     * 2 and 5 ticked it returns 2.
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

    /**
     * True only when none of the four rows returns -1; checking stops at the first unrated row.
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
}
