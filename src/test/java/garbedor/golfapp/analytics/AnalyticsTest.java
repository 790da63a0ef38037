/*
 * Records every event the app logs through `FlurryAgent.logEvent`, by way of a Robolectric shadow
 * that passes each call on to the real method. A `@Before` method empties the shared list, so each
 * test sees only its own events. The tests launch MainActivity, then either open a section or turn
 * notifications off and simulate the app regaining focus, and check which event names were logged.
 */
package garbedor.golfapp.analytics;

import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.TestSupport;

import android.app.NotificationManager;
import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.onesignal.OneSignal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The events the app sends to Flurry as it runs, seen by a shadow that still hands them on. The
 * shadow gives this class a sandbox of its own, whose CMS stand-in could not bind the port that
 * another sandbox's holds, so these tests start none and open nothing that needs content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.ShadowFlurryAgent.class)
public class AnalyticsTest {

    @Implements(FlurryAgent.class)
    public static class ShadowFlurryAgent {
        /**
         * Static so that the static shadow method can reach it. It is shared by all tests in the
         * class, which is why `clearEvents` empties it first.
         */
        static final List<String> sEvents = new ArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String event) {
            sEvents.add(event);
            // The `@Direct` reflector calls the real `FlurryAgent.logEvent`, not the shadow again,
            // so the event still reaches Flurry without the shadow recursing into itself.
            return reflector(FlurryAgentReflector.class).logEvent(event);
        }
    }

    @ForType(FlurryAgent.class)
    interface FlurryAgentReflector {
        @Static
        @Direct
        FlurryEventRecordStatus logEvent(String event);
    }

    @Before
    public void clearEvents() {
        ShadowFlurryAgent.sEvents.clear();
    }

    @Test
    public void openingASectionLogsItsEvent() throws Exception {
        MainActivity activity = TestSupport.launch(null);
        TestSupport.openSection(activity, R.id.menu_contact);
        // Only the last event is checked, because launching the activity may log others first.
        assertEquals("ContactUs", ShadowFlurryAgent.sEvents.get(ShadowFlurryAgent.sEvents.size() - 1));
    }

    @Test
    public void notificationsTurnedOffAfterTheStartAreLoggedAsDenied() throws Exception {
        MainActivity activity = TestSupport.launch(null);
        System.gc();
        // Notifications are turned off only after the launch, so the app starts with them enabled.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // OneSignal's private static `onAppFocus` is called by reflection, as when the app comes
        // back to the foreground. The test expects the app to log "NotificationsDenied" in
        // response.
        Method focus = OneSignal.class.getDeclaredMethod("onAppFocus");
        focus.setAccessible(true);
        focus.invoke(null);
        TestSupport.idle();
        assertTrue(ShadowFlurryAgent.sEvents.toString(), ShadowFlurryAgent.sEvents.contains("NotificationsDenied"));
    }
}
