/*
 * Maps WebViewCartFragment.class to the factory of a subcomponent with no modules of its own.
 * Injecting a WebViewCartFragment through dagger.android therefore resolves its fields only from
 * bindings that the parent graph exposes.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.webview.WebViewCartFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class
 * to its sub-component {@link WebViewCartFragmentSubcomponent}.
 */
@dagger.Module(subcomponents = MainFragmentModule_BindWebViewCartFragment.WebViewCartFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindWebViewCartFragment {
    /**
     * Private constructor because the module is never instantiated.
     */
    private MainFragmentModule_BindWebViewCartFragment() {}

    /**
     * The class key must equal WebViewCartFragment.class for the map lookup to find this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewCartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory (
            WebViewCartFragmentSubcomponent.Factory builder
    );


    /**
     * No modules are listed, so any binding the fragment needs must come from the parent
     * component.
     */
    @Subcomponent
    public interface WebViewCartFragmentSubcomponent extends AndroidInjector<WebViewCartFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewCartFragment> {}
    }
}
