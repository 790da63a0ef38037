package garbedor.golfapp.scorecard;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class ScoreCardModel {

    @Inject
    CMSService service;
}
