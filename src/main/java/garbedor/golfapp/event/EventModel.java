/*
 * Fetches the event list from the CMS service and passes either the result or the failure message
 * back to the presenter that created this model.
 */
package garbedor.golfapp.event;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.EventResponse;

import javax.inject.Inject;

/**
 * Asks the CMS for the events and hands the answer to the presenter.
 */
public class EventModel {

    private EventPresenter mPresenter;
    @Inject
    CMSService service;

    public EventModel(EventPresenter presenter) {
        mPresenter = presenter;
        // Fills service here, before retrieveEvents can use it.
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void retrieveEvents() {
        service.getEvents(new CMSService.APIResponse<EventResponse>() {
            @Override
            public void onSuccess(EventResponse response) {
                mPresenter.eventsRetrevied(response.result);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.onEventsFailed(message);
            }
        });
    }
}
