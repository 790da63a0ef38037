/*
 * Reads the email and password fields at tap time and hands them to a presenter, which runs the
 * CMS call behind a loader and then either returns to the previous screen or shows a dialog.
 */
package garbedor.golfapp.login;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sign in with email and password, or ask the CMS to reset the password of the email.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    private LoginPresenter mPresenter;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.login();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        // The presenter is made with the view, before either listener can fire.
        mPresenter = new LoginPresenter(this);
        mView.findViewById(R.id.login_button).setOnClickListener(this);
        mView.findViewById(R.id.login_reset).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        // The email is read for both buttons; the password only for sign-in.
        String email = ((TextView) mView.findViewById(R.id.login_email)).getText().toString();
        if (v.getId() == R.id.login_button) {
            mPresenter.login(email, ((TextView) mView.findViewById(R.id.login_password)).getText().toString());
        } else {
            // Only login_reset reaches here, as it and login_button are the only views given this
            // listener.
            mPresenter.resetPassword(email);
        }
    }
}
