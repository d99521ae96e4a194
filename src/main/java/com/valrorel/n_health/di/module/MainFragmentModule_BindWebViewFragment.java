/*
 * Maps WebViewFragment.class to the factory of a subcomponent that declares no modules. Fields of
 * an injected WebViewFragment are therefore resolved only from bindings that are visible from the
 * parent graph.
 */
package com.valrorel.n_health.di.module;

import com.valrorel.n_health.ui.webview.WebViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class
 * to its sub-component {@link WebViewFragmentSubcomponent}.
 */
@dagger.Module(subcomponents = MainFragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.class)
public abstract class MainFragmentModule_BindWebViewFragment {
    /**
     * Private because Dagger reads only the abstract binding and never instantiates the module.
     */
    private MainFragmentModule_BindWebViewFragment() {}

    /**
     * The key has to be the fragment's exact class, because the injector map is looked up by
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory (
            WebViewFragmentSubcomponent.Factory builder
    );


    /**
     * With no modules, injection depends entirely on the parent component's bindings.
     */
    @Subcomponent
    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
    }
}
