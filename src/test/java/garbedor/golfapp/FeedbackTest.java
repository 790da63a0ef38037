/*
 * Tests the paged feedback flow. Setup saves a user in Realm, opens the section and taps past the
 * intro to page 1, where the toolbar's exit item appears. Each answer call rates, comments on and
 * submits the current page, so successive calls walk the pages in order. The CMS records what was
 * sent, so tests read its feedback list to check the name, email, club and each question's rating.
 */
package garbedor.golfapp;

import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.cms.CmsStandIn;
import garbedor.golfapp.feedback.FeedbackFragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import io.realm.Realm;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Star rows by position. A page with fewer rows gives null for the missing ids, which answer
     * skips.
     */
    private static final int[] ROWS = {R.id.include_smiley_staff1, R.id.include_smiley_staff2, R.id.include_smiley_staff3, R.id.include_smiley_staff4};
    /**
     * A rating of N clicks STARS[N - 1], so ratings run from 1 to 5.
     */
    private static final int[] STARS = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5};
    private CmsStandIn cms;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void openFeedback() throws Exception {
        cms = TestSupport.cms();
        User user = new User();
        user.name = "Ann Birdie";
        user.email = "ann@example.com";
        RealmHelper.save(user);
        activity = TestSupport.launch(null);
        TestSupport.openSection(activity, R.id.menu_feedback);
        pager = activity.findViewById(R.id.view_pager);
        assertFalse(exitItemVisible());
        page().findViewById(R.id.btnLetsGo).performClick();
        TestSupport.idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(exitItemVisible());
    }

    private View page() {
        // Asks the adapter for the fragment at the current position and returns its view, so
        // callers always act on the visible page.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private boolean exitItemVisible() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.feedback).isVisible();
    }

    /** Rates every row of the current page (rows-many when fewer), types the comment, taps its button. */
    private void answer(int stars, int rows, String comment) {
        View page = page();
        for (int i = 0; i < rows; i++) {
            View row = page.findViewById(ROWS[i]);
            // Clicking the same checkbox id in each row gives every row the same rating. A rows
            // count below the page's row count leaves the later rows unrated.
            if (row != null) row.findViewById(STARS[stars - 1]).performClick();
        }
        for (int id : new int[]{R.id.etComments, R.id.etFacilities, R.id.etFood, R.id.etOverallExperience, R.id.etFeedback}) {
            EditText comments = page.findViewById(id);
            if (comments != null) comments.setText(comment);
        }
        // Only the submit buttons present on this page are tapped, so one helper serves every page
        // whatever its layout.
        for (int id : new int[]{R.id.btnCourse, R.id.btnFacilities, R.id.btnFood, R.id.btnOverallExperience, R.id.btnSubmitFeedback}) {
            if (page.findViewById(id) != null) page.findViewById(id).performClick();
        }
        TestSupport.idle();
    }

    private View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty View when no dialog is showing, so shows() reports false instead of the
        // caller hitting null.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : new View(activity);
    }

    @Test
    public void answeredPagesAreSentAndThankYouFinishesOnPageOne() throws Exception {
        // Pages 1 to 5 get ratings 2, 3, 4, 5 and 1, and the last page has two rows. The expected
        // report lines pair each page's questions with those numbers, for example "Tees: 3" from
        // the second call.
        answer(2, 4, "Kind staff");
        answer(3, 4, "");
        answer(4, 4, "");
        answer(5, 4, "Tasty");
        answer(1, 2, "Great day");
        // Submitting the last page sends to the CMS and moves to page 6 asynchronously, hence the
        // wait.
        TestSupport.waitFor(() -> pager.getCurrentItem() == 6);
        assertTrue(shows(page(), "Thank you!"));
        assertFalse(exitItemVisible());

        Map<String, String> sent = cms.feedback().get(0);
        assertEquals("Ann Birdie", sent.get("name"));
        assertEquals("ann@example.com", sent.get("email"));
        assertEquals(activity.getString(R.string.club_id), sent.get("club"));
        String report = sent.get("message");
        for (String line : new String[]{"How was your welcome on arrival ?: 2", "Staff additional feedback: Kind staff",
                "Tees: 3", "Club House: 4", "Value for money: 5", "Food additional feedback: Tasty",
                "Did we meet your expectations?: 1", "How would you rate your visit overall?: 1", "Over all additional feedback: Great day"}) {
            assertTrue(line, report.contains(line));
        }
        // The course page got an empty comment, so the report has no line for it.
        assertFalse(report.contains("Course additional feedback"));

        page().findViewById(R.id.btnFinish).performClick();
        TestSupport.idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void anonymousFeedbackSendsNoNameOrEmail() throws Exception {
        for (int stars = 2; stars <= 5; stars++) answer(stars, 4, "");
        // Ticking the checkbox on the last page before answering it makes the feedback anonymous.
        // Name and email then arrive as empty strings.
        page().findViewById(R.id.checkBox).performClick();
        answer(1, 2, "");
        TestSupport.waitFor(() -> cms.feedback().size() == 1);
        assertEquals("", cms.feedback().get(0).get("name"));
        assertEquals("", cms.feedback().get(0).get("email"));
    }

    @Test
    public void missedRatingShowsOopsAndStays() {
        // Rating three of four rows leaves one row unrated. Submitting is refused with a dialog,
        // and the pager stays on page 1.
        answer(3, 3, "");
        assertTrue(shows(dialog(), "Oops!"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void exitClearsAnswersAndBackStepsBack() {
        answer(2, 4, "");
        answer(3, 4, "");
        // Back moves one page back, and the answers already given on that page stay checked.
        activity.onBackPressed();
        TestSupport.idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((CompoundButton) page().findViewById(R.id.include_smiley_staff1).findViewById(R.id.checkBox3)).isChecked());

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.feedback, 0);
        TestSupport.idle();
        assertTrue(shows(dialog(), "Exit feedback"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(exitItemVisible());
        page().findViewById(R.id.btnLetsGo).performClick();
        TestSupport.idle();
        // Exiting cleared the answers, so submitting page 1 with no rating shows the error again.
        answer(2, 0, "");
        assertTrue(shows(dialog(), "Oops!"));
    }

    @Test
    public void withNobodySignedInTheLoaderGoesAndSignInIsAsked() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(User.class);
        realm.commitTransaction();
        for (int stars = 2; stars <= 5; stars++) answer(stars, 4, "");
        answer(1, 2, "");
        assertTrue(shows(dialog(), activity.getString(R.string.feedback_sign_in)));
        Fragment feedback = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // The loader shown for the submission must not be left behind when sending stops for want
        // of a signed-in user.
        assertNull(((FeedbackFragment) feedback).getChildFragmentManager().findFragmentByTag("loader"));
    }

    @Test
    public void cmsErrorShowsItsMessage() throws Exception {
        cms.setOffline(true);
        for (int stars = 2; stars <= 5; stars++) answer(stars, 4, "");
        answer(1, 2, "");
        TestSupport.waitFor(() -> shows(dialog(), "Error on network"));
        // On a CMS error, the pager stays on the last question page, 5.
        assertEquals(5, pager.getCurrentItem());
    }
}
