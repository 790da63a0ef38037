package garbedor.golfapp.scorecard;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.UserResponse;

import javax.inject.Inject;

/**
 * Gives the signed-in user, whose name and handicap fill the first player of a new card.
 */
public class HandicapEntryModel {

    @Inject
    CMSService service;

    public HandicapEntryModel() {
        GolfApplication.getDaggerComponent().inject(this);
    }

    /**
     * A failed lookup goes to the caller's onFailed; ScoreCardFragment then leaves the players to
     * be typed.
     */
    public void retrieveUser(CMSService.APIResponse<UserResponse> callback) {
        service.getUserInfos(callback);
    }
}
