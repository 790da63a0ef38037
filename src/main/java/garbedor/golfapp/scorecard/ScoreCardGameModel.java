/*
 * Turns a finished card's players and strokes into one JSON body keyed by the tournament PIN and
 * hands it to the injected uploader with the multi-course flag.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.TournamentScoreAsyncUploader;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.User;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a finished tournament card's scores; the uploader keeps them while the network is down.
 */
public class ScoreCardGameModel {

    @Inject
    CMSService service;
    @Inject
    TournamentScoreAsyncUploader uploader;

    /**
     * The Dagger component fills both injected fields here, so they are set once the constructor
     * returns.
     */
    public ScoreCardGameModel() {
        GolfApplication.getDaggerComponent().inject(this);
    }

    /**
     * Each entry holds name, handicap and per-hole strokes, and strokes[i] must belong to
     * players.get(i); for example, two players with 18 holes each give two entries of 18 strokes.
     */
    public void uploadScores(String pin, List<User> players, int[][] strokes, boolean isMulticourse) {
        JSONObject body = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (int i = 0; i < players.size(); i++) {
                JSONArray holes = new JSONArray();
                for (int stroke : strokes[i]) {
                    holes.put(stroke);
                }
                list.put(new JSONObject().put("name", players.get(i).name)
                        .put("handicap", players.get(i).getHandicap()).put("strokes", holes));
            }
            body.put("pin", pin).put("players", list);
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown unchecked, so callers declare
            // nothing.
            throw new IllegalStateException(e);
        }
        uploader.upload(body, isMulticourse);
    }
}
