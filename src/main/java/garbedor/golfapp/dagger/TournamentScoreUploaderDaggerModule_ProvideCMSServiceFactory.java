package garbedor.golfapp.dagger;

import garbedor.golfapp.TournamentScoreAsyncUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentScoreUploaderDaggerModule_ProvideCMSServiceFactory implements Factory<TournamentScoreAsyncUploader> {
  private final TournamentScoreUploaderDaggerModule module;

  public TournamentScoreUploaderDaggerModule_ProvideCMSServiceFactory(TournamentScoreUploaderDaggerModule module) {
    this.module = module;
  }

  @Override
  public TournamentScoreAsyncUploader get() {
    return Preconditions.checkNotNull(
        module.provideCMSService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TournamentScoreAsyncUploader> create(TournamentScoreUploaderDaggerModule module) {
    return new TournamentScoreUploaderDaggerModule_ProvideCMSServiceFactory(module);
  }
}
