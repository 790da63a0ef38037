package garbedor.golfapp.register;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class RegisterModel {

    @Inject
    CMSService service;
}
