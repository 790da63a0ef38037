/*
 * Builds a dismiss-only alert from a title and a message carried in the fragment's arguments.
 * getInstance must be used to create it; without setArguments, getArguments would be null in
 * onCreateDialog and building the dialog would throw.
 */
package garbedor.golfapp.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * A message dialog with an OK button.
 */
public class AlertDialogHelper extends DialogFragment {

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";

    public static AlertDialogHelper getInstance(String title, String message) {
        AlertDialogHelper dialog = new AlertDialogHelper();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has a null listener, so tapping it only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(TITLE))
                .setMessage(getArguments().getString(MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
