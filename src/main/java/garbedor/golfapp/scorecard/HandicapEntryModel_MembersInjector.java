/*
 * Puts a CMSService taken from the provider into a HandicapEntryModel's package-visible service
 * field.
 */
package garbedor.golfapp.scorecard;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandicapEntryModel_MembersInjector implements MembersInjector<HandicapEntryModel> {
  private final Provider<CMSService> serviceProvider;

  public HandicapEntryModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(HandicapEntryModel instance) {
    // A null target fails at once, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call; whether instances are shared is up to it.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<HandicapEntryModel> create(Provider<CMSService> serviceProvider) {
    return new HandicapEntryModel_MembersInjector(serviceProvider);
  }
}
