/*
 * Declares the server endpoints for Retrofit, which turns each method into a Call that CMSService
 * enqueues. Form-encoded POSTs send their @Field values as the request body, and GETs carry at
 * most a query parameter. The four tournament player and score endpoints take a JSON body that the
 * caller builds beforehand. Each path begins with a slash, so Retrofit resolves it from the host
 * root of the base URL rather than appending it to any path that URL has.
 */
package garbedor.golfapp.api;

import garbedor.golfapp.api.beans.BeaconsResponse;
import garbedor.golfapp.api.beans.ContentResponse;
import garbedor.golfapp.api.beans.CourseResponse;
import garbedor.golfapp.api.beans.EventResponse;
import garbedor.golfapp.api.beans.FoodResponse;
import garbedor.golfapp.api.beans.GalleryResponse;
import garbedor.golfapp.api.beans.MultiCourseResponse;
import garbedor.golfapp.api.beans.PromotionResponse;
import garbedor.golfapp.api.beans.StringResponse;
import garbedor.golfapp.api.beans.TournamentResponse;
import garbedor.golfapp.api.beans.TournamentTeamList;
import garbedor.golfapp.api.beans.UserResponse;
import garbedor.golfapp.api.beans.WeatherResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CMSServiceAPIDeclaration {

    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/user/register")
    Call<UserResponse> register(@Field("email") String email, @Field("password") String password, @Field("name") String name, @Field("type") String type);

    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/user/login")
    Call<UserResponse> login(@Field("email") String email, @Field("password") String password);

    /**
     * Same path as getCurrentUserInfos; the HTTP method decides between updating and reading the
     * details.
     */
    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/user/details")
    Call<UserResponse> updateUserInfos(@Field("email")String email, @Field("password")String password, @Field("password_confirm")String password_confirm, @Field("name")String name, @Field("gender")String gender, @Field("type")String type, @Field("age")String age, @Field("handicap")String handicap);

    @GET("/index.php/wp-json/api/v1/user/details")
    Call<UserResponse> getCurrentUserInfos();

    @GET("/index.php/wp-json/api/v1/course")
    Call<CourseResponse> getCourse();

    @GET("/index.php/wp-json/api/v1/multicourse")
    Call<MultiCourseResponse> getCourses();

    @GET("/index.php/wp-json/api/v1/events")
    Call<EventResponse> getEvents();

    /**
     * url travels as a query parameter value, encoded by Retrofit, and is not used as the request
     * address.
     */
    @GET("/index.php/wp-json/api/v1/weather")
    Call<WeatherResponse> getWeather(@Query("url")String url);

    @GET("/index.php/wp-json/api/v1/food")
    Call<FoodResponse> getFood();

    @GET("/index.php/wp-json/api/v1/promotions")
    Call<PromotionResponse> getPromotions();

    @GET("/index.php/wp-json/api/v1/gallery")
    Call<GalleryResponse> getGallery();

    @GET("/index.php/wp-json/api/v1/content")
    Call<ContentResponse> getContent();

    @GET("/index.php/wp-json/api/v1/beacons")
    Call<BeaconsResponse> getBeacons();

    /**
     * beacon is an int and is sent as its decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/beaconentered")
    Call<BeaconsResponse> postBeaconEntered(@Field("user") String user, @Field("club") String club, @Field("beacon") int beacon);

    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/contact")
    Call<StringResponse> contact(@Field("name") String name, @Field("email") String email, @Field("telephone") String telephone, @Field("message") String message, @Field("club") String club);

    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/user/reset")
    Call<StringResponse> resetPassword(@Field("email") String email);

    /**
     * A lookup by pin, but sent as a POST form, so the pin travels in the body rather than the
     * URL.
     */
    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/tournament")
    Call<TournamentResponse> getTournament(@Field("pin") String pin);

    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/multitournament")
    Call<TournamentResponse> getMultiCourseTournament(@Field("pin") String pin);

    /**
     * The caller supplies the Content-Type header, and the RequestBody is sent as given, without a
     * converter.
     */
    @POST("/index.php/wp-json/api/v1/tournament/players")
    Call<TournamentTeamList> addPlayer(@Header("Content-Type") String contentType, @Body RequestBody body);

    @POST("/index.php/wp-json/api/v1/multitournament/players")
    Call<TournamentTeamList> addMultiCoursePlayer(@Header("Content-Type") String contentType, @Body RequestBody body);

    @POST("/index.php/wp-json/api/v1/tournament/scores")
    Call<TournamentTeamList> uploadScores(@Header("Content-Type") String contentType, @Body RequestBody body);

    @POST("/index.php/wp-json/api/v1/multitournament/scores")
    Call<TournamentTeamList> uploadMultiCourseScores(@Header("Content-Type") String contentType, @Body RequestBody body);

    @FormUrlEncoded
    @POST("/index.php/wp-json/api/v1/feedback")
    Call<StringResponse> submitFeedback(@Field("email") String email, @Field("message") String message, @Field("club") String club, @Field("name") String name);
}
