package garbedor.golfapp.promo;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class PromoModel {

    @Inject
    CMSService service;
}
