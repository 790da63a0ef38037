/*
 * Dagger factory that supplies a CMSService by calling the module's provide method on each get.
 * Any sharing comes from what the module returns.
 */
package garbedor.golfapp.dagger;

import garbedor.golfapp.api.CMSService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CMSDaggerModule_ProvideCMSServiceFactory implements Factory<CMSService> {
  private final CMSDaggerModule module;

  public CMSDaggerModule_ProvideCMSServiceFactory(CMSDaggerModule module) {
    this.module = module;
  }

  @Override
  public CMSService get() {
    // Throws NullPointerException with this message if the module returns null, because the
    // provide method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideCMSService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CMSService> create(CMSDaggerModule module) {
    return new CMSDaggerModule_ProvideCMSServiceFactory(module);
  }
}
