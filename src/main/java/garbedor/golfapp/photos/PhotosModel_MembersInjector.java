/*
 * Puts a CMSService taken from the provider into a PhotosModel's package-visible service field.
 */
package garbedor.golfapp.photos;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosModel_MembersInjector implements MembersInjector<PhotosModel> {
  private final Provider<CMSService> serviceProvider;

  public PhotosModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(PhotosModel instance) {
    // A null target fails at once, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<PhotosModel> create(Provider<CMSService> serviceProvider) {
    return new PhotosModel_MembersInjector(serviceProvider);
  }
}
