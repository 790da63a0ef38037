package garbedor.golfapp.golftell;

import android.support.v4.app.Fragment;

public class GolftellFragment extends Fragment {

    public static GolftellFragment newInstance() {
        return new GolftellFragment();
    }
}
