/*
 * Drives the scorecard screens of MainActivity under Robolectric against the CMS server that
 * TestSupport.cms() provides. Each test opens the setup for a course, types names and handicaps
 * into the player rows, picks a game type and starts. It then enters strokes per hole, finishes,
 * and checks both the text shown and the PDF left in the external cache dir. Every helper looks
 * views up through content(), so it acts on whichever fragment fills the frame at that moment.
 * click() follows each click with TestSupport.idle(), and the lookups after it depend on that.
 * TournamentTest reuses these helpers.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.RealmHelper;
import garbedor.golfapp.TestSupport;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.api.beans.CourseResponse;
import garbedor.golfapp.api.beans.User;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import io.realm.RealmList;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreCardTest {

    /** Opens the scorecard setup on the stand-in's course 1, as the course screen does. */
    static MainActivity openSetup() throws Exception {
        // The activity is launched first. The course is then fetched through the app's own
        // CMSService, so the holes are the ones the server returns rather than ones built by hand.
        MainActivity activity = TestSupport.launch(null);
        final CourseInfo info = new CourseInfo();
        info.id = 1;
        info.name = "Championship Course";
        // The callback copies the response's result list into a fresh RealmList. onFailed is left
        // empty, so on a failed fetch holes stays null and the waitFor condition below never
        // becomes true.
        GolfApplication.getDaggerComponent().getCMSService().getCourse(new CMSService.APIResponse<CourseResponse>() {
            @Override
            public void onSuccess(CourseResponse response) {
                info.holes = new RealmList<>();
                info.holes.addAll(response.result);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        // The fetch answers asynchronously, so the fragment is only shown once holes has been set;
        // showing it earlier would hand the setup a course whose holes are still null.
        TestSupport.waitFor(() -> info.holes != null);
        activity.showScoreCardFragment(info);
        TestSupport.idle();
        return activity;
    }

    /**
     * Helpers look views up under R.id.content_main, so they reach whichever fragment currently
     * fills it: setup, game or results.
     */
    static View content(MainActivity activity) {
        return activity.findViewById(R.id.content_main);
    }

    /**
     * Fills the name and handicap fields of the player row at index row of R.id.scorecard_players.
     * The row must already exist, because getChildAt gives null for an index past the last child,
     * and the findViewById call on it then throws a NullPointerException.
     */
    static void player(MainActivity activity, int row, String name, String handicap) {
        View player = ((ViewGroup) content(activity).findViewById(R.id.scorecard_players)).getChildAt(row);
        ((EditText) player.findViewById(R.id.scorecard_name)).setText(name);
        ((EditText) player.findViewById(R.id.scorecard_handicap)).setText(handicap);
    }

    /**
     * Clicks the view with the given id under the content frame, then calls TestSupport.idle() so
     * that what the click leads to, such as a fragment change, is in place before the caller looks
     * again.
     */
    static void click(MainActivity activity, int id) {
        content(activity).findViewById(id).performClick();
        TestSupport.idle();
    }

    /**
     * Types one stroke count per hole for one player. The row index hole+1 skips the table's
     * header row and the cell index player+1 skips each row's first cell, so strokes(a, 1, "6")
     * writes into row 1, cell 2.
     */
    static void strokes(MainActivity activity, int player, String... perHole) {
        TableLayout holes = (TableLayout) content(activity).findViewById(R.id.scorecard_holes);
        for (int hole = 0; hole < perHole.length; hole++) {
            ((EditText) ((ViewGroup) holes.getChildAt(hole + 1)).getChildAt(player + 1)).setText(perHole[hole]);
        }
    }

    @Test
    public void setupFillsTheSignedInUserAndStartsAMatchWithItsPlayers() throws Exception {
        TestSupport.cms();
        User user = new User();
        user.name = "Alex Morrison";
        user.handicap = "12";
        user.gender = "male";
        // The user saved before the setup opens is what the setup copies into the first player
        // row, as the two assertions below check.
        RealmHelper.save(user);
        MainActivity activity = openSetup();
        View first = ((ViewGroup) content(activity).findViewById(R.id.scorecard_players)).getChildAt(0);
        assertEquals("Alex Morrison", ((EditText) first.findViewById(R.id.scorecard_name)).getText().toString());
        assertEquals("12", ((EditText) first.findViewById(R.id.scorecard_handicap)).getText().toString());

        ((RadioGroup) content(activity).findViewById(R.id.scorecard_type)).check(R.id.scorecard_match);
        // Match play with only rows 0 and 2 filled: starting leaves ScoreCardFragment in the
        // content frame, as the assertion below checks.
        player(activity, 2, "Third", "3");
        click(activity, R.id.scorecard_start);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof ScoreCardFragment);

        // Once row 1 is filled the match starts, and the game screen lists the players of rows 0
        // and 1 but leaves out row 2.
        player(activity, 1, "Bea", "8");
        click(activity, R.id.scorecard_start);
        View game = content(activity);
        assertTrue(shows(game, "Alex Morrison") && shows(game, "Bea") && shows(game, "18 (par 4 / 4)"));
        assertFalse(shows(game, "Third"));

        // Only hole 1 is played: player 0 takes 3 strokes and player 1 takes 6, so the first row's
        // player is named winner of the match.
        strokes(activity, 0, "3");
        strokes(activity, 1, "6");
        click(activity, R.id.scorecard_finish);
        assertTrue(shows(content(activity), "Alex Morrison wins the match"));
        // Finishing also writes the filled match PDF into the external cache dir; a length above
        // zero shows the file was written.
        assertTrue(new File(activity.getExternalCacheDir(), "MatchPlay_filled.pdf").length() > 0);
    }

    @Test
    public void matchResultShowsWhenItsPdfCannotBeWritten() throws Exception {
        TestSupport.cms();
        MainActivity activity = openSetup();
        // mkdirs turns the PDF's path into a directory before finishing, so MatchPlay_filled.pdf
        // cannot be written as a file; the match result is still expected on screen.
        assertTrue(new File(activity.getExternalCacheDir(), "MatchPlay_filled.pdf").mkdirs());
        ((RadioGroup) content(activity).findViewById(R.id.scorecard_type)).check(R.id.scorecard_match);
        player(activity, 0, "Ann", "0");
        player(activity, 1, "Bea", "0");
        click(activity, R.id.scorecard_start);
        strokes(activity, 0, "3");
        strokes(activity, 1, "6");
        click(activity, R.id.scorecard_finish);
        assertTrue(shows(content(activity), "Ann wins the match"));
    }

    @Test
    public void finishedStablefordCardShowsPointsAndSharesItsPdf() throws Exception {
        TestSupport.cms();
        // No radio button is checked, so the card is played as the type the setup starts with,
        // which the points text below shows to be Stableford.
        MainActivity activity = openSetup();
        player(activity, 0, "Ann", "0");
        click(activity, R.id.scorecard_start);
        // Holes 1 and 2 are par 4: 4 strokes score 2, 3 strokes 3; hole 3 is not played.
        strokes(activity, 0, "4", "3", "");
        click(activity, R.id.scorecard_finish);

        assertTrue(shows(content(activity), "Ann: 2 3 0 0"));
        // The total is the sum of the points of the two played holes: 2 + 3 = 5.
        assertTrue(shows(content(activity), "= 5 points"));
        assertTrue(new File(activity.getExternalCacheDir(), "Stableford_filled.pdf").length() > 0);
        // Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying a content URI
        // from the app's own provider authority.
        click(activity, R.id.scorecard_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("coursemate.lochlomond.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void finishedStrokePlayCardIsListedAndOpensWithItsResults() throws Exception {
        TestSupport.cms();
        // After the setup opens, the second radio button of scorecard_type is checked by position
        // rather than by id, which selects stroke play.
        MainActivity activity = openSetup();
        ((RadioGroup) content(activity).findViewById(R.id.scorecard_type)).check(
                ((ViewGroup) content(activity).findViewById(R.id.scorecard_type)).getChildAt(1).getId());
        player(activity, 0, "Ann", "12");
        player(activity, 1, "Bob", "2");
        click(activity, R.id.scorecard_start);
        // Ann plays three holes, 5 + 6 + 4 = 15 gross, and with handicap 12 gets nett 15 - 12 = 3.
        // Bob plays two holes, 4 + 4 = 8 gross, and with handicap 2 gets nett 8 - 2 = 6, which the
        // saved card shows below.
        strokes(activity, 0, "5", "6", "4");
        strokes(activity, 1, "4", "4");
        click(activity, R.id.scorecard_finish);
        assertTrue(shows(content(activity), "Ann: gross 15, nett 3"));

        // A second setup is opened in a new activity, and the finished card must still be listed
        // there, so the card outlives the activity it was played in.
        activity = openSetup();
        // The saved list shows each card as course name, type and players. Opening the first entry
        // shows SavedScoreCardFragment with the results, and a non-empty stroke-play PDF is
        // expected in the cache.
        click(activity, R.id.scorecard_previous);
        assertTrue(shows(content(activity), "Championship Course - Stroke play: Ann, Bob"));
        ((ViewGroup) content(activity).findViewById(R.id.scorecard_saved)).getChildAt(0).performClick();
        TestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof SavedScoreCardFragment);
        assertTrue(shows(content(activity), "Bob: gross 8, nett 6"));
        assertTrue(new File(activity.getExternalCacheDir(), "Stroke_filled.pdf").length() > 0);
    }
}
