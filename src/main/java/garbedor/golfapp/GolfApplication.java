/*
 * Keeps the app-wide Dagger component in a static field that other classes read through
 * getDaggerComponent, and wires the push and beacon callbacks when the process starts. Opening a
 * push restarts MainActivity on the section named in its payload. Beacon monitoring starts only
 * when enableMonitoring is called: it fetches the beacons, builds one region per beacon and hands
 * them to RegionBootstrap, which reports back to this object. An entered region is matched to its
 * beacon by id, the visit is posted to the CMS, and the beacon's url opens in the browser or
 * through a notification.
 */
package garbedor.golfapp;

import garbedor.golfapp.about.FragmentNotification;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.CacheInitializer;
import garbedor.golfapp.api.UserSession;
import garbedor.golfapp.api.beans.BeaconInfo;
import garbedor.golfapp.api.beans.BeaconsResponse;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.dagger.CMSDaggerModule;
import garbedor.golfapp.dagger.DaggerMyDaggerComponent;
import garbedor.golfapp.dagger.MyDaggerComponent;
import garbedor.golfapp.dagger.OttoDaggerModule;
import garbedor.golfapp.dagger.TournamentScoreUploaderDaggerModule;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSPermissionObserver;
import com.onesignal.OSPermissionStateChanges;
import com.onesignal.OneSignal;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Dagger component and starts what runs for the whole app: the local store, analytics,
 * the CMS service, the network receiver, push, the offline cache and beacon monitoring.
 */
public class GolfApplication extends Application implements BootstrapNotifier, OSPermissionObserver {

    /**
     * Log tag, and also the notification channel id used by showBeaconNotification, so changing it
     * creates a new channel.
     */
    private static final String TAG = "GolfApplication";
    /**
     * Beacon layout given to the AltBeacon parser in enableMonitoring, so the scanner can parse
     * beacons of this format.
     */
    private static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";

    /**
     * Null until onCreate runs; NetworkStateReceiver and CacheInitializer inject themselves from
     * it in their constructors.
     */
    private static MyDaggerComponent sDaggerComponent;

    private Activity mMonitoringActivity;
    private RegionBootstrap mRegionBootstrap;
    /**
     * Replaced by the fetched list; didEnterRegion searches it to map a region's unique id back to
     * a beacon.
     */
    private List<BeaconInfo> mBeacons = new ArrayList<>();

