/*
 * Gathers four course ratings and a comment on the third feedback page and passes them to the
 * parent fragment. onCreateView inflates the binding, makes a FeedbackBean for this view, casts
 * the parent fragment to the listener and labels the rows from the tees, fairways, greens and
 * bunkers strings. The facilities button uses isValidMove to require a tick in every row, then
 * fills the model and reports step 3, or reports step -1 with a null model. onResume makes the
 * exit control visible and onDetach clears the listener.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.ChildFragment3LayoutBinding;
import garbedor.golfapp.databinding.LaySmileyRatingBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChildFragment3 extends Fragment {

    ChildFragment3LayoutBinding mBinding;
    iFeedbackButtonClick iFeedbackButtonClick;

    FeedbackBean model;

    public ChildFragment3() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A new model for each view creation; later clicks overwrite the same instance rather than
        // building another.
        model = new FeedbackBean();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.child_fragment_3_layout, container, false);
        View view = mBinding.getRoot();
        // The parent must implement iFeedbackButtonClick or a ClassCastException is thrown; with
        // no parent the listener is null and clicks are ignored.
        iFeedbackButtonClick = (iFeedbackButtonClick) getParentFragment();
        setupViews();
        return view;
    }

    private void setupViews() {

        mBinding.includeSmileyStaff1.tvSmileyTitle.setText(getString(R.string.tees_feedback));
        mBinding.includeSmileyStaff2.tvSmileyTitle.setText(getString(R.string.fairways_feedback));


        mBinding.includeSmileyStaff3.tvSmileyTitle.setText(getString(R.string.greens_feedback));


        mBinding.includeSmileyStaff4.tvSmileyTitle.setText(getString(R.string.bunkers_feedback));


        mBinding.btnFacilities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // No listener means nothing is reported, including the -1 step.
                if (iFeedbackButtonClick != null) {

                    if (isValidMove()) {
                        model.setFairwaysFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff2));
                        model.setGreensFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff3));
                        model.setBunkersFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff4));
                        // The tees rating is stored last, but order does not matter here because
                        // each setter reads the current tick state directly.
                        model.setTeesFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff1));
                        model.setCourseComments(mBinding.etFacilities.getText().toString());
                        iFeedbackButtonClick.onFeebackNextButtonClick(3, model);
                    }
                    else {
                        // Step -1 with a null model means at least one row was left without a
                        // tick.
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
     * Returns false as soon as any of the four rows reads -1, so true only when every row has a
     * box ticked.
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
     * Returns the number of the lowest ticked box from 1 to 5, or -1 if none is ticked; for
     * example, boxes 3 and 5 ticked gives 3.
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
}
