package garbedor.golfapp;

import garbedor.golfapp.cms.CmsStandIn;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the CMS stand-in, starting MainActivity as the launcher does, and waiting
 * for the stand-in's answers to reach the main thread.
 */
public class TestSupport {

    /** Starts the stand-in once per JVM, on the port api_base_url names, in its data file state. */
    public static CmsStandIn cms() throws Exception {
        CmsStandIn cms = CmsStandIn.start(cmsPort());
        cms.reset();
        return cms;
    }

    public static int cmsPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    public static MainActivity launch(Intent extras) {
        // FileProvider keeps the roots it parsed in a static map, but each test has its own folders.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (extras != null) intent.putExtras(extras);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Picks a drawer item as the user's tap does. */
    public static void openSection(MainActivity activity, int itemId) {
        activity.onNavigationItemSelected(new RoboMenuItem(itemId));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        fail("condition not met in 5 s");
    }

    /** True when a visible TextView under the root shows exactly or contains the text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
