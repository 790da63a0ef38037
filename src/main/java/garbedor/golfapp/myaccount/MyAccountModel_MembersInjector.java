/*
 * Puts a CMSService taken from the provider into a MyAccountModel's package-visible service field.
 */
package garbedor.golfapp.myaccount;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountModel_MembersInjector implements MembersInjector<MyAccountModel> {
  private final Provider<CMSService> serviceProvider;

  public MyAccountModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(MyAccountModel instance) {
    // A null target fails at once, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call; whether instances are shared is up to it.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<MyAccountModel> create(Provider<CMSService> serviceProvider) {
    return new MyAccountModel_MembersInjector(serviceProvider);
  }
}
