package garbedor.golfapp.scorecard;

import android.support.v4.app.Fragment;

public class ScoreCardFragment extends Fragment {

    public static ScoreCardFragment newInstance(garbedor.golfapp.api.beans.CourseInfo courseInfo) {
        return new ScoreCardFragment();
    }
}
