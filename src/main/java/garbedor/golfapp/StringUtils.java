package garbedor.golfapp;

import android.content.res.Resources;
import android.util.Patterns;

public class StringUtils {

    /**
     * Set by MainActivity before any fragment is created.
     */
    public static Resources sRes;

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidUrl(String url) {
        // The url is trimmed before matching, so surrounding blanks do not fail it.
        return !isNull(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /**
     * Adds http:// when the url has no scheme.
     */
    public static String getValidUrl(String url) {
        String trimmed = url.trim();
        return trimmed.contains("://") ? trimmed : "http://" + trimmed;
    }
}
