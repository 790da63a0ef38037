/*
 * Each test sets up the CMS, launches MainActivity and opens one drawer section through
 * TestSupport.openSection. It then waits for the CMS's texts to appear; a check made straight away
 * could run before the content has loaded. The contact tests also read the CMS's recorded
 * submissions to confirm what the form sent.
 */
package garbedor.golfapp;

import garbedor.golfapp.cms.CmsStandIn;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Events, promotions, food, photos, weather and contact, each opened as the user does, against the
 * CMS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSectionsTest {

    /**
     * Every test here calls TestSupport.cms() before this, so the activity launches with the CMS
     * already in place.
     */
    private MainActivity open(int itemId) throws Exception {
        MainActivity activity = TestSupport.launch(null);
        TestSupport.openSection(activity, itemId);
        return activity;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog counts, and only while it is still showing, so an earlier
        // dismissed dialog cannot satisfy a wait.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void eventsShowTheCmsEventsAndHideTheLinkOfOneWithoutUrl() throws Exception {
        TestSupport.cms();
        MainActivity activity = open(R.id.menu_events);
        final View content = activity.findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "Spring Medal"));
        assertTrue(shows(content, "17 Apr 2027"));
        ListView list = activity.findViewById(R.id.event_list);
        assertTrue(shows(list.getChildAt(1), "Junior Coaching Day"));
        // The second event has no URL, so its link button is hidden. INVISIBLE keeps the row's
        // layout space, unlike GONE.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.url_button).getVisibility());
    }

    @Test
    public void eventsShowTheEmptyBoxWhenTheCmsDoesNotAnswer() throws Exception {
        // With the CMS offline the events request fails, and the section must fall back to its
        // empty message.
        TestSupport.cms().setOffline(true);
        final View content = open(R.id.menu_events).findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "No events at the moment."));
    }

    @Test
    public void promotionsListOpensThePromotionTapped() throws Exception {
        TestSupport.cms();
        MainActivity activity = open(R.id.menu_promos);
        final View content = activity.findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "Pro Shop Sale"));
        ListView list = activity.findViewById(R.id.promo_list);
        // Tapping the first row swaps the list for that promotion's detail; back must bring the
        // list again.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.waitFor(() -> shows(content, "Play after 4 pm for half the usual green fee"));
        activity.onBackPressed();
        TestSupport.waitFor(() -> shows(content, "Pro Shop Sale"));
    }

    @Test
    public void foodCategoryShowsItsItems() throws Exception {
        TestSupport.cms();
        MainActivity activity = open(R.id.menu_food);
        final View content = activity.findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "Lunch"));
        ListView list = activity.findViewById(R.id.content_list);
        // Position 1 selects the second category. Its detail lists only its own items, so an item
        // from another category must be absent.
        list.performItemClick(list.getChildAt(1), 1, 0);
        TestSupport.waitFor(() -> shows(content, "Fish and Chips  £13.95"));
        assertTrue(shows(content, "Haddock in beer batter, chips and mushy peas."));
        assertFalse(shows(content, "Bacon Roll"));
    }

    @Test
    public void photosShowTheGalleryTitles() throws Exception {
        TestSupport.cms();
        final View content = open(R.id.menu_photos).findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "The 18th green"));
        assertTrue(shows(content, "View over the loch from the 4th tee"));
    }

    @Test
    public void weatherShowsTheCmsWeather() throws Exception {
        TestSupport.cms();
        final View content = open(R.id.menu_weather).findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "Light rain showers"));
        assertTrue(shows(content, "11.5 °C"));
        assertTrue(shows(content, "Wind 18 km/h"));
        assertTrue(shows(content, "Humidity 82%"));
    }

    /**
     * Fills all four fields, with a fixed telephone number, and taps send at once. Callers pass an
     * empty name to trigger validation.
     */
    private static void fill(MainActivity activity, String name, String email, String message) {
        ((EditText) activity.findViewById(R.id.contact_name)).setText(name);
        ((EditText) activity.findViewById(R.id.contact_email)).setText(email);
        ((EditText) activity.findViewById(R.id.contact_telephone)).setText("0141 555 0101");
        ((EditText) activity.findViewById(R.id.contact_message)).setText(message);
        activity.findViewById(R.id.contact_send).performClick();
    }

    @Test
    public void contactMessageReachesTheCms() throws Exception {
        final CmsStandIn cms = TestSupport.cms();
        MainActivity activity = open(R.id.menu_contact);
        fill(activity, "Jo Reid", "jo@example.com", "Is the course open on Monday?");
        // The thank-you dialog waits on the CMS round trip. Afterwards the CMS must hold exactly
        // one message with the typed text, the telephone and club id "42".
        TestSupport.waitFor(() -> dialogShows("Thank you Jo Reid, your message was sent to the club"));
        assertEquals(1, cms.contacts().size());
        assertEquals("Is the course open on Monday?", cms.contacts().get(0).get("message"));
        assertEquals("0141 555 0101", cms.contacts().get(0).get("telephone"));
        assertEquals("42", cms.contacts().get(0).get("club"));
    }

    @Test
    public void contactWithoutNameShowsTheCmsMessage() throws Exception {
        TestSupport.cms();
        MainActivity activity = open(R.id.menu_contact);
        fill(activity, "", "jo@example.com", "Hello");
        TestSupport.waitFor(() -> dialogShows("Please fill in name"));
        // After a validation failure, the form keeps what was typed.
        assertTrue(shows(activity.findViewById(R.id.contact_message), "Hello"));
    }
}
