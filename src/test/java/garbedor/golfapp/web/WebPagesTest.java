/*
 * Checks how navigation menu items open web pages. Some load their URL in a WebView fragment in
 * the content frame and set the action bar title; others start an ACTION_VIEW intent that leaves
 * the app.
 */
package garbedor.golfapp.web;

import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.TestSupport;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * The content fragment's root view must be the WebView, and it must have a WebViewClient set;
     * the last URL it loaded is returned for comparison with the string resource.
     */
    private static String shownPage(MainActivity activity) {
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.content_main).getView();
        assertNotNull(shadowOf(page).getWebViewClient());
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void menuItemsOpenTheirPagesInTheAppOrOutside() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        ShadowActivity shadow = shadowOf(activity);

        TestSupport.openSection(activity, R.id.custom_menu_item_1);
        assertEquals(activity.getString(R.string.CustomMenuURL1), shownPage(activity));
        assertEquals("Membership", activity.getSupportActionBar().getTitle());

        // Earlier starts are cleared so that the next started activity is the one this menu item
        // causes.
        shadow.clearNextStartedActivities();
        TestSupport.openSection(activity, R.id.custom_menu_item_3);
        Intent external = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(activity.getString(R.string.CustomMenuURL3), external.getDataString());

        // This item also leaves the app, and its URL is checked against a literal rather than a
        // string resource.
        TestSupport.openSection(activity, R.id.menu_web_item_3);
        assertEquals("https://play.google.com/store/apps/details?id=com.brsgolf.members",
                shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void teeBookingAndGolftellShowTheirPages() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);

        TestSupport.openSection(activity, R.id.menu_booking);
        assertEquals(activity.getString(R.string.tee_booking_url), shownPage(activity));
        assertEquals("Tee Booking", activity.getSupportActionBar().getTitle());

        // The golftell item loads its URL in the same WebView fragment; its title is not checked.
        TestSupport.openSection(activity, R.id.golftell);
        assertEquals(activity.getString(R.string.golftell_url), shownPage(activity));
    }
}
