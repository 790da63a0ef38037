package garbedor.golfapp.myaccount;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class MyAccountModel {

    @Inject
    CMSService service;
}
