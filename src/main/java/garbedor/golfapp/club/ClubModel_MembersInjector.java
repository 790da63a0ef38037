package garbedor.golfapp.club;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ClubModel. It writes the package-private service field directly from
 * a CMSService provider, which works only because both classes share a package.
 */
public final class ClubModel_MembersInjector implements MembersInjector<ClubModel> {
  private final Provider<CMSService> serviceProvider;

  public ClubModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ClubModel instance) {
    // A null instance is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether models share one service depends
    // on the provider passed to create.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<ClubModel> create(Provider<CMSService> serviceProvider) {
    return new ClubModel_MembersInjector(serviceProvider);
  }
}
