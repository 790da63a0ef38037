package garbedor.golfapp.contact;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ContactModel. It writes the package-private service field directly
 * from a CMSService provider, which works only because both classes share a package.
 */
public final class ContactModel_MembersInjector implements MembersInjector<ContactModel> {
  private final Provider<CMSService> serviceProvider;

  public ContactModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(ContactModel instance) {
    // A null instance is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so sharing one service depends on the provider
    // passed to create.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<ContactModel> create(Provider<CMSService> serviceProvider) {
    return new ContactModel_MembersInjector(serviceProvider);
  }
}
