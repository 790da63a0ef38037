/*
 * Writes a CMS service taken from the given provider into a FoodModel's service field.
 */
package garbedor.golfapp.food;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodModel_MembersInjector implements MembersInjector<FoodModel> {
  private final Provider<CMSService> serviceProvider;

  public FoodModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(FoodModel instance) {
    // Rejects a null model with a NullPointerException before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<FoodModel> create(Provider<CMSService> serviceProvider) {
    return new FoodModel_MembersInjector(serviceProvider);
  }
}
