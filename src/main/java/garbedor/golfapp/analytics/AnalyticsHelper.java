/*
 * Reports app usage to Flurry: start configures the agent with the API key from resources, and
 * each other method logs one event through it. Most methods log a fixed event name with no
 * parameters through sendData. logNotificationEvent instead attaches the push's title, body and
 * custom section fields as parameters, and customMenu logs whatever name the caller passes.
 */
package garbedor.golfapp.analytics;

import garbedor.golfapp.R;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.onesignal.OSNotification;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {


    /**
     * Builds the agent with the key read from resources, with crash capture and verbose logging
     * on; a session is continued only if the app returns within 10 ms.
     */
    public static void start(Context context) {
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10)
                .withLogLevel(Log.VERBOSE) // TODO Change on production build
                .build(context, context.getString(R.string.flurryApiKey));

    }

    /**
     * The event name is exactly this string, so changing one makes reports count it as a different
     * event.
     */
    private static void sendData(String event) {
        FlurryAgent.logEvent(event);
    }

    public static void theClub() {
        sendData("TheClub");
    }

    public static void courseGuide() {
        sendData("CourseGuide");
    }

    public static void scorecard() {
        sendData("Scorecard");
    }

    public static void scorecardMatchType() {
        sendData("ScorecardMatchType");
    }

    public static void scorecardPlayers() {
        sendData("ScorecardPlayers");
    }

    public static void scorecardHandicaps() {
        sendData("ScorecardHandicaps");
    }

    public static void scorecardGame() { sendData("ScorecardGame"); }

    public static void finalScorecard() {
        sendData("FinalScorecard");
    }

    public static void finalScorecardDetails() {
        sendData("FinalScorecardDetails");
    }

    public static void previousScorecards() {
        sendData("PreviousScorecards");
    }

    public static void contactUs() {
        sendData("ContactUs");
    }

    public static void events() {
        sendData("Events");
    }

    public static void foodAndBeverages() {
        sendData("FoodAndBeverages");
    }

    public static void foodAndBeveragesDetails() {
        sendData("FoodAndBeveragesDetails");
    }

    public static void myProfile() {
        sendData("MyProfile");
    }

    public static void social() {
        sendData("Social");
    }

    public static void promotions() {
        sendData("Promotions");
    }

    public static void promotionsDetails() {
        sendData("PromotionsDetails");
    }

    public static void teeBooking() {
        sendData("TeeBooking");
    }

    public static void weather() {
        sendData("Weather");
    }

    public static void login() {
        sendData("Login");
    }

    public static void signUp() {
        sendData("SignUp");
    }


    public static void terms() {
        sendData("Terms");
    }

    public static void photos() {
        sendData("Photos");
    }

    /**
     * These two names use hyphens, unlike the camel case of the others, so report queries must
     * match them exactly.
     */
    public static void socialSelectImage() {
        sendData("Social-select-image");
    }

    public static void socialShareClicked() {
        sendData("Social-share-clicked");
    }

    public static void notificationStatusAccepted() {
        sendData("NotificationsAccepted");
    }

    public static void notificationStatusDenied() {
        sendData("NotificationsDenied");
    }

    public static void logNotificationEvent(String eventType, OSNotification notification) {
        String section = null;
        String subsection = null;
        String title = notification.payload.title;
        String message = notification.payload.body;
        // Serialises the whole payload, and the custom fields are read from it below.
        JSONObject customJson = notification.payload.toJSONObject();
        // OneSignal's payload JSON holds the push's custom "a" object as "additionalData". Both
        // lookups share one try, so if section is missing, subsection is not read, and any missing
        // key leaves the value null.
        try {
            section = customJson.getJSONObject("additionalData").getString("section");
            subsection = customJson.getJSONObject("additionalData").getString("subsection");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For a push with section "Events" but no subsection, this logs Section=Events and
        // Subsection=null along with Title and Message.
        HashMap<String, String> map = new HashMap<>();
        map.put("Title", title);
        map.put("Message", message);
        // Null values still go into the map when the payload has no additional data.
        map.put("Section", section);
        map.put("Subsection", subsection);
        FlurryAgent.logEvent(eventType, map);
    }

    /**
     * Logs the caller's db_name as the event name itself, so the events from here depend on the
     * data passed in.
     */
    public static void customMenu(String db_name) { sendData(db_name); }
}
