/*
 * Produces a MenuAdapter by calling the module's providesMenuAdapter with a GlideUtils taken from
 * its provider. The module object is stored directly rather than behind a provider, so every get()
 * uses the same module while fetching GlideUtils again.
 */
package com.valrorel.n_health.ui.main;

import com.valrorel.n_health.ui.main.adapter.MenuAdapter;
import com.valrorel.n_health.utils.GlideUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModule_ProvidesMenuAdapterFactory implements Factory<MenuAdapter> {
  private final MenuModule module;

  private final Provider<GlideUtils> glideUtilsProvider;

  public MenuModule_ProvidesMenuAdapterFactory(MenuModule module,
      Provider<GlideUtils> glideUtilsProvider) {
    this.module = module;
    this.glideUtilsProvider = glideUtilsProvider;
  }

  @Override
  public MenuAdapter get() {
    return providesMenuAdapter(module, glideUtilsProvider.get());
  }

  public static MenuModule_ProvidesMenuAdapterFactory create(MenuModule module,
      Provider<GlideUtils> glideUtilsProvider) {
    return new MenuModule_ProvidesMenuAdapterFactory(module, glideUtilsProvider);
  }

  public static MenuAdapter providesMenuAdapter(MenuModule instance, GlideUtils glideUtils) {
    // If the module method returns null, this throws with the given message, so the null never
    // reaches an injected field.
    return Preconditions.checkNotNull(instance.providesMenuAdapter(glideUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
