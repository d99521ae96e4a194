/*
 * Provides EvenBusUtils to the graph by delegating to EventBusModule.providesEvenBusModule. The
 * module instance is its only state.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.utils.EvenBusUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusModule_ProvidesEvenBusModuleFactory implements Factory<EvenBusUtils> {
  private final EventBusModule module;

  public EventBusModule_ProvidesEvenBusModuleFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EvenBusUtils get() {
    // Calls the module method on each get; whether the same object returns depends on that method
    // and on any scoping wrapper, and a null result throws.
    return providesEvenBusModule(module);
  }

  public static EventBusModule_ProvidesEvenBusModuleFactory create(EventBusModule module) {
    return new EventBusModule_ProvidesEvenBusModuleFactory(module);
  }

  public static EvenBusUtils providesEvenBusModule(EventBusModule instance) {
    return Preconditions.checkNotNull(instance.providesEvenBusModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
