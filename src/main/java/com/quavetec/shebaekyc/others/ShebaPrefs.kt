package com.quavetec.shebaekyc.others

import android.content.Context
import android.content.SharedPreferences

/**
 * The eKYC module's key-value store (NID, dates of birth, age of the applicant, nominee and
 * guardian). The host app builds it once with its context; the screens then read and write it.
 */
object ShebaPrefs {

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs!!.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return prefs!!.getString(key, defaultValue) ?: defaultValue
    }

    class Builder {
        private var context: Context? = null

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun build() {
            prefs = context!!.getSharedPreferences(context!!.packageName + ".sheba", Context.MODE_PRIVATE)
        }
    }
}
