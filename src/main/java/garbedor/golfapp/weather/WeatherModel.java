package garbedor.golfapp.weather;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class WeatherModel {

    @Inject
    CMSService service;
}
