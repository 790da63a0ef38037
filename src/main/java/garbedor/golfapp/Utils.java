/*
 * Static helpers that hand work to other apps through intents and report whether a network is up.
 * openBrowser and addEventToCalendar log instead of failing when no installed app handles the
 * intent.
 */
package garbedor.golfapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

public class Utils {

    public static void openBrowser(Context context, String url) {
        if (StringUtils.isNull(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.getValidUrl(url)));
        // Lets the call start an activity even from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Utils", "No browser for " + url);
        }
    }

    /**
     * Opens the calendar's new-event screen filled with the title and start time.
     */
    public static void addEventToCalendar(Context context, String title, long begin) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Utils", "No calendar app");
        }
    }

    public static void shareMessage(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null info, which counts as offline; NetworkStateReceiver posts
        // this result on every connectivity change.
        return info != null && info.isConnected();
    }
}
