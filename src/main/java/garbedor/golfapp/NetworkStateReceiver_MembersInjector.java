/*
 * Fills a NetworkStateReceiver's bus field from the Bus provider, after first running the injector
 * for its supertypes, so superclass fields are filled before this class's own. A null instance is
 * rejected with NullPointerException before anything is injected, and create only wraps the
 * constructor.
 */
package garbedor.golfapp;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkStateReceiver_MembersInjector
    implements MembersInjector<NetworkStateReceiver> {
  private final MembersInjector<? super NetworkStateReceiver> supertypeInjector;

  private final Provider<Bus> busProvider;

  public NetworkStateReceiver_MembersInjector(
      MembersInjector<? super NetworkStateReceiver> supertypeInjector, Provider<Bus> busProvider) {
    this.supertypeInjector = supertypeInjector;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(NetworkStateReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
  }

  public static MembersInjector<NetworkStateReceiver> create(
      MembersInjector<? super NetworkStateReceiver> supertypeInjector, Provider<Bus> busProvider) {
    return new NetworkStateReceiver_MembersInjector(
        supertypeInjector, busProvider);
  }
}
