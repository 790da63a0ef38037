/*
 * Contact form screen. When the send button is tapped, the fragment reads the four text fields and
 * passes them to its ContactPresenter, which adds the club id and sends them through ContactModel.
 * The presenter then calls showResult with whether the message went out and the server's text. The
 * fragment shows that text in a dialog titled sent or not sent.
 */
package garbedor.golfapp.contact;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.widget.AlertDialogHelper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * A message to the club: name, email, telephone and text, sent to the CMS.
 */
public class ContactFragment extends Fragment {

    private ContactPresenter mPresenter;
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.contactUs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contact, container, false);
        mPresenter = new ContactPresenter(this);
        mView.findViewById(R.id.contact_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at tap time, so the current text is sent. Empty fields go
                // out as empty strings, and the server decides whether they are acceptable.
                mPresenter.sendMessage(text(R.id.contact_name), text(R.id.contact_email),
                        text(R.id.contact_telephone), text(R.id.contact_message));
            }
        });
        return mView;
    }

    /**
     * Assumes the id names an EditText inside mView. Otherwise the cast or the lookup fails.
     */
    private String text(int id) {
        return ((EditText) mView.findViewById(id)).getText().toString();
    }

    public void showResult(boolean sent, String message) {
        // Only the message text is cleared on success, so the name, email and telephone stay
        // filled in for a next message.
        if (sent)
            ((EditText) mView.findViewById(R.id.contact_message)).setText("");
        AlertDialogHelper.getInstance(getString(sent ? R.string.contact_sent : R.string.contact_not_sent), message)
                .show(getFragmentManager(), "contact");
    }
}
