/*
 * Shows and hides one non-cancellable spinner dialog per host fragment, kept in the host's child
 * fragment manager under a fixed tag. show adds one only if none is found under that tag, so
 * repeated calls never stack spinners. dismiss finds the spinner by the same tag. Both do nothing
 * while the host is not added.
 */
package garbedor.golfapp.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ProgressBar;

/**
 * A spinner dialog shown over a screen while it loads.
 */
public class LoaderFragment extends DialogFragment {

    private static final String TAG = "loader";

    public static void show(Fragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            LoaderFragment loader = new LoaderFragment();
            loader.setCancelable(false);
            // commitAllowingStateLoss lets the add go through even after the host's state was
            // saved, where a plain commit would throw.
            manager.beginTransaction().add(loader, TAG).commitAllowingStateLoss();
        }
    }

    public static void dismiss(Fragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        // A failure reported at once finds the loader's add still pending.
        fragment.getChildFragmentManager().executePendingTransactions();
        Fragment loader = fragment.getChildFragmentManager().findFragmentByTag(TAG);
        if (loader != null) {
            ((LoaderFragment) loader).dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(new ProgressBar(getActivity()));
        return dialog;
    }
}
