/*
 * Chains three service calls, each started from the previous one's success. First it fetches the
 * tournament by PIN from the multi-course or single-course endpoint. Then it posts the card's
 * players to it. Finally, unless the tournament's course is the current one, it fetches the course
 * list and picks the entry with the tournament's course id. Any failure goes straight to the
 * caller's callback with its code and message, and the later steps are not run.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.CourseInfo;
import garbedor.golfapp.api.beans.MultiCourseResponse;
import garbedor.golfapp.api.beans.TournamentResponse;
import garbedor.golfapp.api.beans.TournamentTeamList;
import garbedor.golfapp.api.beans.User;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins a tournament: looks up its PIN, adds the card's players, then finds the tournament's course.
 */
public class ScoreCardModel {

    /**
     * Filled by the Dagger component in the constructor.
     */
    @Inject
    CMSService service;

    public ScoreCardModel() {
        GolfApplication.getDaggerComponent().inject(this);
    }

    /**
     * Answers the course to play: the current one when the tournament is on it, else the
     * tournament's course from the course list, or a failure when that list lacks it.
     */
    public void joinTournament(final String pin, final boolean isMulticourse, final List<User> players,
                               final CourseInfo current, final CMSService.APIResponse<CourseInfo> callback) {
        CMSService.APIResponse<TournamentResponse> onTournament = new CMSService.APIResponse<TournamentResponse>() {
            @Override
            public void onSuccess(TournamentResponse response) {
                // Only the tournament's course id is kept from the response for the later steps.
                addPlayers(pin, isMulticourse, players, response.result.courseId, current, callback);
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }
        };
        // The flag picks the endpoint here and is also passed to addPlayer, so both calls address
        // the same kind of tournament.
        if (isMulticourse) {
            service.getMultiCourseTournament(pin, onTournament);
        } else {
            service.getTournament(pin, onTournament);
        }
    }

    private void addPlayers(String pin, boolean isMulticourse, List<User> players, final int courseId,
                            final CourseInfo current, final CMSService.APIResponse<CourseInfo> callback) {
        JSONObject body = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (User player : players) {
                // Each player is sent with name, handicap and gender; the later score upload sends
                // strokes instead of gender.
                list.put(new JSONObject().put("name", player.name).put("handicap", player.getHandicap())
                        .put("gender", player.gender));
            }
            body.put("pin", pin).put("players", list);
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        service.addPlayer(body, new CMSService.APIResponse<TournamentTeamList>() {
            @Override
            public void onSuccess(TournamentTeamList response) {
                // When the tournament plays the course already in use, that course is returned and
                // the course list is not fetched.
                if (courseId == current.id) {
                    callback.onSuccess(current);
                    return;
                }
                service.getCourses(new CMSService.APIResponse<MultiCourseResponse>() {
                    @Override
                    public void onSuccess(MultiCourseResponse response) {
                        // Linear search by id, and the first match wins.
                        for (CourseInfo info : response.courseInfoList) {
                            if (info.id == courseId) {
                                callback.onSuccess(info);
                                return;
                            }
                        }
                        // When no listed course has the id, 404 with a fixed message is reported
                        // through the same failure path as a server error.
                        callback.onFailed(404, "Tournament course not found");
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        callback.onFailed(code, message);
                    }
                });
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }
        }, isMulticourse);
    }
}
