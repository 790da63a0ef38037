package garbedor.golfapp.social;

import android.support.v4.app.Fragment;

public class SocialFragment extends Fragment {
}
