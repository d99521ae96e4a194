/*
 * Requests Mainpage/getBanner and parses the reply into a MenuList emitted through a Maybe.
 */
package com.valrorel.n_health.api

import com.valrorel.n_health.ui.main.model.MenuList
import io.reactivex.Maybe
import retrofit2.http.GET

interface MainMenuService {
    @GET("Mainpage/getBanner")
    fun getMainMenu(): Maybe<MenuList>
}
