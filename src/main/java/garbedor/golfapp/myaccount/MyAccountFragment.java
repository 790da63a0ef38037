/*
 * Shows the profile form for the signed-in user or, without a session, the sign-in and sign-up
 * choices. Each time the view state is restored it checks UserSession; with a session the
 * presenter loads the user and calls showUser, which fills the form and keeps the user for saving.
 * Save sends the form through the presenter with the kept email and type, while sign-in and
 * sign-up open their screen on the back stack.
 */
package garbedor.golfapp.myaccount;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.UserSession;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.login.LoginFragment;
import garbedor.golfapp.register.RegisterFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The signed-in user's profile and its edits; with no session, the way to sign in or sign up.
 * Those screens go back here once the CMS has stored the user.
 */
public class MyAccountFragment extends Fragment implements View.OnClickListener {

    private MyAccountPresenter mPresenter;
    private View mView;
    /**
     * Set only by showUser; save takes the email and type from here, not from the form.
     */
    private User mUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.myProfile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_account, container, false);
        // The presenter is made before onViewStateRestored, which may call it.
        mPresenter = new MyAccountPresenter(this);
        mView.findViewById(R.id.account_sign_in).setOnClickListener(this);
        mView.findViewById(R.id.account_sign_up).setOnClickListener(this);
        mView.findViewById(R.id.account_save).setOnClickListener(this);
        return mView;
    }

    /**
     * After the view state is restored, so the texts kept from before a sign-in do not hide the user.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (UserSession.getSession() == null) {
            mView.findViewById(R.id.account_signed_out).setVisibility(View.VISIBLE);
        } else {
            mPresenter.retrieveUserInfos();
        }
    }

    /**
     * Picks the gender button: isMale gives account_male, otherwise a gender equal to female in
     * any case gives account_female, otherwise -1 clears the group; so FEMALE checks
     * account_female and null checks nothing. The password boxes are emptied so a save carries
     * only what is typed afresh.
     */
    public void showUser(User user) {
        mUser = user;
        mView.findViewById(R.id.account_signed_out).setVisibility(View.GONE);
        mView.findViewById(R.id.account_profile).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.account_email)).setText(user.email);
        ((TextView) mView.findViewById(R.id.account_name)).setText(user.name);
        ((RadioGroup) mView.findViewById(R.id.account_gender)).check(user.isMale() ? R.id.account_male
                : "female".equalsIgnoreCase(user.gender) ? R.id.account_female : -1);
        ((TextView) mView.findViewById(R.id.account_age)).setText(user.age);
        ((TextView) mView.findViewById(R.id.account_handicap)).setText(user.handicap);
        ((TextView) mView.findViewById(R.id.account_password)).setText(null);
        ((TextView) mView.findViewById(R.id.account_password_confirm)).setText(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.account_save) {
            // Reads the gender back the opposite way: male, female, or null when neither button is
            // checked.
            String gender = ((RadioButton) mView.findViewById(R.id.account_male)).isChecked() ? "male"
                    : ((RadioButton) mView.findViewById(R.id.account_female)).isChecked() ? "female" : null;
            // The email passed is the kept one, so edits to the email text are not sent; the other
            // values are the field texts.
            mPresenter.updateInfos(mUser.email, text(R.id.account_password), text(R.id.account_password_confirm),
                    text(R.id.account_name), gender, mUser.type, text(R.id.account_age), text(R.id.account_handicap));
        } else {
            // Any view but account_save and account_sign_in, here only account_sign_up, opens
            // registration.
            Fragment screen = v.getId() == R.id.account_sign_in ? new LoginFragment() : new RegisterFragment();
            // On the back stack, so popping it returns here and the recreated view checks the
            // session again.
            getFragmentManager().beginTransaction().replace(R.id.content_main, screen).addToBackStack(null).commit();
        }
    }

    private String text(int id) {
        // Returns the field's current text, an empty string for an empty field.
        return ((TextView) mView.findViewById(id)).getText().toString();
    }
}
