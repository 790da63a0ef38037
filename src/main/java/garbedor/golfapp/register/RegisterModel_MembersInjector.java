/*
 * Puts a CMSService taken from the provider into a RegisterModel's package-visible service field.
 */
package garbedor.golfapp.register;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterModel_MembersInjector implements MembersInjector<RegisterModel> {
  private final Provider<CMSService> serviceProvider;

  public RegisterModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(RegisterModel instance) {
    // A null target fails at once, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call; whether instances are shared is up to it.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<RegisterModel> create(Provider<CMSService> serviceProvider) {
    return new RegisterModel_MembersInjector(serviceProvider);
  }
}
