/*
 * Robolectric tests of two toolbar screens of MainActivity: the about dialog and the notifications
 * list. Each test sets up the CMS, launches the activity and opens a screen through the toolbar
 * menu by item id and fragment tag. It then checks the texts shown and the intents the buttons
 * start. The notifications test feeds pushes through the OneSignal received-handler that PushTest
 * extracts from the SDK.
 */
package garbedor.golfapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private static final String STORE = "play.google.com/store/apps/details?id=garbedor.golfapp";
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        TestSupport.cms();
        activity = TestSupport.launch(null);
        // Takes off the queue any activity started during launch, so each later
        // getNextStartedActivity returns only what a click fired.
        shadowOf(activity).getNextStartedActivity();
    }

    private View open(int item, String tag) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        TestSupport.idle();
        // Runs the menu action as a tap would and idles so the fragment transaction completes. It
        // then returns the view of the fragment found by tag; a wrong tag gives a
        // NullPointerException here.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private Intent click(View dialog, int button) {
        dialog.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTheAppAndEachButtonFiresItsIntent() {
        View about = open(R.id.about_app, "dialog2");
        for (String text : new String[]{"Club ID " + activity.getString(R.string.club_id), "Version 38"}) {
            assertTrue(text, shows(about, text));
        }
        assertEquals(Uri.parse(activity.getString(R.string.privacy_url)), click(about, R.id.btnPrivacyPolicy).getData());
        assertEquals(Uri.parse(activity.getString(R.string.terms_service_url)), click(about, R.id.btnTermsService).getData());
        assertEquals("market://details?id=garbedor.golfapp", click(about, R.id.btnRateApp).getDataString());

        Intent invite = click(about, R.id.btnInviteFriends);
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        Intent share = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // The second Rate tap expects the https store page instead of the market link, once a
        // browser resolves that page and unresolvable intents are refused.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(web.getData(), click(about, R.id.btnRateApp).getData());
    }

    @Test
    public void notificationsListTheReceivedPushesNewestFirstAndClearEmptiesThem() throws Exception {
        OneSignal.NotificationReceivedHandler received = (OneSignal.NotificationReceivedHandler) PushTest.handler("mNotificationReceivedHandler");
        received.notificationReceived(PushTest.push("Course closed", "Frost on the greens", "{}"));
        received.notificationReceived(PushTest.push("Spring Medal", "Entries open today", "{}"));
        View notifications = open(R.id.notification, "notification");
        RecyclerView list = notifications.findViewById(R.id.notificationRecycler);
        // Two pushes received give two rows, with the later push in the first row.
        assertEquals(2, list.getChildCount());
        assertTrue(shows(list.getChildAt(0), "Spring Medal") && shows(list.getChildAt(0), "Entries open today"));
        assertTrue(shows(list.getChildAt(1), "Course closed") && shows(list.getChildAt(1), "Frost on the greens"));

        notifications.findViewById(R.id.ivClear).performClick();
        TestSupport.idle();
        assertEquals(0, list.getChildCount());
    }
}
