package garbedor.golfapp.dagger;

import garbedor.golfapp.TournamentScoreAsyncUploader;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the one uploader, so scores kept while offline survive the screen that finished the card.
 */
@Module
public class TournamentScoreUploaderDaggerModule {

    /**
     * One uploader per module instance; every injection point gets this same object.
     */
    private final TournamentScoreAsyncUploader mUploader = new TournamentScoreAsyncUploader();

    @Provides
    public TournamentScoreAsyncUploader provideTournamentScoreUploader() {
        return mUploader;
    }
}
