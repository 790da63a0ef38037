/*
 * Fills WeatherModel's service field from the provider each time injectMembers is called; create
 * builds the injector.
 */
package garbedor.golfapp.weather;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherModel_MembersInjector implements MembersInjector<WeatherModel> {
  private final Provider<CMSService> serviceProvider;

  public WeatherModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(WeatherModel instance) {
    // Null is refused with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<WeatherModel> create(Provider<CMSService> serviceProvider) {
    return new WeatherModel_MembersInjector(serviceProvider);
  }
}
