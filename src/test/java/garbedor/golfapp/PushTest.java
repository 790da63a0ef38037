/*
 * Drives the OneSignal handlers that GolfApplication registered. It reaches into the SDK by
 * reflection to pull those handlers out of the init builder and to build payloads the way the SDK
 * builds them from a push's JSON. open fires the opened-handler, takes the activity intent it
 * starts and launches MainActivity with it. AboutTest also uses the push and handler helpers.
 */
package garbedor.golfapp;

import android.content.Intent;
import android.view.View;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The handlers GolfApplication gave OneSignal, handed a push as OneSignal builds it from its data. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static OSNotification push(String title, String alert, String data) throws Exception {
        // The payload builder is private to the SDK, so it is looked up by name and made
        // accessible. If the method is missing, this throws NoSuchMethodException.
        Method from = Class.forName("com.onesignal.NotificationBundleProcessor")
                .getDeclaredMethod("OSNotificationPayloadFrom", JSONObject.class);
        from.setAccessible(true);
        OSNotification notification = new OSNotification();
        // The custom field is a JSON string holding the notification id under "i" and the caller's
        // data, parsed from text, under "a".
        notification.payload = (OSNotificationPayload) from.invoke(null, new JSONObject().put("title", title).put("alert", alert)
                .put("custom", new JSONObject().put("i", "n1").put("a", new JSONObject(data)).toString()));
        return notification;
    }

    static Object handler(String name) throws Exception {
        Field builder = OneSignal.class.getDeclaredField("mInitBuilder");
        builder.setAccessible(true);
        Field field = OneSignal.Builder.class.getDeclaredField(name);
        field.setAccessible(true);
        // mInitBuilder is static, so get(null) reads the builder, and the named handler field is
        // then read from that builder.
        return field.get(builder.get(null));
    }

    private static MainActivity open(String data) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = push("Pro Shop", "Spring Medal", data);
        ((OneSignal.NotificationOpenedHandler) handler("mNotificationOpenedHandler")).notificationOpened(result);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void promotionPushOpensThatPromotion() throws Exception {
        TestSupport.cms();
        // The data's section and subsection choose the screen and the item, here promotion 2.
        MainActivity promo = open("{\"section\":\"promotion\",\"subsection\":\"2\"}");
        assertEquals("Promotions", promo.getSupportActionBar().getTitle());
        View content = promo.findViewById(R.id.content_main);
        TestSupport.waitFor(() -> shows(content, "20% off waterproofs"));
    }
}
