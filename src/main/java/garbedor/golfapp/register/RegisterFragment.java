/*
 * Both taps on the form reach onClick. The terms view logs the tap and opens the terms URL in a
 * browser. Any other view reads name, email and password and hands them to RegisterPresenter,
 * which shows the loader and reports the outcome.
 */
package garbedor.golfapp.register;

import garbedor.golfapp.R;
import garbedor.golfapp.Utils;
import garbedor.golfapp.analytics.AnalyticsHelper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sign up with name, email and password; the terms of service open in the browser.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {

    private RegisterPresenter mPresenter;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.signUp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_register, container, false);
        mPresenter = new RegisterPresenter(this);
        mView.findViewById(R.id.register_terms).setOnClickListener(this);
        mView.findViewById(R.id.register_button).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        // Anything other than the terms view is taken as the register button.
        if (v.getId() == R.id.register_terms) {
            AnalyticsHelper.terms();
            Utils.openBrowser(getContext(), getString(R.string.terms_service_url));
        } else {
            // The values go as typed, untrimmed and unchecked.
            mPresenter.register(text(R.id.register_name), text(R.id.register_email), text(R.id.register_password));
        }
    }

    private String text(int id) {
        // The id must name a TextView in fragment_register, or the cast fails.
        return ((TextView) mView.findViewById(id)).getText().toString();
    }
}
