/*
 * Sets up a round. Four player rows are inflated, and the first is filled from the signed-in user
 * if CMSService returns one. Rows three and four hide while match play is checked. Start turns
 * each visible, named row into a User and checks the count for the type. It then hands the type
 * and the players, as JSON in a Bundle, to MainActivity.showScoreCardGame with the course from the
 * arguments. With a PIN, ScoreCardModel.joinTournament runs first and its course is used instead.
 * The previous button lists the stored SavedScoreCards, and each one opens through
 * MainActivity.showSavedScoreCardGame.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.Constant;
import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.RealmHelper;
import garbedor.golfapp.StringUtils;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.api.beans.SavedScoreCard;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.api.beans.UserResponse;
import garbedor.golfapp.widget.AlertDialogHelper;
import garbedor.golfapp.widget.LoaderFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sets up a score card: match type, players with handicaps (the signed-in user first) and an
 * optional tournament PIN; also lists the cards played before.
 */
public class ScoreCardFragment extends Fragment implements View.OnClickListener {

    /**
     * onClick reads the type as the checked button's position in scorecard_type, so these values
     * must follow the button order there and the order of MATCH_TYPES.
     */
    public static final int STABLEFORD = 0;
    public static final int STROKE_PLAY = 1;
    public static final int MATCH_PLAY = 2;
    /** The names of the match types, by index. */
    static final int[] MATCH_TYPES = {R.string.scorecard_stableford, R.string.scorecard_stroke, R.string.scorecard_match};
    /**
     * Rows are inflated only once; match play uses just the first two.
     */
    private static final int MAX_PLAYERS = 4;

    private View mView;
    private LinearLayout mPlayers;
    private RadioGroup mType;

