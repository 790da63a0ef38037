package garbedor.golfapp.course;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class CourseModel {

    @Inject
    CMSService service;
}
