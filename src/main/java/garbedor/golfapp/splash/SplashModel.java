/*
 * Holds one injected service field and has no methods.
 */
package garbedor.golfapp.splash;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class SplashModel {

    @Inject
    CMSService service;
}
