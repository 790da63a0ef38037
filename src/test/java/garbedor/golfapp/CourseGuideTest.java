/*
 * Covers two routes into the course guide. From the drawer, the guide lists the holes and links to
 * the scorecard. From the selection screen, tapping the second of two courses shows only that
 * course's holes. Hole lines are matched as full strings, so each test checks both present holes
 * and an absent one.
 */
package garbedor.golfapp;

import garbedor.golfapp.course.CourseFragment;
import garbedor.golfapp.course.selection.CourseSelectionFragment;
import garbedor.golfapp.scorecard.ScoreCardFragment;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CourseGuideTest {

    @Test
    public void drawerCourseListsTheHolesAndOpensTheScorecard() throws Exception {
        TestSupport.cms();
        final MainActivity activity = TestSupport.launch(null);
        TestSupport.openSection(activity, R.id.menu_course);
        final View content = activity.findViewById(R.id.content_main);

        TestSupport.waitFor(() -> shows(content, "Hole 18: par 4 / 4, index 12 / 18"));
        assertTrue(shows(content, "Hole 2: par 4 / 5, index 11 / 9"));
        // Hole 9 appears in the second test's guide but must not show in the drawer's guide.
        assertFalse(shows(content, "Hole 9: par 5 / 5, index 4 / 6"));
        assertEquals("Course Guide", activity.getSupportActionBar().getTitle());

        activity.findViewById(R.id.course_scorecard).performClick();
        TestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof ScoreCardFragment);
    }

    @Test
    public void selectedCourseShowsOnlyItsHoles() throws Exception {
        TestSupport.cms();
        final MainActivity activity = TestSupport.launch(null);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, new CourseSelectionFragment()).commitNow();
        final ViewGroup content = (ViewGroup) activity.findViewById(R.id.course_list);

        // Waiting for exactly two children makes sure both courses have loaded before the second
        // is tapped.
        TestSupport.waitFor(() -> content.getChildCount() == 2);
        content.getChildAt(1).performClick();
        TestSupport.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CourseFragment);
        final View guide = activity.findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(guide, "Hole 9: par 5 / 5, index 4 / 6"));
        assertTrue(shows(guide, "Hole 1: par 4 / 4, index 3 / 5"));
        // The selected course's guide ends at hole 9, so no tenth hole may be listed.
        assertFalse(shows(guide, "Hole 10:"));
    }
}
