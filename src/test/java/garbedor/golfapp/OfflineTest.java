/*
 * Checks that cached club data outlives the network. The cache initializer fills Realm from the
 * CMS, then the CMS and the device's connection both go down. A newly launched MainActivity must
 * still show the club name.
 */
package garbedor.golfapp;

import garbedor.golfapp.api.CacheInitializer;
import garbedor.golfapp.api.beans.ClubInfo;
import garbedor.golfapp.cms.CmsStandIn;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static garbedor.golfapp.TestSupport.shows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void offlineTheClubScreenShowsWhatTheCacheInitializerStored() throws Exception {
        // The app's own start may come before the stand-in's, so its cache initializer runs again.
        Application app = RuntimeEnvironment.getApplication();
        CmsStandIn cms = TestSupport.cms();
        new CacheInitializer().start(app);
        TestSupport.waitFor(() -> RealmHelper.loadElement(ClubInfo.class) != null);

        cms.setOffline(true);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clearing the active network and broadcasting the connectivity change tells any
        // registered receiver the device is offline. Idling delivers the broadcast before the
        // launch.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        MainActivity activity = TestSupport.launch(null);
        View content = activity.findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "Garbedor Golf Club"));
    }
}
