/*
 * Sets ScoreCardGameModel's service and uploader fields from their providers each time
 * injectMembers is called; create is a static factory for the same constructor.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.TournamentScoreAsyncUploader;
import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreCardGameModel_MembersInjector implements MembersInjector<ScoreCardGameModel> {
  private final Provider<CMSService> serviceProvider;

  private final Provider<TournamentScoreAsyncUploader> uploaderProvider;

  public ScoreCardGameModel_MembersInjector(
      Provider<CMSService> serviceProvider, Provider<TournamentScoreAsyncUploader> uploaderProvider) {
    this.serviceProvider = serviceProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public void injectMembers(ScoreCardGameModel instance) {
    // A null instance fails at once, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether objects are shared between models depends on
    // how the providers are bound.
    instance.service = serviceProvider.get();
    instance.uploader = uploaderProvider.get();
  }

  public static MembersInjector<ScoreCardGameModel> create(
      Provider<CMSService> serviceProvider, Provider<TournamentScoreAsyncUploader> uploaderProvider) {
    return new ScoreCardGameModel_MembersInjector(serviceProvider, uploaderProvider);
  }
}
