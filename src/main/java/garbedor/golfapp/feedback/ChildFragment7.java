/*
 * Shows the closing page of the feedback flow, whose finish button reports step 7 with no model,
 * which sends the parent's pager back to page 0.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.R;
import garbedor.golfapp.databinding.ChildFragment7LayoutBinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ChildFragment7 extends Fragment

{
    iFeedbackButtonClick iFeedbackButtonClick;
    ChildFragment7LayoutBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.child_fragment_7_layout, container, false);
        View view = mBinding.getRoot();
        // The cast needs the parent fragment to implement iFeedbackButtonClick, or a
        // ClassCastException is thrown; any listener from setListener is replaced here.
        iFeedbackButtonClick = (iFeedbackButtonClick) getParentFragment();
        setupViews();
        return view;
    }

    private void setupViews() {
        mBinding.btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks after onDetach are dropped because the listener is nulled there.
                if (iFeedbackButtonClick != null) {
                    iFeedbackButtonClick.onFeebackNextButtonClick(7,null);
                }
            }
        });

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
}
