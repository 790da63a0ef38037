/*
 * Shows a stored card in the game layout with its finish button hidden. Every SavedScoreCard is
 * loaded, and the one whose id equals the SCORECARD_ID argument is handed to
 * ScoreCardGameFragment.showResults.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.Constant;
import garbedor.golfapp.R;
import garbedor.golfapp.RealmHelper;
import garbedor.golfapp.api.beans.SavedScoreCard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A card finished before (argument SCORECARD_ID): its results and its PDF to share.
 */
public class SavedScoreCardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scorecard_game, container, false);
        view.findViewById(R.id.scorecard_finish).setVisibility(View.GONE);
        long id = getArguments().getLong(Constant.SCORECARD_ID);
        for (SavedScoreCard card : RealmHelper.loadElementList(SavedScoreCard.class)) {
            // Every match is shown; if none matches, the view stays as inflated.
            if (card.id == id) {
                ScoreCardGameFragment.showResults(this, view, card);
            }
        }
        return view;
    }
}