    public static MyDaggerComponent getDaggerComponent() {
        return sDaggerComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built first because every later step, including the receiver and CacheInitializer
        // constructors, reads sDaggerComponent.
        sDaggerComponent = DaggerMyDaggerComponent.builder()
                .cMSDaggerModule(new CMSDaggerModule())
                .ottoDaggerModule(new OttoDaggerModule())
                .tournamentScoreUploaderDaggerModule(new TournamentScoreUploaderDaggerModule())
                .build();
        // Must run before any Realm.getDefaultInstance, which RealmHelper calls whenever the cache
        // or the session is read or saved.
        Realm.init(this);
        AnalyticsHelper.start(this);
        sDaggerComponent.getCMSService().init(this);
        // On each change the receiver posts a ConnectivityChangedEvent, which lets
        // TournamentScoreAsyncUploader resend uploads that failed.
        registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new OneSignal.NotificationReceivedHandler() {
                    @Override
                    public void notificationReceived(OSNotification notification) {
                        AnalyticsHelper.logNotificationEvent("NotificationReceived", notification);
                        FragmentNotification.keep(GolfApplication.this, notification);
                    }
                })
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult result) {
                        AnalyticsHelper.logNotificationEvent("NotificationOpened", result.notification);
                        openSection(result.notification);
                    }
                })
                .init();
        OneSignal.addPermissionObserver(this);

        new CacheInitializer().start(this);
    }

    /**
     * OneSignal keeps its permission observers behind weak references, so the application, which
     * lives as long as the process, is the observer.
     */
    @Override
    public void onOSPermissionChanged(OSPermissionStateChanges stateChanges) {
        // getTo holds the state after the change, so enabled means notifications are now allowed.
        if (stateChanges.getTo().getEnabled()) {
            AnalyticsHelper.notificationStatusAccepted();
        } else {
            AnalyticsHelper.notificationStatusDenied();
        }
    }

    /**
     * Starts MainActivity anew (its onCreate reads the push extras) on the section named where
     * AnalyticsHelper.logNotificationEvent reads it.
     */
    private void openSection(OSNotification notification) {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK drops
        // the existing stack so MainActivity is created again and reads the extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            // For additionalData {"section":"events"} the intent gets SECTION "events" and no
            // SUB_SECTION; a missing additionalData or section throws here, is logged, and
            // MainActivity still starts without these extras.
            JSONObject custom = notification.payload.toJSONObject().getJSONObject("additionalData");
            intent.putExtra(Constant.SECTION, custom.getString("section"));
            if (custom.has("subsection")) {
                intent.putExtra(Constant.SUB_SECTION, custom.getString("subsection"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "No section in notification");
        }
        startActivity(intent);
    }

    /**
     * The activity that opens a beacon's page directly; null while no activity is visible.
     */
    public void setMonitoringActivity(Activity activity) {
        mMonitoringActivity = activity;
    }

    /**
     * Fetches the club's beacons once and monitors a region for each.
     */
    public void enableMonitoring() {
        // Skips the fetch once monitoring runs; calls made while the first fetch is still pending
        // each start a fetch of their own.
        if (mRegionBootstrap != null) {
            return;
        }
        sDaggerComponent.getCMSService().getBeacons(new CMSService.APIResponse<BeaconsResponse>() {
            @Override
            public void onSuccess(BeaconsResponse response) {
                // Checked again because several fetches may be in flight; only the first success
                // builds the regions.
                if (mRegionBootstrap != null) {
                    return;
                }
                mBeacons = response.infos;
                List<Region> regions = new ArrayList<>();
                for (BeaconInfo beacon : mBeacons) {
                    // A beacon with id 7 gets the region id "7", which didEnterRegion compares
                    // against String.valueOf(info.id).
                    regions.add(new Region(String.valueOf(beacon.id), Identifier.parse(beacon.uuid),
                            Identifier.fromInt(beacon.major), Identifier.fromInt(beacon.minor)));
                }
                BeaconManager beaconManager = BeaconManager.getInstanceForApplication(GolfApplication.this);
                // The layout is added before RegionBootstrap is built, so scanning for these
                // regions can parse the beacons.
                beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(IBEACON_LAYOUT));
                mRegionBootstrap = new RegionBootstrap(GolfApplication.this, regions);
            }

            @Override
            public void onFailed(int code, String message) {
                Log.e(TAG, "Beacons not loaded: " + message);
            }
        });
    }

    @Override
    public void didEnterRegion(Region region) {
        BeaconInfo beacon = null;
        // The loop does not stop at a match, so with duplicate ids the last matching beacon wins;
        // a region with no matching beacon is ignored.
        for (BeaconInfo info : mBeacons) {
            if (String.valueOf(info.id).equals(region.getUniqueId())) {
                beacon = info;
            }
        }
        if (beacon == null) {
            return;
        }
        User user = UserSession.getSession();
        // With nobody signed in the visit is posted with an empty email; the response body is not
        // used.
        sDaggerComponent.getCMSService().postBeaconEntered(user == null ? "" : user.email,
                getString(R.string.club_id), beacon.id, new CMSService.APIResponse<BeaconsResponse>() {
                    @Override
                    public void onSuccess(BeaconsResponse response) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Log.e(TAG, "Beacon visit not sent: " + message);
                    }
                });
        // A visible activity opens the url at once; otherwise the user is told through a
        // notification.
        if (mMonitoringActivity != null) {
            Utils.openBrowser(mMonitoringActivity, beacon.url);
        } else {
            showBeaconNotification(beacon);
        }
    }

    private void showBeaconNotification(BeaconInfo beacon) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("url", beacon.url);
        intent.putExtra("uuid", beacon.uuid);
        // Using beacon.id as the request code keeps one PendingIntent per beacon, and
        // FLAG_UPDATE_CURRENT refreshes its extras on a repeat entry.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, beacon.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating the same channel again leaves it
            // unchanged.
            manager.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, TAG)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(beacon.title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The notification id is also beacon.id, so entering the same region again replaces its
        // notification instead of adding one.
        manager.notify(beacon.id, builder.build());
    }

    @Override
    public void didExitRegion(Region region) {
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
    }
}
