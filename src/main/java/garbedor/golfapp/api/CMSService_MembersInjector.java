/*
 * Fills a CMSService's bus field with a Bus taken from the provider each time injectMembers runs;
 * a null instance throws NullPointerException, and create only wraps the constructor.
 */
package garbedor.golfapp.api;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CMSService_MembersInjector implements MembersInjector<CMSService> {
  private final Provider<Bus> busProvider;

  public CMSService_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(CMSService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  public static MembersInjector<CMSService> create(Provider<Bus> busProvider) {
    return new CMSService_MembersInjector(busProvider);
  }
}
