/*
 * Wires the menu screen for Dagger: it builds MenuAdapter with GlideUtils and, through the
 * included abstract module, binds MenuFragment, MenuRepository and MenuPresenter to the
 * MenuContract view, repository and presenter interfaces that MenuFragment injects.
 */
package com.valrorel.n_health.ui.main

import com.valrorel.n_health.ui.main.adapter.MenuAdapter
import com.valrorel.n_health.utils.GlideUtils

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [MenuModule.MenuModuleBinds::class])
class MenuModule {
    @Provides
    fun providesMenuAdapter(glideUtils:GlideUtils):MenuAdapter{
        return MenuAdapter(glideUtils)
    }
    @Module
    abstract class MenuModuleBinds {
        //View
        @Binds
        abstract fun providesMenuView(fragment: MenuFragment): MenuContract.View

        //Repository
        @Binds
        abstract fun bindMeneRepository(repository: MenuRepository): MenuContract.Repository

        //Presenter
        @Binds
        abstract fun providesMenuPresenter(preseter: MenuPresenter): MenuContract.Presenter
    }
}
