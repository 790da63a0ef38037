/*
 * Links LoginFragment to LoginModel: each request shows a loader first, and each answer dismisses
 * it and then either pops the back stack or shows a dialog.
 */
package garbedor.golfapp.login;

import garbedor.golfapp.R;
import garbedor.golfapp.widget.AlertDialogHelper;
import garbedor.golfapp.widget.LoaderFragment;

public class LoginPresenter {

    private LoginFragment mView;
    private LoginModel mModel;

    public LoginPresenter(LoginFragment view) {
        mView = view;
        mModel = new LoginModel(this);
    }

    public void login(String email, String password) {
        LoaderFragment.show(mView);
        mModel.login(email, password);
    }

    public void resetPassword(String email) {
        LoaderFragment.show(mView);
        mModel.resetPassword(email);
    }

    /**
     * Back to MyAccountFragment, which now finds the session and shows the profile.
     */
    public void signedIn() {
        // The answer can arrive after the fragment has left; without this guard the calls below
        // would run on a detached fragment.
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.getFragmentManager().popBackStack();
    }

    public void showMessage(String message) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        // Success and failure messages share the sign-in title and the tag login.
        AlertDialogHelper.getInstance(mView.getString(R.string.account_sign_in), message).show(mView.getFragmentManager(), "login");
    }
}
