package garbedor.golfapp.scorecard;

import garbedor.golfapp.TournamentScoreAsyncUploader;
import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class ScoreCardGameModel {

    @Inject
    CMSService service;
    @Inject
    TournamentScoreAsyncUploader uploader;
}
