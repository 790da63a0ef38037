package garbedor.golfapp.login;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class LoginModel {

    @Inject
    CMSService service;
}
