package garbedor.golfapp.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroFitHelper {

    /**
     * Every request carries app_key and club_id as query parameters, and the cookies the CMS sets
     * (its session after a login) are sent back on the next requests. Answers reach the callbacks
     * on the main thread, as Retrofit does on a device.
     */
    public static CMSServiceAPIDeclaration buildLifenService(String baseUrl, final String appKey, final String clubId) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new MemoryCookieJar())
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The parameters are added to every request, including ones built from a
                        // url the CMS returned.
                        HttpUrl url = request.url().newBuilder()
                                .addQueryParameter("app_key", appKey)
                                .addQueryParameter("club_id", clubId)
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                })
                .build();

        // Dates in answers, such as Event.date, are parsed with this pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(CMSServiceAPIDeclaration.class);
    }

    /**
     * Keeps cookies in memory for the life of the process; a new cookie replaces the one with the
     * same name, domain and path.
     */
    private static class MemoryCookieJar implements CookieJar {

        /**
         * Held per client and lost when the process ends, so a login has to be repeated after a
         * restart.
         */
        private final List<Cookie> mCookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext(); ) {
                    Cookie old = it.next();
                    // A cookie counts as the same one only when its name, domain and path all
                    // match.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                // A cookie that has already expired is still stored here, replacing the old one,
                // and the next loadForRequest drops it; this is how the CMS clears a cookie.
                mCookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                // Expired cookies are removed for good, not just skipped.
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
