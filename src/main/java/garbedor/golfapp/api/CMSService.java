/*
 * Gives the rest of the app one callback-based entry point for every server request, and keeps a
 * Realm copy of most content. Each public method builds a Retrofit call from mService and hands it
 * to launchCall, which tracks the call in mCallList until it completes and turns the outcome into
 * onSuccess or onFailed. Read methods first check Realm and the connectivity flag, which the Otto
 * bus keeps current through connectivityChanged. The caching wrappers write server results to
 * Realm before passing them on, while write and tournament methods forward the caller's callback
 * directly with no caching.
 */
package garbedor.golfapp.api;

import garbedor.golfapp.ConnectivityChangedEvent;
import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.R;
import garbedor.golfapp.RealmHelper;
import garbedor.golfapp.Utils;
import garbedor.golfapp.api.beans.BeaconInfo;
import garbedor.golfapp.api.beans.BeaconsResponse;
import garbedor.golfapp.api.beans.ClubInfo;
import garbedor.golfapp.api.beans.ContentResponse;
import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.api.beans.CourseResponse;
import garbedor.golfapp.api.beans.Event;
import garbedor.golfapp.api.beans.EventResponse;
import garbedor.golfapp.api.beans.FoodCategory;
import garbedor.golfapp.api.beans.FoodResponse;
import garbedor.golfapp.api.beans.GalleryPicture;
import garbedor.golfapp.api.beans.GalleryResponse;
import garbedor.golfapp.api.beans.MultiCourseResponse;
import garbedor.golfapp.api.beans.Promotion;
import garbedor.golfapp.api.beans.PromotionResponse;
import garbedor.golfapp.api.beans.StringResponse;
import garbedor.golfapp.api.beans.SubmitFeedbackBean;
import garbedor.golfapp.api.beans.TournamentResponse;
import garbedor.golfapp.api.beans.TournamentTeamList;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.api.beans.UserResponse;
import garbedor.golfapp.api.beans.WeatherResponse;
import garbedor.golfapp.api.beans.WeatherResponseResults;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the Retrofit API behind callbacks, answering from the local Realm copy when offline (or
 * when the caller asks for the cache) and saving fresh server data to Realm before handing it on.
 * init must run before any request method, or mService is still null.
 */
public class CMSService {

    /**
     * Callback contract for every request. onFailed receives one of three things: the HTTP status
     * with the server's "message" text, the status with "ERROR" when no such text exists, or -1
     * with "Error on network" when no response arrived at all.
     */
    public interface APIResponse<T> {

        void onSuccess(T response);
        void onFailed(int code, String message);
    }

    /**
     * Calls in flight, so that cancelPendingRequests can reach them; launchCall adds each one and
     * removes it again in that call's own completion callback.
     */
    private List<Call> mCallList = new ArrayList<>();
    /**
     * Retrofit proxy built in init and null before then; uploadScores and uploadFeedback check for
     * that, the other request methods use it directly.
     */
    private CMSServiceAPIDeclaration mService;

    /**
     * Otto bus, filled in by the Dagger injection inside init and null until then.
     */
    @Inject
    public Bus bus;

    /**
     * Last known connectivity; the cache checks read it so that an offline device answers from
     * Realm instead of making a call.
     */
    private boolean mIsConnected;

    /**
     * Otto calls this for each ConnectivityChangedEvent posted to the bus, but only after init has
     * registered this instance.
     */
    @Subscribe
    public void connectivityChanged(ConnectivityChangedEvent event)
    {
        mIsConnected = event.isConnected;
        Log.e("aa", "connectivityChanged: " + mIsConnected);
    }

