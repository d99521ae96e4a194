/*
 * Persists the signed-in member as a JSON string in Hawk and reads it back; the presence of that
 * entry counts as being logged in.
 */
package com.valrorel.n_health.utils

import android.content.Context
import com.google.gson.Gson
import com.valrorel.n_health.repository.MemberModel
import com.orhanobut.hawk.Hawk
import javax.inject.Inject

class HawkPerfUtils @Inject constructor(
    private val context: Context
){

    fun saveUser(user : MemberModel) {
        Hawk.put(PREF_HAWK_MEMBER, Gson().toJson(user))
    }

    fun getUser() : MemberModel? {
        // Any parse failure gives null instead of throwing.
        return try {
            Gson().fromJson(Hawk.get<String>(PREF_HAWK_MEMBER), MemberModel::class.java)
        }catch (e: Exception){
            null
        }
    }

    fun userIsLogin() = Hawk.contains(PREF_HAWK_MEMBER)

    /**
     * Clears every Hawk entry, not only the member entry.
     */
    fun userLogout() = Hawk.deleteAll()

    companion object{
        private const val PREF_HAWK_NAME = "hawk_n_health"
        const val PREF_HAWK_MEMBER = "hawk_n_health_member"
    }

}
