package garbedor.golfapp.scorecard;

import android.support.v4.app.Fragment;

public class ScoreCardGameFragment extends Fragment {
}
