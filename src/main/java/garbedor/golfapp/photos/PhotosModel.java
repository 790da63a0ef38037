package garbedor.golfapp.photos;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class PhotosModel {

    @Inject
    CMSService service;
}
