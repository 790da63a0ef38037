/*
 * Builds an editable grid with one row per hole and one column per player from the course, match
 * type and JSON player list in the arguments. A finish tap reads that grid into a player-by-hole
 * stroke array. The array is stored as JSON on the card and saved through RealmHelper. When the
 * arguments carry a tournament PIN, the array also goes to ScoreCardGameModel for upload.
 * showResults then works from the card's fields alone, not the grid, and picks the Stableford,
 * stroke-play or match-play computation and PDF creator by the card's match type.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.Constant;
import garbedor.golfapp.R;
import garbedor.golfapp.RealmHelper;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.SavedScoreCard;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.pdf.MatchPDFCreator;
import garbedor.golfapp.pdf.StablefordPDFCreator;
import garbedor.golfapp.pdf.StrokePlayPDFCreator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;

/**
 * Takes the strokes per hole and player (empty for a hole not played); finishing shows the
 * results, writes the PDF card, keeps the card and, for a tournament, uploads the scores.
 */
public class ScoreCardGameFragment extends Fragment {

    /**
     * Built in onCreate and completed in finish; the order of its players list fixes the column
     * order of the grid and the row order of the stroke array.
     */
    private SavedScoreCard mCard;
    private View mView;
    /**
     * Child 0 is the name header, so hole h sits at child h + 1, and player p's entry is cell p +
     * 1 of that row.
     */
    private TableLayout mHoles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.scorecardGame();
        mCard = new SavedScoreCard();
        mCard.course = getArguments().getParcelable(Constant.COURSE_INFO);
        // Index into ScoreCardFragment.MATCH_TYPES, also compared against STABLEFORD and
        // STROKE_PLAY in showResults.
        mCard.matchType = getArguments().getInt(Constant.MATCH_TYPE);
        mCard.players = new RealmList<>();
        // Players arrive as a JSON array of User, and the order of that array is the player order
        // used everywhere after.
        mCard.players.addAll(Arrays.asList(new Gson().fromJson(getArguments().getString(Constant.PLAYERS), User[].class)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_scorecard_game, container, false);
        mHoles = (TableLayout) mView.findViewById(R.id.scorecard_holes);
        TableRow header = new TableRow(getContext());
        // The label cell takes column 0, so each player's name stands over that player's EditText
        // column below.
        header.addView(cell(getString(R.string.scorecard_hole)));
        for (User player : mCard.players) {
            header.addView(cell(player.name));
        }
        mHoles.addView(header);
        for (Course hole : mCard.course.holes) {
            TableRow row = new TableRow(getContext());
            // Each hole label shows the hole number with both the male and the female par.
            row.addView(cell(getString(R.string.scorecard_hole_par, hole.hole, hole.par.male, hole.par.female)));
            for (int i = 0; i < mCard.players.size(); i++) {
                // The field has no id; finish finds it only by its position in the row.
                EditText strokes = new EditText(getContext());
                // Number input keeps the keyboard numeric, but the field can still be left empty,
                // which finish reads as 0.
                strokes.setInputType(InputType.TYPE_CLASS_NUMBER);
                row.addView(strokes);
            }
            mHoles.addView(row);
        }
        mView.findViewById(R.id.scorecard_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return mView;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }

    private void finish() {
        AnalyticsHelper.finalScorecard();
        // Indexed [player][hole], the transpose of the grid; for example, 2 players on 18 holes
        // give a 2x18 array whose row 0 is the first column of fields.
        int[][] strokes = new int[mCard.players.size()][mCard.course.holes.size()];
        for (int hole = 0; hole < strokes[0].length; hole++) {
            // Row 0 is the header, hence hole + 1.
            TableRow row = (TableRow) mHoles.getChildAt(hole + 1);
            for (int player = 0; player < strokes.length; player++) {
                // Cell 0 is the hole label, hence player + 1.
                String text = ((EditText) row.getChildAt(player + 1)).getText().toString();
                // An empty field, a hole not played, is stored as 0, so it adds nothing to the
                // gross total in showResults.
                strokes[player][hole] = text.isEmpty() ? 0 : Integer.parseInt(text);
            }
        }
        // The save time in milliseconds is used as the card's id.
        mCard.id = System.currentTimeMillis();
        // The card keeps strokes as a JSON string, and showResults parses it back to int[][].
        mCard.strokes = new Gson().toJson(strokes);
        // The card is saved before any upload is started.
        RealmHelper.save(mCard);
        // A null PIN means the game is not part of a tournament, and nothing is sent.
        String pin = getArguments().getString(Constant.TOURNAMENT_PIN);
        if (pin != null) {
            // The multi-course flag comes from a resource boolean and is passed through to the
            // uploader unchanged.
            new ScoreCardGameModel().uploadScores(pin, mCard.players, strokes, getResources().getBoolean(R.bool.isMultiCourseEnabled));
        }
        // Hiding the grid and the finish button leaves only the results text and the share button
        // in view.
        mHoles.setVisibility(View.GONE);
        mView.findViewById(R.id.scorecard_finish).setVisibility(View.GONE);
        showResults(this, mView, mCard);
    }

    /**
     * Shows the card's results in the view's result text, writes its PDF card and lets the share
     * button send it.
     */
    static void showResults(final Fragment fragment, View view, SavedScoreCard card) {
        Context context = fragment.getContext();
        List<Course> holes = card.course.holes;
        List<User> players = card.players;
        // Rows are per player and columns per hole, as finish wrote them.
        int[][] strokes = new Gson().fromJson(card.strokes, int[][].class);
        // The same title heads both the results text and the PDF.
        String title = card.course.name + " - " + context.getString(ScoreCardFragment.MATCH_TYPES[card.matchType]);
        StringBuilder text = new StringBuilder(title).append('\n');
        int[] gross = new int[players.size()];
        int[] nett = new int[players.size()];
        // Gross is the plain sum of a player's strokes, and nett is gross minus handicap; for
        // example, strokes 4, 5, 0 with handicap 3 give gross 9 and nett 6.
        for (int i = 0; i < players.size(); i++) {
            for (int stroke : strokes[i]) {
                gross[i] += stroke;
            }
            nett[i] = gross[i] - players.get(i).getHandicap();
        }
        final Uri uri;
        if (card.matchType == ScoreCardFragment.STABLEFORD) {
            // Points per player per hole, listed hole by hole in the text and passed to the PDF.
            int[][] points = StablefordCompute.computeMultPlayersDetailScore(holes, players, strokes);
            for (int i = 0; i < players.size(); i++) {
                StringBuilder perHole = new StringBuilder();
                for (int point : points[i]) {
                    perHole.append(point).append(' ');
                }
                // The total comes from a separate computeScore call on that player's strokes, not
                // from summing the listed points.
                text.append(context.getString(R.string.scorecard_points, players.get(i).name, perHole,
                        StablefordCompute.computeScore(holes, players.get(i), strokes[i]))).append('\n');
            }
            StablefordPDFCreator creator = new StablefordPDFCreator();
            // The Stableford PDF also gets the adjusted par from computeAdjustedPar, together with
            // nett and raw strokes.
            creator.fillStablefordPDF(context, creator.createStableFordPDF(context, title), holes,
                    StablefordCompute.computeAdjustedPar(holes, players), points, nett, strokes, players);
            uri = creator.getFileUri(context);
        } else if (card.matchType == ScoreCardFragment.STROKE_PLAY) {
            for (int i = 0; i < players.size(); i++) {
                // Stroke play lists only gross and nett per player.
                text.append(context.getString(R.string.scorecard_gross_nett, players.get(i).name, gross[i], nett[i])).append('\n');
            }
            StrokePlayPDFCreator creator = new StrokePlayPDFCreator();
            creator.fillStrokePDF(context, creator.createStrokePDF(context, title), holes, nett, strokes, players);
            uri = creator.getFileUri(context);
        } else {
            MatchPlayCompute.MatchResult match = new MatchPlayCompute().findWinner(holes, players, Arrays.asList(strokes));
            for (int i = 0; i < players.size(); i++) {
                StringBuilder perHole = new StringBuilder();
                for (int score : match.scores[i]) {
                    // A positive hole score prints W, a negative one L and zero T; for example, 1,
                    // -1, 0 prints "W L T ".
                    perHole.append(score > 0 ? "W " : score < 0 ? "L " : "T ");
                }
                text.append(context.getString(R.string.scorecard_match_line, players.get(i).name, perHole, match.totals[i])).append('\n');
            }
            // A negative winner index means the match is halved; otherwise it indexes players.
            text.append(match.winner < 0 ? context.getString(R.string.scorecard_halved)
                    : context.getString(R.string.scorecard_winner, players.get(match.winner).name));
            MatchPDFCreator creator = new MatchPDFCreator();
            creator.fillMatchPlayPDF(context, creator.createMatchPlayPDF(context, title), holes, match.totals, strokes,
                    match.adjustedStrokes, match.scores, players);
            // Each branch assigns uri exactly once, so the listener below can capture it as final.
            uri = creator.getFileUri(context);
        }
        ((TextView) view.findViewById(R.id.scorecard_results)).setText(text);
        View share = view.findViewById(R.id.scorecard_share);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.finalScorecardDetails();
                Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                        .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)));
            }
        });
    }
}
