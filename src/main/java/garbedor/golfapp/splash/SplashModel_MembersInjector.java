/*
 * Fills SplashModel's service field from the provider each time injectMembers is called; create
 * wraps the constructor.
 */
package garbedor.golfapp.splash;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashModel_MembersInjector implements MembersInjector<SplashModel> {
  private final Provider<CMSService> serviceProvider;

  public SplashModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(SplashModel instance) {
    // Null is refused with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<SplashModel> create(Provider<CMSService> serviceProvider) {
    return new SplashModel_MembersInjector(serviceProvider);
  }
}
