/*
 * Shows the loader and asks RegisterModel to sign up. On success it pops the back stack, and on
 * failure it shows the message in an alert titled with the sign-up string.
 */
package garbedor.golfapp.register;

import garbedor.golfapp.R;
import garbedor.golfapp.widget.AlertDialogHelper;
import garbedor.golfapp.widget.LoaderFragment;

public class RegisterPresenter {

    private RegisterFragment mView;
    private RegisterModel mModel;

    public RegisterPresenter(RegisterFragment view) {
        mView = view;
        mModel = new RegisterModel(this);
    }

    public void register(String name, String email, String password) {
        LoaderFragment.show(mView);
        mModel.register(name, email, password);
    }

    /**
     * Back to MyAccountFragment, which now finds the session and shows the profile.
     */
    public void registered() {
        // Replies for a fragment no longer added are dropped, because both paths need its fragment
        // manager.
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.getFragmentManager().popBackStack();
    }

    public void onRegisterFailed(String message) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        AlertDialogHelper.getInstance(mView.getString(R.string.account_sign_up), message).show(mView.getFragmentManager(), "register");
    }
}
