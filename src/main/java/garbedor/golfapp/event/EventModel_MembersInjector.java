/*
 * Sets the injectable service field of an EventModel from the given provider.
 */
package garbedor.golfapp.event;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventModel_MembersInjector implements MembersInjector<EventModel> {
  private final Provider<CMSService> serviceProvider;

  public EventModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(EventModel instance) {
    // A null model fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a shared or a new service depends on
    // the provider.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<EventModel> create(Provider<CMSService> serviceProvider) {
    return new EventModel_MembersInjector(serviceProvider);
  }
}
