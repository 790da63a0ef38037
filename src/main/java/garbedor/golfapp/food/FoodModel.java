package garbedor.golfapp.food;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class FoodModel {

    @Inject
    CMSService service;
}
