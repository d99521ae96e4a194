/*
 * Supplies an UpdateProfileModelSender from UtilsModule.providesMemberModel, which takes no
 * arguments. get() calls the static method, which invokes the module and throws
 * NullPointerException on a null result.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.repository.UpdateProfileModelSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidesMemberModelFactory
    implements Factory<UpdateProfileModelSender> {
  /**
   * The module is the only state because the provider method needs no inputs.
   */
  private final UtilsModule module;

  public UtilsModule_ProvidesMemberModelFactory(UtilsModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again; no instance is reused.
   */
  @Override
  public UpdateProfileModelSender get() {
    return providesMemberModel(module);
  }

  public static UtilsModule_ProvidesMemberModelFactory create(UtilsModule module) {
    return new UtilsModule_ProvidesMemberModelFactory(module);
  }

  /**
   * A null from providesMemberModel becomes a NullPointerException with the message below.
   */
  public static UpdateProfileModelSender providesMemberModel(UtilsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesMemberModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
