package garbedor.golfapp.contact;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class ContactModel {

    @Inject
    CMSService service;
}
