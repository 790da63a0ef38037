/*
 * Handles the fourth feedback page, which rates four facilities and takes a comment before handing
 * the result to the parent fragment. onCreateView inflates the binding, creates this view's
 * FeedbackBean, casts the parent fragment to the listener and sets the page title and row titles.
 * Pressing the food button checks with isValidMove that every row is ticked, then stores the four
 * ratings and the comment and reports step 4; otherwise it reports step -1 with no model. onResume
 * shows the exit control and onDetach removes the listener.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.ChildFragment4LayoutBinding;
import garbedor.golfapp.databinding.LaySmileyRatingBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChildFragment4 extends Fragment {


    ChildFragment4LayoutBinding mBinding;
    iFeedbackButtonClick iFeedbackButtonClick;

    FeedbackBean model;

    public ChildFragment4() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Created again each time the view is built, so earlier ratings do not carry over;
        // repeated clicks overwrite this one instance.
        model = new FeedbackBean();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.child_fragment_4_layout, container, false);
        View view = mBinding.getRoot();
        // A parent that does not implement iFeedbackButtonClick makes this cast throw
        // ClassCastException; a null parent leaves the listener null.
        iFeedbackButtonClick = (iFeedbackButtonClick) getParentFragment();
        setupViews();
        return view;
    }

    private void setupViews() {
        mBinding.tvTitle.setText(getString(R.string.facilities));

        mBinding.includeSmileyStaff1.tvSmileyTitle.setText(getString(R.string.general_cleanliness_feedback));
        mBinding.includeSmileyStaff2.tvSmileyTitle.setText(getString(R.string.club_house_feedback));
        mBinding.includeSmileyStaff3.tvSmileyTitle.setText(getString(R.string.pro_shop_feedback));
        mBinding.includeSmileyStaff4.tvSmileyTitle.setText(getString(R.string.clokroom_changing_feedback));


        mBinding.btnFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips all reporting while detached or without a listener.
                if (iFeedbackButtonClick != null) {

                    if (isValidMove()) {
                        model.setGeneralCleanliness(getSelectedRadioButton(mBinding.includeSmileyStaff1));
                        model.setClubHouse(getSelectedRadioButton(mBinding.includeSmileyStaff2));
                        model.setProShop(getSelectedRadioButton(mBinding.includeSmileyStaff3));
                        model.setCloakroomChangingFeedback(getSelectedRadioButton(mBinding.includeSmileyStaff4));
                        model.setFacilitiesComments(mBinding.etFood.getText().toString());
                        iFeedbackButtonClick.onFeebackNextButtonClick(4, model);
                    }
                    else {
                        // Step -1 and a null model tell the parent that a row is still unrated.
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
     * Walks boxes 1 to 5 and returns the first ticked number, or -1 when none is ticked; with
     * boxes 1 and 4 ticked the result is 1, because the lowest box wins.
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
     * Each row must give something other than -1; the first row without a tick makes the whole
     * check false.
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
