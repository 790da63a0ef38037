/*
 * Links ContactFragment to ContactModel. It shows the loader and adds the club_id string resource
 * to the form fields. On either answer it dismisses the loader and lets the fragment show the
 * result.
 */
package garbedor.golfapp.contact;

import garbedor.golfapp.R;
import garbedor.golfapp.widget.LoaderFragment;

public class ContactPresenter {

    private ContactFragment mView;
    private ContactModel mModel;

    public ContactPresenter(ContactFragment view) {
        mView = view;
        mModel = new ContactModel(this);
    }

    public void sendMessage(String name, String email, String telephone, String message) {
        LoaderFragment.show(mView);
        mModel.sendMessage(name, email, telephone, message, mView.getString(R.string.club_id));
    }

    public void messageSent(String result) {
        // Does nothing when the fragment is no longer attached, because the answer may arrive
        // after the user has left. In that case neither the loader nor the dialog is touched.
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showResult(true, result);
    }

    /**
     * The CMS says which field is missing or wrong, and that message is shown as it is.
     */
    public void onMessageFailed(String error) {
        // The same attachment check applies on failure, because getString and getFragmentManager
        // need an attached fragment.
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showResult(false, error);
    }
}
