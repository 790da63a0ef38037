/*
 * Sets CacheInitializer's service field from the CMSService provider, calling get once per
 * injected instance; a null instance throws NullPointerException, and create only wraps the
 * constructor.
 */
package garbedor.golfapp.api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheInitializer_MembersInjector implements MembersInjector<CacheInitializer> {
  private final Provider<CMSService> serviceProvider;

  public CacheInitializer_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(CacheInitializer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<CacheInitializer> create(Provider<CMSService> serviceProvider) {
    return new CacheInitializer_MembersInjector(serviceProvider);
  }
}
