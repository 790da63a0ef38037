/*
 * Runs MainActivity under Robolectric as a command-line program and prints a text picture of what
 * the screen shows. `main` hands its arguments to the single test method `show` through a system
 * property. `show` starts `CmsStandIn`, delivers any received pushes, and builds the launcher
 * intent with push or beacon extras. It then starts the activity, optionally selects one menu
 * item, and prints the screen. `settle` is called after each step that may load content, so the
 * printout waits for loaders to finish. `print` walks the view tree depth first.
 */
package garbedor.golfapp;

import garbedor.golfapp.cms.CmsStandIn;
import garbedor.golfapp.widget.LoaderFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.onesignal.OneSignal;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here (README): runs the CMS stand-in, boots the app in Robolectric from its
 * launcher intent and prints what the screen shows. Arguments: a drawer item (events, promos,
 * course, golftell, custom_menu_item_1 ...), a toolbar item (about_app, notification),
 * push:SECTION[:SUBSECTION] or beacon:URL; before it, received:TITLE:BODY pushes as many as wanted.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // `show()` takes no parameters, so the arguments travel one per line in a system property.
        // With no arguments the property is empty and `show` opens the start screen only.
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(Request.method(Start.class, "show"));
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when the run passed, so scripts can test it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        CmsStandIn.start(TestSupport.cmsPort());
        String arg = "";
        // The property defaults to "", which splits into a single "" and leaves `arg` empty.
        for (String given : System.getProperty("start.args", "").split("\n")) {
            // All "received:" arguments are delivered, in order, before the activity exists. Of
            // the others, the last one given wins.
            if (given.startsWith("received:")) {
                // A push arriving as OneSignal hands it to the app's received handler.
                String[] push = given.split(":", 3);
                ((OneSignal.NotificationReceivedHandler) PushTest.handler("mNotificationReceivedHandler"))
                        .notificationReceived(PushTest.push(push[1], push[2], "{}"));
            } else {
                arg = given.trim();
            }
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("garbedor.golfapp", MainActivity.class.getName());
        if (arg.startsWith("push:")) {
            // "push:events:12" puts "events" in `SECTION` and "12" in `SUB_SECTION`. A third part
            // is optional.
            String[] parts = arg.split(":");
            intent.putExtra(Constant.SECTION, parts[1]);
            if (parts.length > 2) intent.putExtra(Constant.SUB_SECTION, parts[2]);
        } else if (arg.startsWith("beacon:")) {
            // `substring(7)` drops the seven characters of "beacon:".
            intent.putExtra("url", arg.substring(7)).putExtra("uuid", "start");
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        settle(activity);
        // Only a plain name selects a menu item. The "menu_"-prefixed id is tried first, then the
        // name itself as an id. If neither exists the item's id is 0.
        if (!arg.isEmpty() && !arg.contains(":")) {
            int id = activity.getResources().getIdentifier("menu_" + arg, "id", activity.getPackageName());
            if (id == 0) id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
            MenuItem item = new RoboMenuItem(id);
            // Toolbar items are offered to the options menu first. Anything it does not handle is
            // treated as a drawer tap.
            if (!activity.onOptionsItemSelected(item)) activity.onNavigationItemSelected(item);
            settle(activity);
        }
        System.out.println("== Screen: " + activity.getSupportActionBar().getTitle());
        print(activity.getWindow().getDecorView(), "");
        // Only the latest dialog is printed, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        // This is an activity the screen launched, such as a link the app opened outside itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) System.out.println("== Started: " + started);
    }

    /** Runs the main thread until no screen shows its loader any more, for 3 s at most. */
    private static void settle(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Returns on the first pass that finds no loader, so a screen without one costs no
            // sleep.
            if (!loading(activity.getSupportFragmentManager())) return;
            Thread.sleep(100);
        }
    }

    /**
     * Recurses into child fragment managers, so a `LoaderFragment` nested inside a section's
     * fragment also counts as loading.
     */
    private static boolean loading(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof LoaderFragment || loading(fragment.getChildFragmentManager())) return true;
        }
        return false;
    }

    private static void print(View view, String indent) {
        // A hidden view skips its whole subtree, since its children are not printed either.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = null;
        // `CheckBox` and `EditText` are both `TextView`s, so they must be tested before the
        // `TextView` branch or they would print as plain text. A `TextView` with no text prints
        // nothing.
        if (view instanceof CheckBox) {
            line = "[" + (((CheckBox) view).isChecked() ? "x" : " ") + "] " + ((CheckBox) view).getText();
        } else if (view instanceof EditText) {
            line = "<" + ((EditText) view).getText() + "> (" + ((EditText) view).getHint() + ")";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = view.getClass().getSimpleName() + ": " + ((TextView) view).getText();
        } else if (view instanceof WebView) {
            line = "[web page " + ((WebView) view).getUrl() + "]";
        } else if (view instanceof ImageView) {
            line = "[image]";
        }
        if (line != null) System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level down indents by two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
