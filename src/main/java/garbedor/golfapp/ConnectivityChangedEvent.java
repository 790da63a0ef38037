package garbedor.golfapp;

/**
 * Posted on the Otto bus by NetworkStateReceiver.
 */
public class ConnectivityChangedEvent {

    /**
     * The result of Utils.isInternetConnected when the broadcast arrived.
     */
    public final boolean isConnected;

    public ConnectivityChangedEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
