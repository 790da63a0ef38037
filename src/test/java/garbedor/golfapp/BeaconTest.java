/*
 * Robolectric tests of MainActivity's start-up checks and of GolfApplication's region-entry
 * handling. The first two tests drive the Bluetooth and location dialogs and the permission result
 * callback. The last two wait for the club's beacons, call didEnterRegion directly, and check the
 * result. With a screen in front, the offer page opens; without one, a notification that leads to
 * that page is posted.
 */
package garbedor.golfapp;

import garbedor.golfapp.api.beans.BeaconInfo;
import garbedor.golfapp.cms.CmsStandIn;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.altbeacon.beacon.Region;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's checks, and AltBeacon's monitor callback handed the region of the stand-in's bar beacon. */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {

    /**
     * Page that entering the bar beacon's region is expected to open, whether at once or through
     * the notification.
     */
    private static final String BAR = "https://garbedor-golf.example/offers/bar";

    /** Enters the region once the app has the club's beacons (loaded when MainActivity resumed). */
    private static void enter(MainActivity activity) throws Exception {
        // Beacons reach Realm asynchronously, so the list is polled. The Region has unique id "1"
        // and null identifiers, which in AltBeacon match any beacon.
        TestSupport.waitFor(() -> !RealmHelper.loadElementList(BeaconInfo.class).isEmpty());
        ((GolfApplication) activity.getApplication()).didEnterRegion(new Region("1", null, null, null));
    }

    @Test
    public void checksAskForBluetoothLeAndLocation() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        // The first dialog shown is the Bluetooth LE warning; the location request is the latest
        // one, shown after it.
        assertEquals("Bluetooth LE not available", shadowOf((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getTitle());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This app needs location access", shadowOf(ask).getTitle());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        // Request code 1 with a denial is delivered by hand, because Robolectric shows no system
        // prompt.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // The system prompt paused the activity; resuming does not ask again over the denial.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertEquals("Functionality limited", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void cancelledLocationRequestCountsAsNotGranted() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        // Android delivers empty arrays when the permission request is interrupted. The activity
        // must treat this as a denial rather than index into the arrays.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("Functionality limited", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void enteringWithTheAppOpenOpensThePageAndRecordsTheVisit() throws Exception {
        CmsStandIn cms = TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        enter(activity);
        assertEquals(BAR, shadowOf(activity).getNextStartedActivity().getDataString());
        // The visit is posted to the CMS asynchronously, so the list is polled before its size and
        // beacon id are checked.
        TestSupport.waitFor(() -> !cms.beaconVisits().isEmpty());
        assertEquals(1, cms.beaconVisits().size());
        assertEquals("1", cms.beaconVisits().get(0).get("beacon"));
    }

    @Test
    public void enteringInTheBackgroundNotifiesAndTheNotificationOpensThePage() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        ((GolfApplication) activity.getApplication()).setMonitoringActivity(null);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        enter(activity);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent intent = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The notification carries the beacon's UUID as an extra, not the page address. Opening it
        // must still lead to the page without a url extra on the activity's intent.
        assertEquals("f7826da6-4fa2-4e98-8024-bc5b71e0893e", intent.getStringExtra("uuid"));

        MainActivity opened = TestSupport.launch(intent);
        assertEquals(BAR, shadowOf(opened).getNextStartedActivity().getDataString());
        assertFalse(opened.getIntent().hasExtra("url"));
        // Tapped while the activity exists, the notification's intent is delivered to it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent);
        assertEquals(BAR, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
