/*
 * Puts a CMSService taken from the provider into a PromoModel's package-visible service field.
 */
package garbedor.golfapp.promo;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoModel_MembersInjector implements MembersInjector<PromoModel> {
  private final Provider<CMSService> serviceProvider;

  public PromoModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(PromoModel instance) {
    // A null target fails at once, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<PromoModel> create(Provider<CMSService> serviceProvider) {
    return new PromoModel_MembersInjector(serviceProvider);
  }
}
