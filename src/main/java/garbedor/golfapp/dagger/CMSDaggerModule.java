package garbedor.golfapp.dagger;

import garbedor.golfapp.api.CMSService;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the one CMSService of the app, so every injected model shares its calls and cache state.
 */
@Module
public class CMSDaggerModule {

    /**
     * One instance per module object; providing never builds a new one.
     */
    private final CMSService mService = new CMSService();

    @Provides
    public CMSService provideCMSService() {
        return mService;
    }
}
