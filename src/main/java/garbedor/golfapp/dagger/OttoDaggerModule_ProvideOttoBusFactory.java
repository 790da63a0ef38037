package garbedor.golfapp.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies the Otto Bus by calling the module's provide method on each get.
 */
public final class OttoDaggerModule_ProvideOttoBusFactory implements Factory<Bus> {
  private final OttoDaggerModule module;

  public OttoDaggerModule_ProvideOttoBusFactory(OttoDaggerModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    // Throws NullPointerException if the module returns null, because the provide method is not
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideOttoBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(OttoDaggerModule module) {
    return new OttoDaggerModule_ProvideOttoBusFactory(module);
  }
}
