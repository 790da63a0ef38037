package garbedor.golfapp.scorecard;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class HandicapEntryModel {

    @Inject
    CMSService service;
}
