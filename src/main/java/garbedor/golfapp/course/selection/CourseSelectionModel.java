package garbedor.golfapp.course.selection;

import garbedor.golfapp.api.CMSService;

import javax.inject.Inject;

public class CourseSelectionModel {

    @Inject
    CMSService service;
}
