/*
 * Keeps the cart as one Gson JSON string under the key OrderPackage in the app's default shared
 * preferences. That is a different file from the one SharedPrefUtils uses, so clearing either file
 * leaves the other intact.
 */
package com.valrorel.n_health.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrorel.n_health.ui.ecomproduct.cart.model.CartItem

class SharedPrefOrderUtils(context: Context)
{
    val context : Context = context


    fun saveOrderPackagePreferences(order: List<CartItem>) {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Replaces the whole stored list; apply writes to disk asynchronously.
        prefs.edit().putString("OrderPackage", Gson().toJson(order)).apply()
    }


    fun getOrderPackageList(): MutableList<CartItem> {
        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val strJson: String? = prefs.getString("OrderPackage", null)
        val shoppingCart: MutableList<CartItem> = if (strJson != null) {
            val gson = Gson()
            // The TypeToken carries the element type that generics erase, so Gson builds CartItem
            // objects rather than maps.
            gson.fromJson<MutableList<CartItem>>(
                strJson,
                object : TypeToken<MutableList<CartItem>>() {}.type
            )
        } else {
            // With nothing stored, a new empty list is returned.
            ArrayList<CartItem>()
        }
        return shoppingCart
    }

    fun clearOrder(){
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().remove("OrderPackage").apply()
    }

}
