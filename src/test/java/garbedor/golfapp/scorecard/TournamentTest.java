/*
 * Checks the tournament path of the scorecard setup. A PIN typed in R.id.scorecard_pin turns a
 * start into a lookup on the CMS, which ends one of two ways. Either the CMS's error message
 * appears in a dialog and the setup stays, or the players are registered and ScoreCardGameFragment
 * opens on the tournament's course. Finishing uploads the strokes. An upload that fails is kept by
 * the app's tournament score uploader and sent again once a ConnectivityChangedEvent reports the
 * network back. The checks read what the CMS server received.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.ConnectivityChangedEvent;
import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.TestSupport;
import garbedor.golfapp.cms.CmsStandIn;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static garbedor.golfapp.TestSupport.shows;
import static garbedor.golfapp.scorecard.ScoreCardTest.click;
import static garbedor.golfapp.scorecard.ScoreCardTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TournamentTest {

    /**
     * Opens the setup, puts one player in row 0 and the PIN in its field, then starts. The outcome
     * of the lookup arrives later, so callers wait for it with TestSupport.waitFor.
     */
    private static MainActivity join(String pin) throws Exception {
        MainActivity activity = ScoreCardTest.openSetup();
        ScoreCardTest.player(activity, 0, "Ann", "10");
        ((EditText) content(activity).findViewById(R.id.scorecard_pin)).setText(pin);
        click(activity, R.id.scorecard_start);
        return activity;
    }

    private static boolean playing(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof ScoreCardGameFragment;
    }

    /** The uploads the app's uploader keeps to send again (it has no accessor for them). */
    private static List<?> kept() throws ReflectiveOperationException {
        // Reads the private field mPending by name; renaming it in the uploader makes
        // getDeclaredField throw NoSuchFieldException. The copy is taken while holding the list's
        // monitor, so the caller iterates a snapshot.
        Object uploader = GolfApplication.getDaggerComponent().getTournamentScoreUploader();
        Field pending = uploader.getClass().getDeclaredField("mPending");
        pending.setAccessible(true);
        List<?> list = (List<?>) pending.get(uploader);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    @Test
    public void wrongPinShowsTheCmsMessage() throws Exception {
        TestSupport.cms();
        // The PIN matches no tournament in the data file, so the CMS answers 404 with "No
        // tournament for this PIN", and that text must appear in the latest dialog.
        MainActivity activity = join("1111");
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && shows(dialog.getWindow().getDecorView(), "No tournament for this PIN");
        });
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof ScoreCardFragment);
    }

    @Test
    public void rightPinAddsThePlayersPlaysItsCourseAndUploadsTheScores() throws Exception {
        CmsStandIn cms = TestSupport.cms();
        MainActivity activity = join("7305");
        TestSupport.waitFor(() -> playing(activity));
        // Joining posts the player to the tournament players route, and the first stored entry
        // carries the name typed in row 0.
        JsonObject player = cms.tournamentPlayers().get(0);
        assertEquals("Ann", player.get("name").getAsString());
        // The tournament's course, Loch Nine: a header and nine holes.
        assertEquals(10, ((ViewGroup) content(activity).findViewById(R.id.scorecard_holes)).getChildCount());

        ScoreCardTest.strokes(activity, 0, "5", "4");
        click(activity, R.id.scorecard_finish);
        TestSupport.waitFor(() -> !cms.tournamentScores().isEmpty());
        // Two of nine holes are entered, and the uploaded strokes array still holds all nine, with
        // 0 for each hole left empty.
        assertEquals("[5,4,0,0,0,0,0,0,0]", cms.tournamentScores().get(0).get("strokes").toString());
    }

    @Test
    public void scoresThatFailOfflineAreSentWhenTheNetworkIsBack() throws Exception {
        CmsStandIn cms = TestSupport.cms();
        MainActivity activity = join("4821");
        TestSupport.waitFor(() -> playing(activity));
        // While offline the server closes each connection without an answer, so the upload fails
        // and ends up in the uploader's pending list.
        cms.setOffline(true);
        ScoreCardTest.strokes(activity, 0, "4");
        click(activity, R.id.scorecard_finish);
        TestSupport.waitFor(() -> !kept().isEmpty());

        cms.setOffline(false);
        // Posting on the Otto bus that the network is back is what makes the uploader send the
        // kept score; exactly one score must then arrive.
        GolfApplication.getDaggerComponent().getOttoBus().post(new ConnectivityChangedEvent(true));
        TestSupport.waitFor(() -> cms.tournamentScores().size() == 1);
        assertEquals("Ann", cms.tournamentScores().get(0).get("name").getAsString());
    }
}
