package garbedor.golfapp.dagger;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the one Otto bus of the app; events are posted and received on the main thread.
 */
@Module
public class OttoDaggerModule {

    /**
     * Created once, so posters and subscribers all share this bus.
     */
    private final Bus mBus = new Bus();

    @Provides
    public Bus provideOttoBus() {
        return mBus;
    }
}
