package garbedor.golfapp.dagger;

import garbedor.golfapp.TournamentScoreAsyncUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies the TournamentScoreAsyncUploader by calling the module's provide
 * method on each get. The module hands back the one uploader it holds, so every get returns that
 * instance.
 */
public final class TournamentScoreUploaderDaggerModule_ProvideTournamentScoreUploaderFactory implements Factory<TournamentScoreAsyncUploader> {
  private final TournamentScoreUploaderDaggerModule module;

  public TournamentScoreUploaderDaggerModule_ProvideTournamentScoreUploaderFactory(TournamentScoreUploaderDaggerModule module) {
    this.module = module;
  }

  @Override
  public TournamentScoreAsyncUploader get() {
    // Throws NullPointerException with this message if the module returns null, because the
    // provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideTournamentScoreUploader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TournamentScoreAsyncUploader> create(TournamentScoreUploaderDaggerModule module) {
    return new TournamentScoreUploaderDaggerModule_ProvideTournamentScoreUploaderFactory(module);
  }
}
