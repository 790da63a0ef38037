/*
 * Sets ScoreCardModel's service field from the provider each time injectMembers is called; create
 * builds the injector from that provider.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreCardModel_MembersInjector implements MembersInjector<ScoreCardModel> {
  private final Provider<CMSService> serviceProvider;

  public ScoreCardModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ScoreCardModel instance) {
    // Null is refused with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<ScoreCardModel> create(Provider<CMSService> serviceProvider) {
    return new ScoreCardModel_MembersInjector(serviceProvider);
  }
}
