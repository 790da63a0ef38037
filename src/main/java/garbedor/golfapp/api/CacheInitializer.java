package garbedor.golfapp.api;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.R;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;

/**
 * Started by GolfApplication: asks the CMS for what the sections show, so that CMSService saves it
 * through RealmHelper and the sections still have it offline.
 */
public class CacheInitializer {

    /**
     * Set by the constructor's inject call.
     */
    @Inject
    CMSService service;

    /**
     * GolfApplication.onCreate must have built the component first.
     */
    public CacheInitializer() {
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void start(Context context) {
        // One callback serves every request. Successes need nothing here, and a failure is only
        // logged, so the other requests go on.
        CMSService.APIResponse callback = new CMSService.APIResponse<Object>() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailed(int code, String message) {
                Log.e("CacheInitializer", code + " " + message);
            }
        };
        service.getContent(callback);
        service.getEvents(callback);
        service.getPromotions(callback);
        service.getFood(callback);
        service.getGallery(callback);
        service.getWeather(context.getString(R.string.weather_url), callback);
        // A multi-course club fetches every course, otherwise only its single course.
        if (context.getResources().getBoolean(R.bool.isMultiCourseEnabled)) {
            service.getCourses(callback);
        } else {
            service.getCourse(callback);
        }
    }
}
