/*
 * Dagger members injector that sets FeedbackFragmentModel.service from a provider, calling the
 * provider's get on each injectMembers call; a null instance throws NullPointerException.
 */
package garbedor.golfapp.feedback;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragmentModel_MembersInjector
    implements MembersInjector<FeedbackFragmentModel> {
  private final Provider<CMSService> serviceProvider;

  public FeedbackFragmentModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(FeedbackFragmentModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a shared or a new service depends on the provider's binding.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<FeedbackFragmentModel> create(
      Provider<CMSService> serviceProvider) {
    return new FeedbackFragmentModel_MembersInjector(serviceProvider);
  }
}
