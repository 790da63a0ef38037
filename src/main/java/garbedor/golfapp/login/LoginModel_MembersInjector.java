/*
 * Writes a CMS service taken from the given provider into a LoginModel's service field.
 */
package garbedor.golfapp.login;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  private final Provider<CMSService> serviceProvider;

  public LoginModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(LoginModel instance) {
    // A null model throws a NullPointerException at once.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<LoginModel> create(Provider<CMSService> serviceProvider) {
    return new LoginModel_MembersInjector(serviceProvider);
  }
}
