// Stand-in for the maker's base library's preferences helper, with the calls the app makes.
package com.hlyj.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.google.gson.Gson
import org.json.JSONArray

/**
 * The app's preferences, one SharedPreferences file. MyApplication opens it before any screen;
 * a missing string reads as "", a missing flag as false.
 */
class BaseModuleSpUtils private constructor(val sharedPreferences: SharedPreferences) {

    fun getString(key: String): String = sharedPreferences.getString(key, "") ?: ""

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    fun putStringList(key: String, values: List<String>) = putString(key, JSONArray(values).toString())

    fun getAudioList(key: String): List<AudioItemBean> =
        Gson().fromJson(getString(key).ifEmpty { "[]" }, Array<AudioItemBean>::class.java).toList()

    fun putAudioList(key: String, values: List<AudioItemBean>) = putString(key, Gson().toJson(values))

    companion object {
        private var instance: BaseModuleSpUtils? = null

        fun init(context: Context) {
            instance = BaseModuleSpUtils(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): BaseModuleSpUtils = instance!!
    }
}