    /**
     * The course goes in the arguments, which outlive view recreation, and onClick reads it back.
     */
    public static ScoreCardFragment newInstance(CourseInfo courseInfo) {
        ScoreCardFragment fragment = new ScoreCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constant.COURSE_INFO, courseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.scorecard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_scorecard, container, false);
        mPlayers = (LinearLayout) mView.findViewById(R.id.scorecard_players);
        for (int i = 0; i < MAX_PLAYERS; i++) {
            // Passing mPlayers as the root attaches each row, so child i is player i + 1 in
            // onClick.
            inflater.inflate(R.layout.scorecard_player, mPlayers);
        }
        mType = (RadioGroup) mView.findViewById(R.id.scorecard_type);
        mType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AnalyticsHelper.scorecardMatchType();
                // Match play is between the first two players only.
                for (int i = 2; i < MAX_PLAYERS; i++) {
                    // Hidden rows keep their text and onClick skips them, so switching back shows
                    // them as they were typed.
                    mPlayers.getChildAt(i).setVisibility(checkedId == R.id.scorecard_match ? View.GONE : View.VISIBLE);
                }
            }
        });
        mView.findViewById(R.id.scorecard_start).setOnClickListener(this);
        mView.findViewById(R.id.scorecard_previous).setOnClickListener(this);

        new HandicapEntryModel().retrieveUser(new CMSService.APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                // Only the first row is filled, over anything typed there, and its female box is
                // checked when the user is not male.
                View first = mPlayers.getChildAt(0);
                ((EditText) first.findViewById(R.id.scorecard_name)).setText(response.result.name);
                ((EditText) first.findViewById(R.id.scorecard_handicap)).setText(response.result.handicap);
                ((CheckBox) first.findViewById(R.id.scorecard_female)).setChecked(!response.result.isMale());
            }

            @Override
            public void onFailed(int code, String message) {
                // Nobody is signed in: the players are typed in.
            }
        });
        return mView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scorecard_previous) {
            showSavedCards();
            return;
        }
        // With nothing checked the id is -1, findViewById gives null and indexOfChild gives -1,
        // which equals no type.
        int type = mType.indexOfChild(mType.findViewById(mType.getCheckedRadioButtonId()));
        List<User> players = new ArrayList<>();
        for (int i = 0; i < MAX_PLAYERS; i++) {
            View row = mPlayers.getChildAt(i);
            String name = ((EditText) row.findViewById(R.id.scorecard_name)).getText().toString();
            // Only visible rows with a name count, so in match play rows 3 and 4 are skipped even
            // if filled.
            if (row.getVisibility() == View.VISIBLE && !StringUtils.isNull(name)) {
                User player = new User();
                player.name = name.trim();
                // The handicap stays as typed text.
                player.handicap = ((EditText) row.findViewById(R.id.scorecard_handicap)).getText().toString();
                player.gender = ((CheckBox) row.findViewById(R.id.scorecard_female)).isChecked() ? "female" : "male";
                players.add(player);
            }
        }
        // Any type but match play accepts one to four players. Match play needs exactly two, so
        // naming only row 1 raises the alert.
        if (players.isEmpty() || (type == MATCH_PLAY && players.size() != 2)) {
            AlertDialogHelper.getInstance(getString(R.string.scorecard), getString(R.string.scorecard_players_needed))
                    .show(getFragmentManager(), null);
            return;
        }
        AnalyticsHelper.scorecardPlayers();
        AnalyticsHelper.scorecardHandicaps();

        final Bundle bundle = new Bundle();
        bundle.putInt(Constant.MATCH_TYPE, type);
        // The list of User objects goes in the Bundle as Gson JSON text.
        bundle.putString(Constant.PLAYERS, new Gson().toJson(players));
        CourseInfo course = getArguments().getParcelable(Constant.COURSE_INFO);
        String pin = ((EditText) mView.findViewById(R.id.scorecard_pin)).getText().toString().trim();
        // A blank or all-space PIN starts a casual round on the chosen course.
        if (pin.isEmpty()) {
            ((MainActivity) getActivity()).showScoreCardGame(bundle, course);
            return;
        }
        bundle.putString(Constant.TOURNAMENT_PIN, pin);
        LoaderFragment.show(this);
        // The multi-course flag is a resource value. On success, the course the tournament returns
        // replaces the chosen one.
        new ScoreCardModel().joinTournament(pin, getResources().getBoolean(R.bool.isMultiCourseEnabled), players, course,
                new CMSService.APIResponse<CourseInfo>() {
                    @Override
                    public void onSuccess(final CourseInfo tournamentCourse) {
                        // The reply may come after the fragment has left, when getActivity would
                        // be null.
                        if (isAdded()) {
                            LoaderFragment.dismiss(ScoreCardFragment.this);
                            ((MainActivity) getActivity()).showScoreCardGame(bundle, tournamentCourse);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isAdded()) {
                            LoaderFragment.dismiss(ScoreCardFragment.this);
                            AlertDialogHelper.getInstance(getString(R.string.scorecard_tournament), message)
                                    .show(getFragmentManager(), null);
                        }
                    }
                });
    }

    private void showSavedCards() {
        AnalyticsHelper.previousScorecards();
        LinearLayout list = (LinearLayout) mView.findViewById(R.id.scorecard_saved);
        // Clearing first stops cards from being listed twice when the button is tapped again.
        list.removeAllViews();
        List<SavedScoreCard> cards = RealmHelper.loadElementList(SavedScoreCard.class);
        mView.findViewById(R.id.scorecard_no_saved).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        for (final SavedScoreCard card : cards) {
            List<String> names = new ArrayList<>();
            for (User player : card.players) {
                names.add(player.name);
            }
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, list, false);
            // card.id is formatted as a date and time. card.matchType indexes MATCH_TYPES, so it
            // must be 0, 1 or 2.
            item.setText(getString(R.string.scorecard_saved_item,
                    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(card.id)),
                    card.course.name, getString(MATCH_TYPES[card.matchType]), TextUtils.join(", ", names)));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Only the id goes in the bundle, under the key that SavedScoreCardFragment
                    // reads.
                    bundle.putLong(Constant.SCORECARD_ID, card.id);
                    ((MainActivity) getActivity()).showSavedScoreCardGame(bundle);
                }
            });
            list.addView(item);
        }
    }
}
