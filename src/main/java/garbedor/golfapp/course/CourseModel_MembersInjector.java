package garbedor.golfapp.course;

import garbedor.golfapp.api.CMSService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CourseModel. It writes the package-private service field directly
 * from a CMSService provider, which works only because both classes share a package.
 */
public final class CourseModel_MembersInjector implements MembersInjector<CourseModel> {
  private final Provider<CMSService> serviceProvider;

  public CourseModel_MembersInjector(Provider<CMSService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(CourseModel instance) {
    // A null instance is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so sharing one service depends on the provider
    // passed to create.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<CourseModel> create(Provider<CMSService> serviceProvider) {
    return new CourseModel_MembersInjector(serviceProvider);
  }
}
