/*
 * Shows the opening feedback page: one rating row with all five boxes ticked and locked, and a
 * button that tells the parent fragment to move on. onCreateView inflates the layout through data
 * binding, takes the parent fragment as the iFeedbackButtonClick listener and then calls
 * setUpViews. onResume uses that listener to hide the exit control, and onDetach clears it so
 * later clicks and resumes do nothing.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.ChildFragment1LayoutBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChildFragment1 extends Fragment {


    ChildFragment1LayoutBinding mBinding;
    iFeedbackButtonClick iFeedbackButtonClick;
    FeedbackBean model;

    public ChildFragment1() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        model = new FeedbackBean();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.child_fragment_1_layout, container, false);
        View view = mBinding.getRoot();
        // The parent fragment must implement iFeedbackButtonClick or this cast throws
        // ClassCastException; with no parent fragment the result is null and the button does
        // nothing. Any listener given earlier through setListener is replaced here.
        iFeedbackButtonClick = (iFeedbackButtonClick) getParentFragment();
        setUpViews();
        return view;
    }

    private void setUpViews() {

        mBinding.tvSmileyTitle.setVisibility(View.GONE);

        // Ticking every box and then disabling them all leaves the row for display only, so the
        // user cannot change it.
        mBinding.checkBox1.setChecked(true);
        mBinding.checkBox2.setChecked(true);
        mBinding.checkBox3.setChecked(true);
        mBinding.checkBox4.setChecked(true);
        mBinding.checkBox5.setChecked(true);

        mBinding.checkBox1.setEnabled(false);
        mBinding.checkBox2.setEnabled(false);
        mBinding.checkBox3.setEnabled(false);
        mBinding.checkBox4.setEnabled(false);
        mBinding.checkBox5.setEnabled(false);

        mBinding.btnLetsGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports step 1 with a new, empty FeedbackBean rather than the model field, so
                // this page adds no answers to what is passed on.
                if (iFeedbackButtonClick != null)
                    iFeedbackButtonClick.onFeebackNextButtonClick(1, new FeedbackBean());


            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        if (iFeedbackButtonClick != null)
            iFeedbackButtonClick.manageExitVisibility(View.GONE);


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
