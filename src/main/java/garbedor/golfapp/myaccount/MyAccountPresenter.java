/*
 * Links MyAccountFragment and MyAccountModel: the fragment starts a read or an update, and the
 * model answers through userRetrieved or onFailed. Only updates show the loader. Both callbacks
 * first drop replies for a fragment no longer added, then dismiss the loader. A successful update
 * or any failure ends in an alert titled with the account string.
 */
package garbedor.golfapp.myaccount;

import garbedor.golfapp.R;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.widget.AlertDialogHelper;
import garbedor.golfapp.widget.LoaderFragment;

public class MyAccountPresenter {

    private MyAccountFragment mView;
    private MyAccountModel mModel;

    public MyAccountPresenter(MyAccountFragment view) {
        mView = view;
        mModel = new MyAccountModel(this);
    }

    /**
     * No loader: with a session the stored user answers at once.
     */
    public void retrieveUserInfos() {
        mModel.getUserInfos();
    }

    public void updateInfos(String email, String password, String passwordConfirm, String name, String gender, String type, String age, String handicap) {
        LoaderFragment.show(mView);
        mModel.updateInfos(email, password, passwordConfirm, name, gender, type, age, handicap);
    }

    public void userRetrieved(User user, boolean saved) {
        // Replies can arrive after the fragment has left, and getString and getFragmentManager
        // need it attached.
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showUser(user);
        if (saved)
            showMessage(mView.getString(R.string.account_saved));
    }

    public void onFailed(String message) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        showMessage(message);
    }

    private void showMessage(String message) {
        AlertDialogHelper.getInstance(mView.getString(R.string.account), message).show(mView.getFragmentManager(), "account");
    }
}
