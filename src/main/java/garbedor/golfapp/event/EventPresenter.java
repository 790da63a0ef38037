/*
 * Links EventFragment to EventModel: it shows the loader, asks the model for events, then routes
 * the model's result to either the list or the empty state and dismisses the loader. A failure
 * also dismisses the loader and shows the empty state.
 */
package garbedor.golfapp.event;

import garbedor.golfapp.api.beans.Event;
import garbedor.golfapp.widget.LoaderFragment;

import java.util.List;

public class EventPresenter {

    private EventFragment mView;
    private EventModel mModel;

    public EventPresenter(EventFragment view){
        mView = view;
        mModel = new EventModel(this);
    }

    public void retrieveEvents(){
        LoaderFragment.show(mView);
        mModel.retrieveEvents();
    }

    public void eventsRetrevied(List<Event> eventList){

        // Returns before touching any views or the loader once the fragment is detached, removing
        // or not added.
        if(mView.isDetached() || mView.isRemoving() || !mView.isAdded())
            return;

        // A null list and an empty list both lead to the empty-state box.
        if(eventList == null || eventList.isEmpty()){
            mView.showEmptyEventListDialog();
        }
        else {
            mView.populateEvents(eventList);
        }
        LoaderFragment.dismiss(mView);
    }


    public void onEventsFailed(String error) {
        LoaderFragment.dismiss(mView);
        if(mView != null)
            mView.showEmptyEventListDialog();
    }
}
