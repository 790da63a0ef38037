package garbedor.golfapp.scorecard;

import android.support.v4.app.Fragment;

public class SavedScoreCardFragment extends Fragment {
}
