package com.elvalio.revechatsdk.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.model.ClientInfo
import com.elvalio.revechatsdk.model.VisitorInfo

/**
 * Entry of the host app: the account the chat belongs to and who the visitor is.
 */
object ReveChat {

    @JvmStatic
    var visitorInfo: VisitorInfo? = null

    @JvmStatic
    var isActivityInForeground = false

    @JvmStatic
    fun init(accountId: String) {
        ClientInfo.INSTANCE.accountId = accountId
    }

    /** This device's id, sent with the login so that the server knows the visitor's device. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceTokenId(): String? =
        Settings.Secure.getString(AppContext.getAccess().context.contentResolver, Settings.Secure.ANDROID_ID)
}
