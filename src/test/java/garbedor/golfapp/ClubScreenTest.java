/*
 * Launches MainActivity as the launcher would, against the CMS, and checks that the club screen
 * shows the club's name and address and titles the action bar.
 */
package garbedor.golfapp;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClubScreenTest {

    @Test
    public void launcherOpensTheClubScreenWithTheCmsContent() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        final View content = activity.findViewById(R.id.content_main);

        // Content loads asynchronously, so the name is polled; the address is checked once the
        // name is there.
        TestSupport.waitFor(() -> shows(content, "Garbedor Golf Club"));
        assertTrue(shows(content, "1 Fairway Road, Garbedor"));
        assertEquals("The Club", activity.getSupportActionBar().getTitle());
    }
}
