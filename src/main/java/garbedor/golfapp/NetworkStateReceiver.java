package garbedor.golfapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Registered by GolfApplication for connectivity changes; tells the bus whether the network is up.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Set by the constructor's inject call.
     */
    @Inject
    Bus bus;

    /**
     * GolfApplication.onCreate must have built the component first, or this constructor fails.
     */
    public NetworkStateReceiver() {
        GolfApplication.getDaggerComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        bus.post(new ConnectivityChangedEvent(Utils.isInternetConnected(context)));
    }
}