    /**
     * The call is enqueued asynchronously, so the callback runs after the calling method has
     * returned. A successful status with a null body counts as a failure, and a cancelled call
     * reports nothing to the callback in either branch.
     */
    private void launchCall(final Call call, final APIResponse callback){

        mCallList.add(call);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Removed first, whether or not the call was cancelled, so a finished call never
                // stays in mCallList.
                removeCall(call);
                // cancelPendingRequests marks calls cancelled; their results are dropped here, so
                // callers that gave up hear nothing.
                if (!call.isCanceled()) {
                    if (response.body() != null && response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        try {
                            // The server may send a JSON error body with a "message" field. When
                            // present, that text and the HTTP status go to the caller, and the
                            // early return skips the generic "ERROR" below. A body that is not
                            // JSON, cannot be read or is absent (a success with no content) falls
                            // through to "ERROR".
                            JSONObject errorObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                            if(errorObject.has("message")){
                                callback.onFailed(response.code(), errorObject.getString("message"));
                                return;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Example: a 200 response with no body skips the success branch above and
                        // ends here as onFailed(200, "ERROR").
                        callback.onFailed(response.code(), "ERROR");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("RetroFit", "onFailure:" + t.getMessage());
                removeCall(call);
                if (!call.isCanceled()) {
                    callback.onFailed(-1, "Error on network");
                }
            }
        });
    }

    private void removeCall(Call call){
        mCallList.remove(call);
    }

    /**
     * Only cancels; entries leave the list when each call's own callback runs. Calls launched
     * afterwards are not affected.
     */
    public void cancelPendingRequests(){
        for (Call call : mCallList){
            call.cancel();
        }
    }

    /**
     * Must run once before any request method.
     */
    public void init(Context context) {

        Resources res = context.getResources();

        mService = RetroFitHelper.buildLifenService(
                res.getString(R.string.api_base_url),
                res.getString(R.string.api_app_key),
                res.getString(R.string.club_id));

        // Fills in bus; it must come before bus.register, because bus is null until injected.
        GolfApplication.getDaggerComponent().inject(this);
        bus.register(this);
        // Seeds the flag here because the bus only delivers later changes.
        mIsConnected = Utils.isInternetConnected(context);
    }

    /**
     * Register, login and updateInfos all persist the returned user to Realm before forwarding it,
     * so getUserInfos can later answer without a call.
     */
    public void register(final String email, final String password, final String name, final String type, final APIResponse<UserResponse> callback){
        Call call = mService.register(email, password, name, type);
        launchCall(call, new APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                RealmHelper.save(response.result);
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int status, String message) {
                callback.onFailed(status, message);
            }
        });
    }

    public void login(final String email, final String password, final APIResponse<UserResponse> callback){
        Call call = mService.login(email, password);
        launchCall(call, new APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                RealmHelper.save(response.result);
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int status, String message) {
                callback.onFailed(status, message);
            }
        });
    }

    public void updateInfos(final String email, final String password, final String passwordConfirm, final String name, final String gender, final String type, final String age, final String handicap, final APIResponse<UserResponse> callback){
        Call call = mService.updateUserInfos(email, password, passwordConfirm, name, gender, type, age, handicap);
        launchCall(call, new APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                RealmHelper.save(response.result);
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int status, String message) {
                callback.onFailed(status, message);
            }
        });
    }

    /**
     * Any stored user wins, even when online; the server is asked only when Realm holds no User.
     * getUserInfosWithNoCache forces a refresh.
     */
    public void getUserInfos(final APIResponse<UserResponse> callback){
        User user = RealmHelper.loadElement(User.class);
        if (user != null){
            UserResponse userResponse = new UserResponse();
            userResponse.result = user;
            callback.onSuccess(userResponse);
        }
        else{
            Call call = mService.getCurrentUserInfos();
            launchCall(call, new APIResponse<UserResponse>() {
                @Override
                public void onSuccess(UserResponse response) {
                    RealmHelper.save(response.result);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    /**
     * Always calls the server and saves the returned user on success; a failure is passed on with
     * no fallback to Realm.
     */
    public void getUserInfosWithNoCache(final APIResponse<UserResponse> callback) {
        Call call = mService.getCurrentUserInfos();
        launchCall(call, new APIResponse<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                RealmHelper.save(response.result);
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int status, String message) {
                callback.onFailed(status, message);
            }
        });
    }

    /**
     * With useCache false, stored courses are used only while offline.
     */
    public void getCourse(final APIResponse<CourseResponse> callback){
        getCourse(callback, false);
    }

    /**
     * Stored courses answer directly when Realm has some and the device is offline or useCache is
     * true. Otherwise the server list is saved and forwarded. On failure Realm is read again, so a
     * caller sees onFailed only when no courses are stored.
     */
    public void getCourse(final APIResponse<CourseResponse> callback, boolean useCache){
        List<Course> localList = RealmHelper.loadElementList(Course.class);
        if (localList != null && !localList.isEmpty() && (!isConnected() || useCache)){
            CourseResponse response = new CourseResponse();
            response.result = localList;
            callback.onSuccess(response);
        }
        else{
            Call call = mService.getCourse();
            launchCall(call, new APIResponse<CourseResponse>() {
                @Override
                public void onSuccess(CourseResponse response) {
                    // The server list is copied into a RealmList for saving; the response itself
                    // is forwarded unchanged.
                    RealmList<Course> courses = new RealmList<>();
                    courses.addAll(response.result);
                    RealmHelper.save(courses);
                    callback.onSuccess(response);
                }

                // Example: online, useCache false, Realm holds 3 courses and the server answers
                // 500; the caller receives those 3 courses through onSuccess and never sees the
                // 500.
                @Override
                public void onFailed(int status, String message) {
                    List<Course> localList = RealmHelper.loadElementList(Course.class);
                    if (localList != null && !localList.isEmpty()){
                        CourseResponse response = new CourseResponse();
                        response.result = localList;
                        callback.onSuccess(response);
                    }
                    else {
                        callback.onFailed(status, message);
                    }
                }
            });
        }
    }

    /**
     * Reads the stored holes of courseId through RealmHelper.loadHoles. A network fetch requests
     * the same endpoint as getCourse, then saves and forwards that list. The failure path reads
     * the holes for courseId again.
     */
    public void getHoles(final int courseId, final APIResponse<CourseResponse> callback, boolean useCache){
        List<Course> localList = RealmHelper.loadHoles(courseId);
        if (localList != null && !localList.isEmpty() && (!isConnected() || useCache)){
            CourseResponse response = new CourseResponse();
            response.result = localList;
            callback.onSuccess(response);
        }
        else{
            Call call = mService.getCourse();
            launchCall(call, new APIResponse<CourseResponse>() {
                @Override
                public void onSuccess(CourseResponse response) {
                    RealmList<Course> courses = new RealmList<>();
                    courses.addAll(response.result);
                    RealmHelper.save(courses);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    List<Course> localList = RealmHelper.loadHoles(courseId);
                    if (localList != null && !localList.isEmpty()){
                        CourseResponse response = new CourseResponse();
                        response.result = localList;
                        callback.onSuccess(response);
                    }
                    else {
                        callback.onFailed(status, message);
                    }
                }
            });
        }
    }

    public void getCourses(final APIResponse<MultiCourseResponse> callback){
        getCourses(callback, false);
    }

    /**
     * Same cache and fallback rules as getCourse, but localList is used without a null check, so
     * loadCourseInfoList must return a list, possibly an empty one.
     */
    public void getCourses(final APIResponse<MultiCourseResponse> callback, boolean useCache) {
        List<CourseInfo> localList = RealmHelper.loadCourseInfoList();
        if (!localList.isEmpty() && (!isConnected() || useCache)) {
            MultiCourseResponse response = new MultiCourseResponse();
            response.courseInfoList = localList;
            callback.onSuccess(response);
        } else {
            Call call = mService.getCourses();
            launchCall(call, new APIResponse<MultiCourseResponse>() {
                @Override
                public void onSuccess(MultiCourseResponse response) {

                    // Sorts ascending by id; Integer.compare avoids the overflow that subtracting
                    // two ids could cause.
                    Collections.sort(response.courseInfoList, new Comparator<CourseInfo>() {
                        @Override
                        public int compare(CourseInfo lhs, CourseInfo rhs) {
                            return Integer.compare(lhs.id, rhs.id);
                        }
                    });

                    // Each course info gets the holes whose courseId matches its id, and is then
                    // saved on its own. Example: infos with ids 3 and 1 and holes with courseId 1,
                    // 1, 3, 2 give, after sorting, two holes to info 1 and one to info 3; the hole
                    // for course 2 is attached to neither.
                    for (CourseInfo info : response.courseInfoList) {
                        info.holes = extractHolesForCourse(info.id, response.courses);
                        RealmHelper.save(info);
                    }

                    // The caller receives the sorted infos with holes already attached, the same
                    // objects that were just saved.
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    List<CourseInfo> localList = RealmHelper.loadCourseInfoList();
                    if (!localList.isEmpty()) {
                        MultiCourseResponse response = new MultiCourseResponse();
                        response.courseInfoList = localList;
                        callback.onSuccess(response);
                    } else {
                        callback.onFailed(status, message);
                    }
                }
            });
        }
    }

    /**
     * Events, food, promotions, gallery and beacons follow a simpler rule: stored data is used
     * only while offline, and a failed call is passed on without falling back to Realm.
     */
    public void getEvents(final APIResponse<EventResponse> callback){
        List<Event> localList = RealmHelper.loadElementList(Event.class);
        if (localList != null && !localList.isEmpty() && !isConnected()){
            EventResponse response = new EventResponse();
            response.result = localList;
            callback.onSuccess(response);
        }
        else {
            Call call = mService.getEvents();
            launchCall(call, new APIResponse<EventResponse>() {
                @Override
                public void onSuccess(EventResponse response) {
                    RealmList<Event> events = new RealmList<>();
                    events.addAll(response.result);
                    RealmHelper.save(events);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    /**
     * Weather and content each cache a single object, so any stored one is enough while offline,
     * with no emptiness check. url is passed on as a query parameter, not used as the request
     * address.
     */
    public void getWeather(final String url, final APIResponse<WeatherResponse> callback){
        WeatherResponseResults localResponseResults = RealmHelper.loadElement(WeatherResponseResults.class);
        if (localResponseResults != null && !isConnected()){
            WeatherResponse weatherResponse = new WeatherResponse();
            weatherResponse.result = localResponseResults;
            callback.onSuccess(weatherResponse);
        }
        else {
            Call call = mService.getWeather(url);
            launchCall(call, new APIResponse<WeatherResponse>() {
                @Override
                public void onSuccess(WeatherResponse response) {
                    // Saved before forwarding so the offline branch has something to return next
                    // time.
                    RealmHelper.save(response.result);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    public void getFood(final APIResponse<FoodResponse> callback){
        List<FoodCategory> localList = RealmHelper.loadElementList(FoodCategory.class);
        if (localList != null && !localList.isEmpty() && !isConnected()){
            FoodResponse response = new FoodResponse();
            response.categoryList = localList;
            callback.onSuccess(response);
        }
        else {
            Call call = mService.getFood();
            launchCall(call, new APIResponse<FoodResponse>() {
                @Override
                public void onSuccess(FoodResponse response) {
                    RealmList<FoodCategory> categories = new RealmList<>();
                    categories.addAll(response.categoryList);
                    RealmHelper.save(categories);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    public void getPromotions(final APIResponse<PromotionResponse> callback){
        List<Promotion> promotions = RealmHelper.loadElementList(Promotion.class);
        if (promotions != null && !promotions.isEmpty() && !isConnected()){
            PromotionResponse response = new PromotionResponse();
            response.promotionList = promotions;
            callback.onSuccess(response);
        }
        else {
            Call call = mService.getPromotions();
            launchCall(call, new APIResponse<PromotionResponse>() {
                @Override
                public void onSuccess(PromotionResponse response) {
                    RealmList<Promotion> promotions = new RealmList<>();
                    promotions.addAll(response.promotionList);
                    RealmHelper.save(promotions);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    public void getGallery(final APIResponse<GalleryResponse> callback){
        List<GalleryPicture> localList = RealmHelper.loadElementList(GalleryPicture.class);
        if (localList != null && !localList.isEmpty() && !isConnected()){
            GalleryResponse response = new GalleryResponse();
            response.pictureList = localList;
            callback.onSuccess(response);
        }
        else {
            Call call = mService.getGallery();
            launchCall(call, new APIResponse<GalleryResponse>() {
                @Override
                public void onSuccess(GalleryResponse response) {
                    RealmList<GalleryPicture> picturesList = new RealmList<>();
                    picturesList.addAll(response.pictureList);
                    RealmHelper.save(picturesList);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    public void getContent(final APIResponse<ContentResponse> callback){
        ClubInfo localInfo = RealmHelper.loadElement(ClubInfo.class);
        if (localInfo != null && !isConnected()){
            ContentResponse response = new ContentResponse();
            response.infos = localInfo;
            callback.onSuccess(response);
        }
        else {
            Call call = mService.getContent();
            launchCall(call, new APIResponse<ContentResponse>() {
                @Override
                public void onSuccess(ContentResponse response) {
                    RealmHelper.save(response.infos);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    public void getBeacons(final APIResponse<BeaconsResponse> callback){
        List<BeaconInfo> localList = RealmHelper.loadElementList(BeaconInfo.class);
        if (localList != null && !localList.isEmpty() && !isConnected()){
            BeaconsResponse response = new BeaconsResponse();
            response.infos = localList;
            callback.onSuccess(response);
        }
        else {
            Call call = mService.getBeacons();
            launchCall(call, new APIResponse<BeaconsResponse>() {
                @Override
                public void onSuccess(BeaconsResponse response) {
                    RealmList<BeaconInfo> infos = new RealmList<>();
                    infos.addAll(response.infos);
                    RealmHelper.save(infos);
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int status, String message) {
                    callback.onFailed(status, message);
                }
            });
        }
    }

    /**
     * From here on, requests go straight through launchCall with the caller's callback; nothing is
     * read from or written to Realm.
     */
    public void postBeaconEntered(String user, String club, int beacon, final APIResponse<BeaconsResponse> callback){
        Call call = mService.postBeaconEntered(user, club, beacon);
        launchCall(call,callback);
    }

    public void contact(String name, String email, String telephone, String message, String club, final APIResponse<StringResponse> callback) {
        Call call = mService.contact(name, email, telephone, message, club);
        launchCall(call, callback);
    }

    public void resetPassword(String email, APIResponse<StringResponse> response){
        Call call = mService.resetPassword(email);
        launchCall(call, response);
    }

    public void getTournament(String pin, APIResponse<TournamentResponse> response){
        Call call = mService.getTournament(pin);
        launchCall(call, response);
    }

    public void getMultiCourseTournament(String pin, APIResponse<TournamentResponse> response){
        Call call = mService.getMultiCourseTournament(pin);
        launchCall(call, response);
    }

    /**
     * Serialises the JSON object into the request body, and isMulticours picks the multi-course
     * endpoint. mService is used without a check, so init must have run.
     */
    public void addPlayer(JSONObject body, APIResponse<TournamentTeamList> response, boolean isMulticours) {
        // The body carries its own JSON media type, and "application/json" is also passed as the
        // Content-Type header argument.
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
        Call call;
        if (isMulticours){
            call = mService.addMultiCoursePlayer("application/json", rb);
        }
        else {
            call = mService.addPlayer("application/json", rb);
        }
        launchCall(call, response);
    }

    public void uploadScores(JSONObject body, APIResponse<TournamentTeamList> response, boolean isMulticourse) {
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
        // Before init nothing is sent and the callback is never called.
        if (mService != null) {
            Call call;
            if (isMulticourse){
                call = mService.uploadMultiCourseScores("application/json", rb);
            }
            else {
                call = mService.uploadScores("application/json", rb);
            }
            launchCall(call, response);
        }
    }

    /**
     * The feedback fields become separate form fields. As in uploadScores, nothing is sent and the
     * callback is never called when init has not run.
     */
    public void uploadFeedback(SubmitFeedbackBean feedback, APIResponse<StringResponse> response){
        if (mService != null) {
            Call call = mService.submitFeedback(feedback.getEmail(), feedback.getMessage(), feedback.getClub(), feedback.getName());
            launchCall(call, response);
        }
    }

    /**
     * Returns the last bus event or the value seeded in init, not a live check.
     */
    private boolean isConnected() {
        return mIsConnected;
    }

    /**
     * Keeps the order in which courses appear, and returns an empty RealmList when no course
     * matches id.
     */
    private RealmList<Course> extractHolesForCourse(int id, List<Course> courses){
        List<Course> list = new ArrayList<>();
        for (Course course : courses){
            if (course.courseId == id){
                list.add(course);
            }
        }
        RealmList<Course> realmList = new RealmList<>();
        realmList.addAll(list);
        return realmList;
    }
}
